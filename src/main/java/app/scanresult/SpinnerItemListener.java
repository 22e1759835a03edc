package app.scanresult;

/**
 * Holds the fragment that spinner item selections report to.
 */
public final class SpinnerItemListener implements ea.r_2 {
	public final app.scanresult.ImageSelectionFragment fragment;

	public SpinnerItemListener(app.scanresult.ImageSelectionFragment fragment) {
		this.fragment = fragment;
	}
}
