/*
 * Holds one PaintbotControl and shows it by its robot name; toString needs pctl set first.
 */
package dalriren;

class ControlWrapper {

	PaintbotControl pctl;

	ControlWrapper(PaintbotControl p) {
		this.pctl = p;
	}

	ControlWrapper() {

	}

	void setControl(PaintbotControl p) {
		this.pctl = p;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return pctl.getRobotName();
	}

}
