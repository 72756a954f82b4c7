/*
 * Supplies RobotControlMinmax with constructor argument 4 and overrides only the name.
 */
package dalriren;

import FennoZo.RobotControlMinmax;

public class CS227Paintbot7 extends RobotControlMinmax {

	public CS227Paintbot7() {
		super(4);
	}

	@Override
	public String getRobotName() {
		return "CS227 Grading Robot 7";
	}

}
