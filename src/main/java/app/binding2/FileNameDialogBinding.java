package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the file-name dialog (dialog_file_name): the name input, the path it gives,
 * the error line, the folder link, cancel and save, and the dividers between them. Inflated and
 * checked in FileNameDialogFragment.inflateBinding.
 */
public final class FileNameDialogBinding implements ViewBinding {
    public final FrameLayout root;
    public final View firstDivider;
    public final View secondDivider;
    public final TextView errorText;
    public final TextView cancelButton;
    public final TextView linkText;
    public final EditText nameInput;
    public final TextView pathText;
    public final TextView confirmButton;
    public final View bottomLine;

    public FileNameDialogBinding(FrameLayout root, View firstDivider, View secondDivider, TextView errorText,
            TextView cancelButton, TextView linkText, EditText nameInput, TextView pathText,
            TextView confirmButton, View bottomLine) {
        this.root = root;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.errorText = errorText;
        this.cancelButton = cancelButton;
        this.linkText = linkText;
        this.nameInput = nameInput;
        this.pathText = pathText;
        this.confirmButton = confirmButton;
        this.bottomLine = bottomLine;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
