package android.support.v4.media.session;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * The app's own fragment navigation helpers (this is not a media-session class).
 */
public final class FragmentNavigation {
    private FragmentNavigation() {
    }

    /** Shows fragment over the activity's content; Back returns to the screen below. */
    public static void show(FragmentActivity activity, Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment, fragment.getClass().getName())
                .addToBackStack(fragment.getClass().getName())
                .commit();
    }

    /** Shows fragment over the content of the activity that hosts current. */
    public static void showOver(Fragment current, Fragment fragment) {
        show(current.requireActivity(), fragment);
    }

    /** Takes fragment off the screen it was shown on. */
    public static void remove(Fragment fragment) {
        if (fragment.isAdded()) {
            fragment.getParentFragmentManager().beginTransaction().remove(fragment).commit();
        }
    }
}
