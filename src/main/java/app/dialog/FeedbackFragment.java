/*
 * Three-page feedback dialog whose current page, "problem", "feedback" or "thanks", is held in
 * currentPage. restoreState reads the page saved by onSaveInstanceState, defaulting to "problem",
 * and disables submit. onResume applies the page with showPage, which swaps which layouts are
 * visible. The four checkboxes, close, submit and email views get FeedbackClickListener instances
 * with kinds 0 to 6. refreshSubmitState enables submit once any box is checked. onCreateDialog
 * returns a FeedbackDialog so back presses consult currentPage.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.AppHelpers;
import com.pelvivik.alldocument.pdfreader.R;
import com.pelvivik.alldocument.pdfreader.mainfeature.customview.shadow.ShadowLayout;

import java.util.ArrayList;

import app.binding2.FeedbackDialogBinding;
import app.ui2.BaseBindingDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class FeedbackFragment extends BaseBindingDialogFragment<FeedbackDialogBinding> {
    /**
     * Empty until restoreState or showPage sets it; onResume treats "" like any unknown name and
     * shows the thanks page.
     */
    public String currentPage = "";

    @Override
    public final Object inflateBinding() {
        // Inflated with no parent; the root is cast to FrameLayout further down, so the layout's
        // root must be a FrameLayout.
        View view = getLayoutInflater().inflate(2131558503, (ViewGroup) null, false);
        // i tracks the ID being checked, so the exception at the end names the first missing view.
        int i = R.id.bottom_action_close;
        FrameLayout closeButton = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (closeButton != null) {
            i = R.id.bottom_email;
            TextView emailText = (TextView) ViewBindings.findChildViewById(view, i);
            if (emailText != null) {
                i = R.id.bottom_submit;
                TextView submitButton = (TextView) ViewBindings.findChildViewById(view, i);
                if (submitButton != null) {
                    i = R.id.check_box1;
                    CheckBox checkBoxOne = (CheckBox) ViewBindings.findChildViewById(view, i);
                    if (checkBoxOne != null) {
                        i = R.id.check_box2;
                        CheckBox checkBoxTwo = (CheckBox) ViewBindings.findChildViewById(view, i);
                        if (checkBoxTwo != null) {
                            i = R.id.check_box3;
                            CheckBox checkBoxThree = (CheckBox) ViewBindings.findChildViewById(view, i);
                            if (checkBoxThree != null) {
                                i = R.id.check_box4;
                                CheckBox checkBoxFour = (CheckBox) ViewBindings.findChildViewById(view, i);
                                if (checkBoxFour != null) {
                                    i = R.id.edit_text;
                                    EditText detailEdit = (EditText) ViewBindings.findChildViewById(view, i);
                                    if (detailEdit != null) {
                                        // imageView7, layout_thank_you_content and textView11, 13,
                                        // 6 and 7 are checked for presence only and not kept.
                                        i = R.id.imageView7;
                                        if (((AppCompatImageView) ViewBindings.findChildViewById(view, i)) != null) {
                                            i = R.id.input_layout;
                                            FrameLayout inputLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                            if (inputLayout != null) {
                                                // feedbackForm holds the view with ID
                                                // layout_app_have_probblem, and problemForm the one
                                                // with layout_feedback; showPage works through these
                                                // fields.
                                                i = R.id.layout_app_have_probblem;
                                                LinearLayout feedbackForm = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                if (feedbackForm != null) {
                                                    i = R.id.layout_feedback;
                                                    LinearLayout problemForm = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                    if (problemForm != null) {
                                                        i = R.id.layout_thank_you;
                                                        ConstraintLayout thanksLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                        if (thanksLayout != null) {
                                                            i = R.id.layout_thank_you_content;
                                                            if (((ConstraintLayout) ViewBindings.findChildViewById(view, i)) != null) {
                                                                i = R.id.space_mid;
                                                                View divider = ViewBindings.findChildViewById(view, i);
                                                                if (divider != null) {
                                                                    // The root is passed twice to the binding, as the
                                                                    // root and again as the last view but one.
                                                                    FrameLayout root = (FrameLayout) view;
                                                                    i = R.id.submit_button;
                                                                    ShadowLayout submitShadow = (ShadowLayout) ViewBindings.findChildViewById(view, i);
                                                                    if (submitShadow != null) {
                                                                        i = R.id.textView11;
                                                                        if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                                                                            i = R.id.textView13;
                                                                            if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                                                                                i = R.id.textView6;
                                                                                if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                                                                                    i = R.id.textView7;
                                                                                    if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                                                                                        return new FeedbackDialogBinding(root, closeButton, emailText, submitButton, checkBoxOne, checkBoxTwo, checkBoxThree, checkBoxFour, detailEdit, inputLayout, feedbackForm, problemForm, thanksLayout, divider, root, submitShadow);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, a missing check_box3 leaves i at R.id.check_box3, and that resource name is
        // in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Does nothing; listeners are set in observeData and page state in restoreState and onResume.
     */
    @Override
    public final void setupViews() {
    }

    /**
     * Kinds: 0 close, 1 checkBoxThree, 2 checkBoxOne, 3 checkBoxTwo, 4 checkBoxFour, 5 submit, 6
     * email; FeedbackClickListener acts on the kind.
     */
    @Override
    public final void observeData() {
        ((FeedbackDialogBinding) getBinding()).closeButton.setOnClickListener(new FeedbackClickListener(this, 0));
        ((FeedbackDialogBinding) getBinding()).checkBoxThree.setOnClickListener(new FeedbackClickListener(this, 1));
        ((FeedbackDialogBinding) getBinding()).checkBoxOne.setOnClickListener(new FeedbackClickListener(this, 2));
        ((FeedbackDialogBinding) getBinding()).checkBoxTwo.setOnClickListener(new FeedbackClickListener(this, 3));
        ((FeedbackDialogBinding) getBinding()).checkBoxFour.setOnClickListener(new FeedbackClickListener(this, 4));
        ((FeedbackDialogBinding) getBinding()).submitButton.setOnClickListener(new FeedbackClickListener(this, 5));
        ((FeedbackDialogBinding) getBinding()).emailText.setOnClickListener(new FeedbackClickListener(this, 6));
    }

    @Override
    public final void restoreState(Bundle savedInstanceState) {
        // Night mode gets its own tint for the input field.
        int mode = getResources().getConfiguration().uiMode & 48;
        // uiMode & 48 keeps the night bits: 32 is night mode, while 16 (not night) and 0
        // (undefined) both take the else branch.
        if (mode == 32) {
            ((FeedbackDialogBinding) getBinding()).detailEdit.setBackgroundTintList(requireContext().getColorStateList(2131099797));
        } else {
            ((FeedbackDialogBinding) getBinding()).detailEdit.setBackgroundTintList(requireContext().getColorStateList(2131099885));
        }
        String page;
        // A first open with no saved state, or a bundle without the key, falls back to "problem";
        // after recreation on the feedback page the saved "feedback" is kept, and toString on a
        // String returns the same string.
        if (savedInstanceState == null || (page = savedInstanceState.getString("key_current_page")) == null || (page = page.toString()) == null) {
            page = "problem";
        }
        // Only the name is stored here; the layouts change when onResume calls showPage.
        this.currentPage = page;
        // Submit starts disabled and becomes enabled only through setSubmitEnabled(true), which
        // refreshSubmitState calls once a box is checked.
        setSubmitEnabled(false);
    }

    /**
     * Collects one string per checked box, in the order three, one, two, four, and only whether
     * the list is empty decides the state: with just checkBoxTwo checked the size is 1 and submit
     * is enabled; with none checked it is disabled.
     */
    public final void refreshSubmitState() {
        ArrayList reasons = new ArrayList();
        if (((FeedbackDialogBinding) getBinding()).checkBoxThree.isChecked()) {
            reasons.add(getString(2131887136));
        }
        if (((FeedbackDialogBinding) getBinding()).checkBoxOne.isChecked()) {
            reasons.add(getString(2131887134));
        }
        if (((FeedbackDialogBinding) getBinding()).checkBoxTwo.isChecked()) {
            reasons.add(getString(2131887135));
        }
        if (((FeedbackDialogBinding) getBinding()).checkBoxFour.isChecked()) {
            reasons.add(getString(2131887138));
        }
        // true ^ isEmpty equals !isEmpty.
        setSubmitEnabled(true ^ reasons.isEmpty());
    }

    /**
     * Both branches set the background, text colour and enabled flag, then set
     * forceInvalidateShadow and shadowEnabled and call requestLayout and invalidate, so the shadow
     * view is measured and drawn again with the new values.
     */
    public final void setSubmitEnabled(boolean value) {
        if (value) {
            ((FeedbackDialogBinding) getBinding()).submitButton.setBackgroundResource(2131230939);
            ((FeedbackDialogBinding) getBinding()).submitButton.setTextColor(requireContext().getColor(2131100814));
            ((FeedbackDialogBinding) getBinding()).submitButton.setEnabled(value);
            ShadowLayout submitShadow = ((FeedbackDialogBinding) getBinding()).submitShadow;
            submitShadow.forceInvalidateShadow = true;
            submitShadow.shadowEnabled = value;
            submitShadow.requestLayout();
            submitShadow.invalidate();
            return;
        }
        ((FeedbackDialogBinding) getBinding()).submitButton.setBackgroundResource(2131230933);
        ((FeedbackDialogBinding) getBinding()).submitButton.setTextColor(requireContext().getColor(2131100226));
        ((FeedbackDialogBinding) getBinding()).submitButton.setEnabled(value);
        ShadowLayout submitShadow = ((FeedbackDialogBinding) getBinding()).submitShadow;
        submitShadow.forceInvalidateShadow = true;
        submitShadow.shadowEnabled = value;
        submitShadow.requestLayout();
        submitShadow.invalidate();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses this fragment's theme and hands the dialog this fragment, so back presses go
        // through currentPage and showPage.
        return new FeedbackDialog(this, requireActivity(), getTheme());
    }

    @Override
    public final void onResume() {
        // Runs on every resume, so the page's visibility is applied again each time the dialog
        // comes back.
        super.onResume();
        // A saved "feedback" page resumes on "feedback"; anything but "feedback" or "problem" shows
        // thanks.
        String str = this.currentPage;
        if (Intrinsics.areEqual((Object) str, (Object) "feedback")) {
            showPage("feedback");
        } else if (Intrinsics.areEqual((Object) str, (Object) "problem")) {
            showPage("problem");
        } else {
            showPage("thanks");
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        // Read back under the same key by restoreState after recreation.
        outState.putString("key_current_page", this.currentPage);
    }

    public final void showPage(String page) {
        // Stored before matching, so an unknown name is still saved even though it changes no
        // views; the next onResume then shows thanks.
        this.currentPage = page;
        // Each hash constant is paired with an equals check on the matching name below, so a
        // different string with the same hash does nothing.
        int hashCode = page.hashCode();
        if (hashCode != -874940727) {
            if (hashCode != -309542241) {
                if (hashCode == -191501435 && page.equals("feedback")) {
                    AppHelpers.gone(((FeedbackDialogBinding) getBinding()).problemForm);
                    AppHelpers.visible(((FeedbackDialogBinding) getBinding()).feedbackForm);
                    AppHelpers.gone(((FeedbackDialogBinding) getBinding()).thanksLayout);
                }
            } else if (page.equals("problem")) {
                AppHelpers.visible(((FeedbackDialogBinding) getBinding()).problemForm);
                AppHelpers.gone(((FeedbackDialogBinding) getBinding()).feedbackForm);
                AppHelpers.gone(((FeedbackDialogBinding) getBinding()).thanksLayout);
            }
        } else if (page.equals("thanks")) {
            AppHelpers.gone(((FeedbackDialogBinding) getBinding()).problemForm);
            AppHelpers.gone(((FeedbackDialogBinding) getBinding()).feedbackForm);
            AppHelpers.visible(((FeedbackDialogBinding) getBinding()).thanksLayout);
            // Only the thanks page hides the submit shadow and close button; later calls for other
            // pages do not show them again.
            AppHelpers.gone(((FeedbackDialogBinding) getBinding()).submitShadow);
            AppHelpers.gone(((FeedbackDialogBinding) getBinding()).closeButton);
        }
    }
}
