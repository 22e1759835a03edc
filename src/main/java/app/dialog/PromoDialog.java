/*
 * Shows a promotional dialog with positive, negative and promo text buttons that a touch outside
 * cannot close. inflateBinding inflates the layout and checks that each required child view exists
 * before building the binding. observeData wires one click listener per button, told apart by
 * codes 0, 1 and 2. restoreState underlines the promo link and applies dark or light colours from
 * the night-mode flag. onAttach captures the host context as PromoDialogListener when it
 * implements that interface.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.R;
import app.binding2.PromoDialogBinding;
import app.ui2.BaseBindingDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class PromoDialog extends BaseBindingDialogFragment<PromoDialogBinding> {
    /**
     * Null until onAttach succeeds in casting the host context.
     */
    public PromoDialogListener callback;

    @Override // app.ui2.BaseBindingDialogFragment
    public final Object inflateBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.promo_dialog, null, false);
        // missingId always holds the ID being looked up, so when a lookup fails the exception
        // below names that view; for example, a layout without tvCaption throws with tvCaption's
        // resource name.
        int missingId = R.id.divider1;
        View findChildView = ViewBindings.findChildViewById(inflate, R.id.divider1);
        if (findChildView != null) {
            missingId = R.id.divider2;
            View findChildView2 = ViewBindings.findChildViewById(inflate, R.id.divider2);
            if (findChildView2 != null) {
                missingId = R.id.guideline;
                // The guideline and spaceEdge are only checked for presence; the binding does not
                // keep them.
                if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline)) != null) {
                    missingId = R.id.parent;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.parent);
                    if (constraintLayout != null) {
                        missingId = R.id.spaceEdge;
                        if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.spaceEdge)) != null) {
                            missingId = R.id.tvCaption;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvCaption);
                            if (textView != null) {
                                missingId = R.id.tvMessage;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvMessage);
                                if (textView2 != null) {
                                    missingId = R.id.tvNegative;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvNegative);
                                    if (textView3 != null) {
                                        missingId = R.id.tvPositive;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvPositive);
                                        if (textView4 != null) {
                                            missingId = R.id.tvPromo;
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvPromo);
                                            if (textView5 != null) {
                                                missingId = R.id.viewBackground;
                                                View findChildView3 = ViewBindings.findChildViewById(inflate, R.id.viewBackground);
                                                if (findChildView3 != null) {
                                                    // The root view must be a FrameLayout, or this cast
                                                    // throws ClassCastException.
                                                    return new PromoDialogBinding((FrameLayout) inflate, findChildView, findChildView2, constraintLayout, textView, textView2, textView3, textView4, textView5, findChildView3);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; getResourceName turns the ID into
        // its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Codes 0, 1 and 2 tie the positive, negative and promo views to separate branches of
     * DialogButtonListener.
     */
    @Override // app.ui2.BaseBindingDialogFragment
    public final void observeData() {
        ((PromoDialogBinding) getBinding()).tvPositive.setOnClickListener(new DialogButtonListener(this, 0));
        ((PromoDialogBinding) getBinding()).tvNegative.setOnClickListener(new DialogButtonListener(this, 1));
        ((PromoDialogBinding) getBinding()).tvPromo.setOnClickListener(new DialogButtonListener(this, 2));
    }

    /**
     * Returning false keeps a tap outside the dialog from closing it.
     */
    @Override // app.ui2.BaseBindingDialogFragment
    public final boolean isCancelableOnTouchOutside() {
        return false;
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // A host that does not implement PromoDialogListener makes the cast throw
        // ClassCastException, which is swallowed, leaving callback unchanged.
        try {
            this.callback = (PromoDialogListener) context;
        } catch (Exception ignored) {
        }
    }

    /**
     * Underlines tvPromo by OR-ing paint flag 8, Paint.UNDERLINE_TEXT_FLAG, into its existing
     * flags, then colours the views for the current theme.
     */
    @Override // app.ui2.BaseBindingDialogFragment
    public final void restoreState(Bundle bundle) {
        ((PromoDialogBinding) getBinding()).tvPromo.setPaintFlags(((PromoDialogBinding) getBinding()).tvPromo.getPaintFlags() | 8);
        // All six colours are resolved first, and each branch uses three of them: the dark values
        // in night mode and the default values otherwise.
        int color = requireContext().getColor(R.color.dark_bg_primary);
        int color2 = requireContext().getColor(R.color.white);
        int color3 = requireContext().getColor(R.color.dark_text_primary);
        int color4 = requireContext().getColor(R.color.dark_text_secondary);
        int color5 = requireContext().getColor(R.color.default_text_color_primary);
        int color6 = requireContext().getColor(R.color.default_text_color_secondary);
        // uiMode & 48 isolates the night bits (UI_MODE_NIGHT_MASK, 0x30), and 32 is
        // UI_MODE_NIGHT_YES, so night mode takes the dark colours and the early return skips the
        // light ones.
        if ((getResources().getConfiguration().uiMode & 48) == 32) {
            ((PromoDialogBinding) getBinding()).parent.setBackgroundColor(color);
            ((PromoDialogBinding) getBinding()).tvCaption.setTextColor(color3);
            ((PromoDialogBinding) getBinding()).tvMessage.setTextColor(color4);
            ((PromoDialogBinding) getBinding()).tvNegative.setTextColor(color3);
            ((PromoDialogBinding) getBinding()).tvPromo.setTextColor(color3);
            return;
        }
        ((PromoDialogBinding) getBinding()).parent.setBackgroundColor(color2);
        ((PromoDialogBinding) getBinding()).tvCaption.setTextColor(color5);
        ((PromoDialogBinding) getBinding()).tvMessage.setTextColor(color6);
        ((PromoDialogBinding) getBinding()).tvNegative.setTextColor(color5);
        ((PromoDialogBinding) getBinding()).tvPromo.setTextColor(color5);
    }

    @Override // app.ui2.BaseBindingDialogFragment
    public final void setupViews() {
    }
}
