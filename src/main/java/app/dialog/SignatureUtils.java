package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

/**
 * Base of the small confirm dialogs (DocLoadingDialog, FileCountDialog): createBinding inflates
 * the views, setupViews fills them, bindListeners wires the buttons, releaseListeners runs when
 * the view goes away.
 */
public abstract class SignatureUtils<T extends ViewBinding> extends DialogFragment {
    public ViewBinding _binding;

    public abstract Object createBinding();

    public abstract void bindListeners();

    public abstract void setupViews(Bundle bundle);

    public abstract void releaseListeners();

    public final T getBinding() {
        return (T) this._binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this._binding = (ViewBinding) createBinding();
        return this._binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews(savedInstanceState);
        bindListeners();
    }

    @Override
    public void onDestroyView() {
        releaseListeners();
        super.onDestroyView();
        this._binding = null;
    }
}
