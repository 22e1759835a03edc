/*
 * Shows the purchase-error layout as a dialog and, on attach, keeps the host activity when it
 * implements ViewBindingHost so the OK button's handler can reach it. The base class drives
 * inflateBinding, setupViews, observeData and restoreState.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelvivik.alldocument.pdfreader.R;

import app.binding2.FrameTextBinding;
import app.ui2.BaseBindingDialogFragment;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

/**
 * Tells that a purchase failed. Its button closes it, and closes the host screen too when that is
 * a ViewBindingHost (the premium screen).
 */
public final class TypeHolder extends BaseBindingDialogFragment<FrameTextBinding> {
    /**
     * Stays null when the activity is not a ViewBindingHost, so any code that uses it must check
     * for null first.
     */
    public ViewBindingHost host;

    @Override // app.ui2.BaseBindingDialogFragment
    public final Object inflateBinding() {
        // Inflated without a parent, so the root's layout params come from whatever later adds it.
        View inflate = getLayoutInflater().inflate(R.layout.dialog_purchase_error, null, false);
        int i = R.id.btn_purchase_error_ok;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
        if (textView != null) {
            return new FrameTextBinding((FrameLayout) inflate, textView);
        }
        // A layout without the OK button fails here, naming the missing resource, instead of
        // failing later with a bare null.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void observeData() {
        ((FrameTextBinding) getBinding()).label.setOnClickListener(new DispatchClickListener(this, 2));
    }

    @Override
    public final void restoreState(Bundle bundle) {
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Called after super.onAttach, when the fragment already has its activity.
        FragmentActivity activity = requireActivity();
        if (activity instanceof ViewBindingHost) {
            this.host = (ViewBindingHost) activity;
        }
    }
}
