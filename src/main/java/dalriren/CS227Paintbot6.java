/*
 * Supplies RobotControlMinmax with constructor argument 3 and overrides only the name.
 */
package dalriren;

import FennoZo.RobotControlMinmax;

public class CS227Paintbot6 extends RobotControlMinmax {

	public CS227Paintbot6() {
		super(3);
	}

	@Override
	public String getRobotName() {
		return "CS227 Grading Robot 6";
	}

}
