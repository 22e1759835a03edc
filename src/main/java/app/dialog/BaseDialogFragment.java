package app.dialog;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import app.ui2.BaseBindingDialogFragment;

/**
 * Binding-backed dialog of the document screens (page jump, password / rename, default-viewer
 * prompt): it reads its arguments into the views, then binds its buttons, and says whether back
 * and a tap outside may close it.
 *
 * @param <T> the view binding class inflated by this dialog.
 */
public abstract class BaseDialogFragment<T extends ViewBinding> extends BaseBindingDialogFragment<T> {

    /** Whether back and a tap outside close the dialog. */
    public boolean isCancellable() {
        return true;
    }

    /** Reads the arguments and fills the views; the saved state is null on a first show. */
    public abstract void setupViews(Bundle bundle);

    /** Binds the dialog's buttons and watchers, once the views are filled. */
    public abstract void bindListeners();

    /** Lets go of what the views hold, before they are destroyed. */
    public void clearBinding() {
    }

    @Override
    public void restoreState(Bundle bundle) {
        setCancelable(isCancellable());
        setupViews(bundle);
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void observeData() {
        bindListeners();
    }

    @Override
    public void onDestroyView() {
        clearBinding();
        super.onDestroyView();
    }
}
