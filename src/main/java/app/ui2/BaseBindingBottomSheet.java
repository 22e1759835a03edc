package app.ui2;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * A bottom sheet dialog that holds a view binding, hands the screen height to a
 * show listener, and follows the {@link BaseScreen} lifecycle.
 *
 * @param <T> the view binding class inflated by this dialog.
 */
public abstract class BaseBindingBottomSheet<T extends ViewBinding> extends BottomSheetDialogFragment implements BaseScreen {

    /** The layout root last passed to {@link #setDialogHeight}; reused on configuration changes. */
    public ConstraintLayout rootLayout;

    /**
     * Set in onCreateView and null until then, so getBinding must not be used earlier.
     */
    public ViewBinding _binding;

    /**
     * Always true here. Subclasses change the behavior by overriding isCancelableOnTouchOutside,
     * not through this field.
     */
    public final boolean cancelableOnTouchOutside;

    public BaseBindingBottomSheet() {
        cancelableOnTouchOutside = true;
    }

    public final T getBinding() {
        return (T) _binding;
    }

    /**
     * Override and return false to disable cancel-on-touch-outside.
     */
    public boolean isCancelableOnTouchOutside() {
        return cancelableOnTouchOutside;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Read once each time the dialog is built, so an override must already return the right
        // answer at that point.
        dialog.setCanceledOnTouchOutside(isCancelableOnTouchOutside());
        return dialog;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Null until setDialogHeight has run once, so configuration changes before that leave the
        // height listener untouched.
        ConstraintLayout constraintLayout = rootLayout;
        if (constraintLayout != null) {
            setDialogHeight(constraintLayout);
        }
    }

    /**
     * Remembers the root {@link ConstraintLayout} and sets a show listener on the
     * dialog that receives the current screen height.
     */
    public final void setDialogHeight(ConstraintLayout constraintLayout) {
        try {
            // Stored first, so later configuration changes can still retry with this layout even
            // if the display lookup below throws.
            rootLayout = constraintLayout;
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // Height in pixels at call time. Rerunning on a configuration change replaces it with
            // the rotated height.
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int height = displayMetrics.heightPixels;
            Dialog dialog = getDialog();
            // Without a dialog no listener is set, and this height is dropped until the next call.
            if (dialog != null) {
                DialogHeightListener listener = new DialogHeightListener(this, height);
                dialog.setOnShowListener(listener);
                if (dialog.isShowing()) {
                    listener.onShow(dialog);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this._binding = (ViewBinding) inflateBinding();
        return getBinding().getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View root = getBinding().getRoot();
        com.bumptech.glide.AppHelpers.backgroundColors(2131100493, 0, 2, root);
        restoreState(savedInstanceState);
        setupViews();
        observeData();
    }
}
