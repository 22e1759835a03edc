package app.ui2;

import android.os.Bundle;

/**
 * Setup steps shared by the binding-backed screens
 * ({@link BaseBindingFragment}, {@link BaseBindingDialogFragment}, {@link BaseBindingBottomSheet}).
 * Call order: inflateBinding() → restoreState() → setupViews() → observeData().
 */
public interface BaseScreen {
    /** Inflate and return the view binding for this screen. */
    Object inflateBinding();

    /** Called first in onViewCreated with the saved instance state. */
    void restoreState(Bundle savedInstanceState);

    /** Called after restoreState(). */
    void setupViews();

    /** Called last in onViewCreated. */
    void observeData();
}
