/*
 * Dialog for picking a page number between 1 and a count passed in the arguments. setupViews reads
 * that count, starts with Next disabled, colours the views for night or day mode and fills the
 * count label. bindListeners attaches the Next and Cancel click listeners and a type-0
 * MultiTextWatcher, which calls setNextEnabled as the input changes. onAttach keeps the host
 * activity as listener only when the host implements IntCallback. Half a second after setup, an
 * ActionRunner with the code 0 runs on the main thread.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;

import app.binding2.PageJumpBinding;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

public final class PageJumpDialog extends BaseDialogFragment<PageJumpBinding> {
    /**
     * Null unless the host activity implements IntCallback; set in onAttach.
     */
    public IntCallback listener;
    /**
     * Upper bound for valid input, read from the arguments in setupViews; the watcher compares the
     * typed number against it.
     */
    public int pageCount;

    @Override
    public final Object inflateBinding() {
        View inflate = getLayoutInflater().inflate(2131558497, null, false);
        // i holds the ID being looked up, so the exception names the first missing view.
        int i = 2131362066;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131362066);
        if (textView != null) {
            i = 2131362082;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131362082);
            if (textView2 != null) {
                i = 2131362334;
                AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(inflate, 2131362334);
                if (appCompatEditText != null) {
                    i = 2131362693;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131362693);
                    if (linearLayout != null) {
                        // The root doubles as the container view, so it is passed twice to the
                        // binding.
                        FrameLayout frameLayout = (FrameLayout) inflate;
                        i = 2131363549;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131363549);
                        if (textView3 != null) {
                            i = 2131363567;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, 2131363567);
                            if (textView4 != null) {
                                return new PageJumpBinding(frameLayout, textView, textView2, appCompatEditText, linearLayout, frameLayout, textView3, textView4);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        // Any other host leaves listener null rather than failing.
        if (requireActivity instanceof IntCallback) {
            this.listener = (IntCallback) requireActivity;
        }
    }

    @Override
    public final void bindListeners() {
        ((PageJumpBinding) getBinding()).nextButton.setOnClickListener(new DialogClickListener2(this, 0));
        ((PageJumpBinding) getBinding()).cancelButton.setOnClickListener(new DialogClickListener2(this, 1));
        ((PageJumpBinding) getBinding()).pageInput.addTextChangedListener(new MultiTextWatcher(this, 0));
    }

    @Override
    public final void clearBinding() {
    }

    @Override
    public final void setupViews(Bundle bundle) {
        Bundle arguments = getArguments();
        // Missing arguments give null, which checkNotNull turns into an exception. Arguments
        // without arg_page_count give 0; then no number fits the range 1 to 0, so Next can never
        // be enabled.
        Integer valueOf = arguments != null ? Integer.valueOf(arguments.getInt("arg_page_count", 0)) : null;
        Intrinsics.checkNotNull(valueOf);
        this.pageCount = valueOf.intValue();
        // Next starts disabled, and only the watcher enables it.
        setNextEnabled(false);
        int color = requireContext().getColor(2131099793);
        int color2 = requireContext().getColor(2131100814);
        int color3 = requireContext().getColor(2131099798);
        int color4 = requireContext().getColor(2131099794);
        int color5 = requireContext().getColor(2131099887);
        int color6 = requireContext().getColor(2131099884);
        // Masking uiMode with 48 (UI_MODE_NIGHT_MASK) and comparing the result with 32
        // (UI_MODE_NIGHT_YES) tests for the night configuration. Day or undefined takes the else
        // branch.
        if ((getResources().getConfiguration().uiMode & 48) == 32) {
            ((PageJumpBinding) getBinding()).container.setBackgroundColor(color);
            ((PageJumpBinding) getBinding()).titleText.setTextColor(color3);
            ((PageJumpBinding) getBinding()).pageCountLabel.setTextColor(color4);
            ((PageJumpBinding) getBinding()).cancelButton.setTextColor(color3);
            ((PageJumpBinding) getBinding()).pageInput.setBackgroundTintList(requireContext().getColorStateList(2131099797));
            ((PageJumpBinding) getBinding()).pageInput.setTextColor(requireContext().getColorStateList(2131100814));
        } else {
            ((PageJumpBinding) getBinding()).container.setBackgroundColor(color2);
            ((PageJumpBinding) getBinding()).titleText.setTextColor(color5);
            ((PageJumpBinding) getBinding()).pageCountLabel.setTextColor(color6);
            ((PageJumpBinding) getBinding()).cancelButton.setTextColor(color5);
            ((PageJumpBinding) getBinding()).pageInput.setBackgroundTintList(requireContext().getColorStateList(2131099885));
            ((PageJumpBinding) getBinding()).pageInput.setTextColor(requireContext().getColorStateList(2131099887));
        }
        ((PageJumpBinding) getBinding()).pageCountLabel.setText(getString(2131886242, Integer.valueOf(1), Integer.valueOf(this.pageCount)));
        // The ActionRunner, built with this dialog and the code 0, runs on the main thread 500 ms
        // later.
        new Handler(Looper.getMainLooper()).postDelayed(new ActionRunner(this, 0), 500);
    }

    /**
     * The disabled state also sets alpha to 0.3, so the button looks dimmed as well as ignoring
     * taps.
     */
    public final void setNextEnabled(boolean z) {
        if (z) {
            ((PageJumpBinding) getBinding()).nextButton.setAlpha(1.0f);
            ((PageJumpBinding) getBinding()).nextButton.setEnabled(z);
            return;
        }
        ((PageJumpBinding) getBinding()).nextButton.setAlpha(0.3f);
        ((PageJumpBinding) getBinding()).nextButton.setEnabled(z);
    }
}
