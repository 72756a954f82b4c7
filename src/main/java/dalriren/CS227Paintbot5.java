/*
 * Supplies RobotControlMinmax with constructor argument 2 and overrides only the name.
 */
package dalriren;

import FennoZo.RobotControlMinmax;

public class CS227Paintbot5 extends RobotControlMinmax {

	public CS227Paintbot5() {
		super(2);
	}

	@Override
	public String getRobotName() {
		return "CS227 Grading Robot 5";
	}
}
