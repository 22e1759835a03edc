/*
 * Asks for a file name under the shared Pictures folder, starting from a time-stamped default and
 * showing the full resulting path. restoreState fills in the name, the path and the input tint,
 * then posts a delayed action. observeData wires the confirm, cancel and link clicks, plus a text
 * watcher on the name input, to helper classes. updateSaveButtonState switches the confirm
 * button's look and enabled flag together. invalidCharsPattern is a single-character class over
 * eight punctuation marks.
 */
package app.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import app.binding2.FileNameDialogBinding;
import app.ui2.BaseBindingDialogFragment;
import kotlin.text.Regex;

import java.io.File;
import androidx.viewbinding.ViewBindings;

public final class FileNameDialogFragment extends BaseBindingDialogFragment<FileNameDialogBinding> {

    /**
     * Stays null unless the host context implements SnapDocListener, so every use must
     * check for null first.
     */
    public SnapDocListener listener;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that is not a SnapDocListener makes the cast throw ClassCastException, which
            // is swallowed.
            this.listener = (SnapDocListener) context;
        } catch (Exception ignore) {
        }
    }

    @Override
    public final boolean isCancelableOnTouchOutside() {
        return false;
    }

    /**
     * Matches one character from < > ? / " : | *. The class has no quantifier, so each match is
     * exactly one character.
     */
    public final Regex invalidCharsPattern = new Regex("[<>?/\":|*]");

    /**
     * Both branches set the background, the text color and the enabled flag from the same
     * argument. The button's look therefore always matches whether it accepts clicks.
     */
    public static final void updateSaveButtonState(FileNameDialogFragment dialog, boolean enabled) {
        if (enabled) {
            ((FileNameDialogBinding) dialog.getBinding()).confirmButton.setBackgroundResource(2131230939);
            FileNameDialogBinding binding = (FileNameDialogBinding) dialog.getBinding();
            int color = dialog.requireContext().getColor(2131100814);
            binding.confirmButton.setTextColor(color);
            ((FileNameDialogBinding) dialog.getBinding()).confirmButton.setEnabled(enabled);
        } else {
            ((FileNameDialogBinding) dialog.getBinding()).confirmButton.setBackgroundResource(2131230933);
            FileNameDialogBinding binding = (FileNameDialogBinding) dialog.getBinding();
            int color = dialog.requireContext().getColor(2131100226);
            binding.confirmButton.setTextColor(color);
            ((FileNameDialogBinding) dialog.getBinding()).confirmButton.setEnabled(enabled);
        }
    }

    @Override
    public final Object inflateBinding() {
        View view = getLayoutInflater().inflate(2131558512, null, false);
        // missingId tracks the view about to be checked, so a null lookup reports that view's
        // resource name. The guideline, the linear layout and the two text views that are checked
        // but not kept only need to exist.
        int missingId = 2131362181;
        View firstDivider = ViewBindings.findChildViewById(view, 2131362181);
        if (firstDivider != null) {
            missingId = 2131362182;
            View secondDivider = ViewBindings.findChildViewById(view, 2131362182);
            if (secondDivider != null) {
                missingId = 2131362458;
                if ((Guideline) ViewBindings.findChildViewById(view, 2131362458) != null) {
                    missingId = 2131362764;
                    if ((LinearLayout) ViewBindings.findChildViewById(view, 2131362764) != null) {
                        missingId = 2131363550;
                        TextView labelText = (TextView) ViewBindings.findChildViewById(view, 2131363550);
                        if (labelText != null) {
                            missingId = 2131363642;
                            TextView cancelButton = (TextView) ViewBindings.findChildViewById(view, 2131363642);
                            if (cancelButton != null) {
                                missingId = 2131363645;
                                if ((TextView) ViewBindings.findChildViewById(view, 2131363645) != null) {
                                    missingId = 2131363670;
                                    TextView linkText = (TextView) ViewBindings.findChildViewById(view, 2131363670);
                                    if (linkText != null) {
                                        missingId = 2131363700;
                                        EditText nameInput = (EditText) ViewBindings.findChildViewById(view, 2131363700);
                                        if (nameInput != null) {
                                            missingId = 2131363701;
                                            TextView pathText = (TextView) ViewBindings.findChildViewById(view, 2131363701);
                                            if (pathText != null) {
                                                missingId = 2131363705;
                                                TextView confirmButton = (TextView) ViewBindings.findChildViewById(view, 2131363705);
                                                if (confirmButton != null) {
                                                    missingId = 2131363754;
                                                    if ((TextView) ViewBindings.findChildViewById(view, 2131363754) != null) {
                                                        missingId = 2131363782;
                                                        View bottomLine = ViewBindings.findChildViewById(view, 2131363782);
                                                        if (bottomLine != null) {
                                                            return new FileNameDialogBinding((FrameLayout) view,
                                                                    firstDivider, secondDivider, labelText,
                                                                    cancelButton, linkText, nameInput, pathText,
                                                                    confirmButton, bottomLine);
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
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void restoreState(Bundle bundle) {
        FileNameDialogBinding binding = (FileNameDialogBinding) getBinding();
        // The default name is a formatted string resource filled with the current time in
        // milliseconds. Dialogs opened at different moments therefore start with different names.
        String defaultName = getString(
                2131886716,
                String.valueOf(System.currentTimeMillis())
        );
        binding.nameInput.setText(defaultName);
        TextView textView = ((FileNameDialogBinding) getBinding()).linkText;
        // ORs one extra paint flag into the existing flags, so any flags already set on the link
        // text remain.
        textView.setPaintFlags(textView.getPaintFlags() | 8);
        // Must follow the setText above, because it reads the input's current text. A name N gives
        // the external storage root, then Pictures, then N.
        String path = new File(
                Environment.getExternalStorageDirectory(),
                Environment.DIRECTORY_PICTURES
        ).getAbsolutePath() + "/" + ((FileNameDialogBinding) getBinding()).nameInput.getText();
        TextView textView2 = ((FileNameDialogBinding) getBinding()).pathText;
        textView2.setText(path);
        // Keeps only the night-mode bits of uiMode. UI_MODE_NIGHT_YES selects one tint list, and
        // any other value, including an undefined mode, selects the other.
        int uiMode = getResources().getConfiguration().uiMode & 48;
        if (uiMode == Configuration.UI_MODE_NIGHT_YES) {
            FileNameDialogBinding binding2 = (FileNameDialogBinding) getBinding();
            ColorStateList colorStateList = requireContext().getColorStateList(2131099797);
            binding2.nameInput.setBackgroundTintList(colorStateList);
        } else {
            FileNameDialogBinding binding3 = (FileNameDialogBinding) getBinding();
            ColorStateList colorStateList2 = requireContext().getColorStateList(2131099885);
            binding3.nameInput.setBackgroundTintList(colorStateList2);
        }
        // Runs ActionRunner kind 2 on the main thread 500 ms later, after this method has returned
        // and the views are filled.
        new Handler(Looper.getMainLooper()).postDelayed(
                new ActionRunner(this, 2),
                500L
        );
    }

    @Override
    public final void observeData() {
        ((FileNameDialogBinding) getBinding()).confirmButton.setOnClickListener(new DialogClickListener(this, 0));
        ((FileNameDialogBinding) getBinding()).cancelButton.setOnClickListener(new DialogClickListener(this, 1));
        ((FileNameDialogBinding) getBinding()).linkText.setOnClickListener(new DialogClickListener(this, 2));
        ((FileNameDialogBinding) getBinding()).nameInput.addTextChangedListener(new MultiTextWatcher(this, 2));
    }

    @Override
    public final void setupViews() {
    }
}
