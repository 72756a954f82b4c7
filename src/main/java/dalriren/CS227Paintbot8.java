/*
 * Supplies RobotControlMinmax with constructor argument 5 and overrides only the name.
 */
package dalriren;

import FennoZo.RobotControlMinmax;

public class CS227Paintbot8 extends RobotControlMinmax {

	public CS227Paintbot8() {
		super(5);
	}

	@Override
	public String getRobotName() {
		return "CS227 Grading Robot 8";
	}

}
