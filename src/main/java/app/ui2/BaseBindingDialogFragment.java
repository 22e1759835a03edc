package app.ui2;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

/**
 * Dialog fragment with a transparent window, backed by a view binding.
 *
 * @param <T> the view binding class inflated by this dialog.
 */
public abstract class BaseBindingDialogFragment<T extends ViewBinding> extends DialogFragment implements BaseScreen {

    public ViewBinding _binding;

    /**
     * Always true here, so the window fills the screen unless a subclass overrides
     * isCancelableOnTouchOutside.
     */
    public final boolean fullScreen;

    public BaseBindingDialogFragment() {
        fullScreen = true;
    }

    public final T getBinding() {
        return (T) _binding;
    }

    /**
     * Whether the window fills the whole screen height. When false the window
     * height is WRAP_CONTENT so the dialog only wraps its content.
     */
    public boolean isCancelableOnTouchOutside() {
        return fullScreen;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this._binding = (ViewBinding) inflateBinding();
        return getBinding().getRoot();
    }

    @Override
    public final void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        // Without a dialog or window, no background is set and both layout calls are skipped.
        if (dialog == null || (window = dialog.getWindow()) == null) {
            window = null;
        } else {
            // Color 0 is fully transparent, so only the inflated content shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        if (!isCancelableOnTouchOutside()) {
            if (window != null) {
                // Full width, with the height wrapping the content (MATCH_PARENT, WRAP_CONTENT).
                window.setLayout(-1, -2);
            }
        } else if (window != null) {
            // Full width and full height (MATCH_PARENT for both).
            window.setLayout(-1, -1);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        restoreState(savedInstanceState);
        setupViews();
        observeData();
    }

    @Override
    public final void show(FragmentManager fragmentManager, String tag) {
        // only show when no fragment with this tag is present yet
        if (fragmentManager.findFragmentByTag(tag) == null) {
            // A repeated show with the same tag is ignored while the first instance is still
            // registered, so no second copy appears.
            show(fragmentManager.beginTransaction(), tag);
        }
    }
}
