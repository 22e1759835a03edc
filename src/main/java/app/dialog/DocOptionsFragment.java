package app.dialog;

import android.os.Bundle;

import app.binding2.EditTextBinding;
import com.torvozo.data.model.DocFile;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

import java.io.File;

/**
 * Rename dialog of one document (arguments "arg_doc_file" and "position_adapter"): the name is
 * offered without its extension, checked as it is typed (MultiTextWatcher 1) and applied by
 * RenameClickListener2, which keeps the extension.
 */
public final class DocOptionsFragment extends HiltBaseFragmentC<EditTextBinding> {

    /** Characters a file name cannot hold; a backslash is refused separately. */
    public final Regex invalidCharsPattern = new Regex("[<>?/\":|*]");

    public DocFile docFile;

    /** The row of the list that opened the dialog, when it was opened from a list. */
    public Integer position;

    @Override
    public final Object inflateBinding() {
        return EditTextBinding.inflate(getLayoutInflater());
    }

    @Override
    public final boolean isCancelableOnTouchOutside() {
        // The window wraps the dialog instead of filling the screen.
        return false;
    }

    @Override
    public final void restoreState(Bundle bundle) {
        Bundle arguments = getArguments();
        DocFile file = arguments != null ? (DocFile) arguments.getParcelable("arg_doc_file") : null;
        Intrinsics.checkNotNull(file);
        this.docFile = file;
        Object row = arguments.get("position_adapter");
        this.position = row instanceof Integer ? (Integer) row : null;
    }

    @Override
    public final void setupViews() {
        String name = FilesKt.getNameWithoutExtension(new File(this.docFile.getFile()));
        getBinding().input.setText(name);
        getBinding().input.setSelection(name.length());
        getBinding().input.requestFocus();
    }

    @Override
    public final void observeData() {
        getBinding().input.addTextChangedListener(new MultiTextWatcher(this, 1));
        getBinding().count.setOnClickListener(new RenameClickListener2(this, 0));
        getBinding().status.setOnClickListener(new RenameClickListener2(this, 1));
    }
}
