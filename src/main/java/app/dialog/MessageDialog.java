/*
 * Shows the text passed in the "bundle_mess" argument inside a shadowed layout and attaches
 * DismissClickListener mode 1 to that layout. The binding is built by hand: the layout is inflated
 * and four child views are checked before ShadowTitleBinding is created. restoreState then fills
 * the title text and keeps a copy in message.
 */
package app.dialog;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvivik.alldocument.pdfreader.mainfeature.customview.shadow.ShadowLayout;

import app.binding2.ShadowTitleBinding;
import app.ui2.BaseBindingDialogFragment;
import androidx.viewbinding.ViewBindings;

public final class MessageDialog extends BaseBindingDialogFragment<ShadowTitleBinding> {
    public String message = "";

    @Override
    public final Object inflateBinding() {
        // Inflated without a parent. Each lookup below must succeed, and i is set before each one
        // so the exception names the first view that is missing.
        View inflate = getLayoutInflater().inflate(2131558517, null, false);
        int i = 2131362003;
        ShadowLayout shadowLayout = (ShadowLayout) ViewBindings.findChildViewById(inflate, 2131362003);
        if (shadowLayout != null) {
            i = 2131362226;
            // The ConstraintLayout and the ImageView are only checked for presence; the binding
            // keeps only the root, the shadow layout and the text view.
            if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362226)) != null) {
                i = 2131362598;
                if (((ImageView) ViewBindings.findChildViewById(inflate, 2131362598)) != null) {
                    i = 2131363626;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131363626);
                    if (textView != null) {
                        return new ShadowTitleBinding((FrameLayout) inflate, shadowLayout, textView);
                    }
                }
            }
        }
        String resName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @Override
    public final void observeData() {
        ((ShadowTitleBinding) getBinding()).shadowLayout.setOnClickListener(new DismissClickListener(this, 1));
    }

    @Override
    public final void restoreState(Bundle bundle) {
        BaseBundle arguments = getArguments();
        String string = null;
        if (arguments != null) {
            string = arguments.getString("bundle_mess");
        }
        // A missing Bundle or key becomes the empty string, so message is never null.
        if (string == null) {
            string = "";
        }
        this.message = string;
        ((ShadowTitleBinding) getBinding()).titleText.setText(string);
    }

    @Override
    public final void setupViews() {
    }
}
