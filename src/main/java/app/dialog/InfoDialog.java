/*
 * Dialog fragment whose binding keeps a frame-layout root and one text view, the label.
 * observeData hands clicks on that label to a DispatchClickListener built with this fragment and
 * the code 4. restoreState and setupViews do nothing.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui2.BaseBindingDialogFragment;
import app.binding2.FrameLabelBinding;
import androidx.viewbinding.ViewBindings;

public final class InfoDialog extends BaseBindingDialogFragment<FrameLabelBinding> {
    @Override
    public final void observeData() {
        ((FrameLabelBinding) getBinding()).label.setOnClickListener(new DispatchClickListener(this, 4));
    }

    @Override
    public final void restoreState(Bundle bundle) {
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final Object inflateBinding() {
        View inflate = getLayoutInflater().inflate(2131558498, null, false);
        // i holds the ID being looked up, so on failure the exception names the first required
        // view that is absent.
        int i = 2131362082;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131362082);
        if (textView != null) {
            i = 2131362529;
            // The image view and the second text view must exist for inflation to succeed, but the
            // binding keeps neither of them.
            if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362529)) != null) {
                i = 2131363567;
                if (((TextView) ViewBindings.findChildViewById(inflate, 2131363567)) != null) {
                    return new FrameLabelBinding((FrameLayout) inflate, textView);
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
