package android.support.v4.media.session;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Holds the app's own fragment navigation helpers under the name its callers use (this is not a
 * media-session class). The library calls made on the same name (lazy, mmap, truncateMillis) go
 * straight to the libraries.
 */
public final class a_2 {
    private a_2() {
    }

    /** Shows fragment over the activity's content; Back returns to the screen below. */
    public static void e(FragmentActivity activity, Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment, fragment.getClass().getName())
                .addToBackStack(fragment.getClass().getName())
                .commit();
    }

    /** Shows fragment over the content of the activity that hosts current. */
    public static void f(Fragment current, Fragment fragment) {
        e(current.requireActivity(), fragment);
    }

    /** Takes fragment off the screen it was shown on. */
    public static void D(Fragment fragment) {
        if (fragment.isAdded()) {
            fragment.getParentFragmentManager().beginTransaction().remove(fragment).commit();
        }
    }
}
