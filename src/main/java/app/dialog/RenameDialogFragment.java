/*
 * Dialog with a text field and confirm and cancel buttons, whose clicks RenameClickListener
 * handles. setupViews reads the target from the arguments: a DocFile stored as JSON under
 * docFileJson, or a content URI under uri_file_bundle. It then focuses the field and shows the
 * keyboard. onAttach takes the FileActionCallback from the host activity or else from the parent
 * fragment. The click listener reads docFile, fileUri and confirmed straight from this fragment at
 * click time.
 */
package app.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import app.binding2.RenameDialogBinding;
import com.artifex.sonui.editor.UtilitiesS;
import com.torvozo.data.model.DocFile;
import kotlin.jvm.internal.Intrinsics;
import json.GsonHelper;
import androidx.viewbinding.ViewBindings;

public final class RenameDialogFragment extends BaseDialogFragment<RenameDialogBinding> {
    /**
     * Returned by isCancellable and never changed, since the field is final.
     */
    public final boolean cancellable = true;
    /**
     * Read by the cancel button: while it is false and fileUri is set, cancelling finishes the
     * host activity. Nothing in this class sets it.
     */
    public boolean confirmed;
    /**
     * Set in setupViews from JSON; when it is non-null, confirm renames through DocFileProvider
     * and ignores fileUri.
     */
    public DocFile docFile;
    /**
     * Content URI from the arguments; confirm uses it only when docFile is null.
     */
    public Uri fileUri;
    /**
     * The host activity or parent fragment that implements FileActionCallback, or null when
     * neither does.
     */
    public FileActionCallback listener;

    @Override
    public final Object inflateBinding() {
        View inflate = getLayoutInflater().inflate(2131558495, null, false);
        // Each required child is looked up in turn with its id left in i, so the exception names
        // the first one missing. The view under the last id is checked for presence but is not
        // kept in the binding.
        int i = 2131362002;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
        if (textView != null) {
            i = 2131362036;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
            if (textView2 != null) {
                i = 2131362333;
                AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(inflate, i);
                if (appCompatEditText != null) {
                    FrameLayout frameLayout = (FrameLayout) inflate;
                    i = 2131363550;
                    if (((TextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                        // The root FrameLayout is passed twice, once as the root view and once as
                        // a field of the binding.
                        return new RenameDialogBinding(frameLayout, textView, textView2, appCompatEditText, frameLayout);
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean isCancellable() {
        return this.cancellable;
    }

    @Override
    public final void clearBinding() {
    }

    @Override
    public final void bindListeners() {
        RenameDialogBinding renameDialogBinding = (RenameDialogBinding) getBinding();
        RenameClickListener renameClickListener = new RenameClickListener(this, 0);
        TextView textView = renameDialogBinding.confirmButton;
        textView.setOnClickListener(renameClickListener);
        RenameDialogBinding renameDialogBinding2 = (RenameDialogBinding) getBinding();
        RenameClickListener renameClickListener2 = new RenameClickListener(this, 1);
        TextView textView2 = renameDialogBinding2.cancelButton;
        textView2.setOnClickListener(renameClickListener2);
    }

    @Override
    public final void setupViews(Bundle bundle) {
        ColorStateList colorStateList;
        // Night mode uses a different tint for the input field
        if ((getResources().getConfiguration().uiMode & 48) == 32) {
            RenameDialogBinding renameDialogBinding = (RenameDialogBinding) getBinding();
            colorStateList = requireContext().getColorStateList(2131099797);
            renameDialogBinding.nameInput.setBackgroundTintList(colorStateList);
        } else {
            RenameDialogBinding renameDialogBinding2 = (RenameDialogBinding) getBinding();
            colorStateList = requireContext().getColorStateList(2131099885);
            renameDialogBinding2.nameInput.setBackgroundTintList(colorStateList);
        }
        GsonHelper gsonHelper = new GsonHelper();
        Bundle arguments = getArguments();
        this.docFile = (DocFile) gsonHelper.fromJson(DocFile.class, arguments != null ? arguments.getString("docFileJson") : null);
        Bundle arguments2 = getArguments();
        // fileUri becomes null when there are no arguments or no uri_file_bundle entry, replacing
        // any earlier value.
        this.fileUri = arguments2 != null ? (Uri) arguments2.getParcelable("uri_file_bundle") : null;
        ((RenameDialogBinding) getBinding()).nameInput.requestFocus();
        UtilitiesS.showKeyboard(requireActivity());
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The host activity is used first when it implements the callback. Otherwise the parent
        // fragment is tried; requireParentFragment throws IllegalStateException when there is no
        // parent fragment, and that exception is swallowed, leaving listener null.
        if (context instanceof FileActionCallback) {
            this.listener = (FileActionCallback) context;
        } else {
            try {
                Fragment requireParentFragment = requireParentFragment();
                Intrinsics.checkNotNullExpressionValue(requireParentFragment, "requireParentFragment(...)");
                if (requireParentFragment instanceof FileActionCallback) {
                    this.listener = (FileActionCallback) requireParentFragment;
                }
            } catch (Exception unused) {
            }
        }
    }
}
