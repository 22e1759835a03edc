/*
 * Dialog showing one text label inside a frame; tapping the label dismisses it through
 * DispatchClickListener case 0. inflateBinding throws a NullPointerException naming the label's id
 * if the layout lacks that view. The listener is attached in observeData, while setupViews and
 * restoreState do nothing.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.binding2.FrameTextBinding;
import app.ui2.BaseBindingDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class SimpleInfoDialog extends BaseBindingDialogFragment<FrameTextBinding> {
    @Override // app.ui2.BaseBindingDialogFragment
    public final Object inflateBinding() {
        View inflate = getLayoutInflater().inflate(2131558491, null, false);
        int i = 2131362075;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
        if (textView != null) {
            return new FrameTextBinding((FrameLayout) inflate, textView);
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // app.ui2.BaseBindingDialogFragment
    public final void setupViews() {
    }

    @Override // app.ui2.BaseBindingDialogFragment
    public final void observeData() {
        FrameTextBinding frameTextBinding = (FrameTextBinding) getBinding();
        DispatchClickListener dispatchClickListener = new DispatchClickListener(this, 0);
        TextView textView = frameTextBinding.label;
        textView.setOnClickListener(dispatchClickListener);
    }

    @Override // app.ui2.BaseBindingDialogFragment
    public final void restoreState(Bundle bundle) {
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The parent-fragment lookup's result is discarded, and the IllegalStateException thrown
        // when there is no parent fragment is swallowed, so attaching works with or without a
        // parent fragment.
        try {
            Intrinsics.checkNotNullExpressionValue(requireParentFragment(), "requireParentFragment(...)");
        } catch (Exception unused) {
        }
    }
}
