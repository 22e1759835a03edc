/*
 * Dialog fragment that inflates a small text layout, checks that four views exist and keeps the
 * root and the bottom_email text view in its binding. The only behaviour is a click listener on
 * that text, a DispatchClickListener with kind 7; setupViews and restoreState do nothing.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.pelvivik.alldocument.pdfreader.R;

import app.binding2.TextFrameBinding;
import app.ui2.BaseBindingDialogFragment;
import androidx.viewbinding.ViewBindings;

public final class SimpleDialogFragment extends BaseBindingDialogFragment<TextFrameBinding> {
    @Override
    public final Object inflateBinding() {
        // Inflated with no parent; the root is cast to FrameLayout, so the layout's root must be a
        // FrameLayout.
        View view = getLayoutInflater().inflate(2131558504, (ViewGroup) null, false);
        // i holds the ID under check, so the exception can name the first view that is missing.
        int i = R.id.bottom_email;
        TextView label = (TextView) ViewBindings.findChildViewById(view, i);
        if (label != null) {
            i = R.id.imageView7;
            if (((AppCompatImageView) ViewBindings.findChildViewById(view, i)) != null) {
                FrameLayout root = (FrameLayout) view;
                i = R.id.textView11;
                if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                    i = R.id.textView7;
                    if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                        // The root fills both the root slot and the last slot of the binding.
                        return new TextFrameBinding(root, label, root);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void setupViews() {
    }

    /**
     * Kind 7 selects the action inside DispatchClickListener for clicks on the label.
     */
    @Override
    public final void observeData() {
        ((TextFrameBinding) getBinding()).label.setOnClickListener(new DispatchClickListener(this, 7));
    }

    /**
     * Saved state is not read; this dialog keeps no state.
     */
    @Override
    public final void restoreState(Bundle savedInstanceState) {
    }
}
