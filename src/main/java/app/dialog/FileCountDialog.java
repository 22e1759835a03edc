/*
 * Shows a dialog whose title and message are formatted with the file count from the "number_file"
 * argument. Its two buttons get DialogCloseListener modes 0 and 1. onAttach takes an
 * OnConfirmListener from the host activity, or else from the parent fragment, and
 * DialogCloseListener calls it on confirm.
 */
package app.dialog;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.binding2.TextGridBinding;
import kotlin.jvm.internal.Intrinsics;

public final class FileCountDialog extends SignatureUtils<TextGridBinding> {

    public OnConfirmListener listener;

    @Override
    public final Object createBinding() {
        return TextGridBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void bindListeners() {
        ((TextGridBinding) getBinding()).btnConfirm.setOnClickListener(new DialogCloseListener(this, 0));
        ((TextGridBinding) getBinding()).btnCancel.setOnClickListener(new DialogCloseListener(this, 1));
    }

    @Override
    public final void setupViews(Bundle bundle) {
        BaseBundle arguments = getArguments();
        // With no arguments, num is null and is passed to both format strings as null. A Bundle
        // that lacks "number_file" gives 0, because getInt defaults to 0.
        Integer num = arguments != null ? Integer.valueOf(arguments.getInt("number_file")) : null;
        ((TextGridBinding) getBinding()).tvTitle.setText(getString(2131886238, num));
        ((TextGridBinding) getBinding()).tvMessage.setText(getString(2131886239, num));
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        if (activity instanceof OnConfirmListener) {
            this.listener = (OnConfirmListener) activity;
            return;
        }
        // Nothing catches the IllegalStateException that requireParentFragment throws when the
        // activity is not a listener and there is no parent fragment.
        Fragment parentFragment = requireParentFragment();
        Intrinsics.checkNotNullExpressionValue(parentFragment, "requireParentFragment(...)");
        if (parentFragment instanceof OnConfirmListener) {
            this.listener = (OnConfirmListener) parentFragment;
        }
    }

    @Override
    public final void releaseListeners() {
    }
}
