package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.torvozo.data.model.DocFile;

import java.io.File;

import app.binding2.EditTextBinding;
import app.docs2.DocFileProvider;
import app.docs2.RenameDocJob;
import app.util.AppUtils;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.text.StringsKt;

/**
 * Handles RenameFileDialog's buttons. Mode 0 renames the file in its own folder to the typed name.
 * Any other mode hides the keyboard and dismisses.
 */
public final class RenameClickListener2 implements View.OnClickListener {
    public final int mode;
    public final RenameFileDialog dialog;

    public RenameClickListener2(RenameFileDialog renameFileDialog, int i) {
        this.mode = i;
        this.dialog = renameFileDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.mode) {
            case 0:
                RenameFileDialog this$0 = this.dialog;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Context context = this$0.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                AppUtils.hideSoftKeyboard(context, ((EditTextBinding) this$0.getBinding()).edtName);
                DocFile docFile = this$0.docFile;
                if (docFile == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("docFile");
                    throw null;
                }
                File currentFile = new File(docFile.getFile());
                // If the file no longer exists, nothing happens and the dialog stays open.
                if (currentFile.exists()) {
                    String extension = FilesKt.getExtension(currentFile);
                    String string = String.valueOf(((EditTextBinding) this$0.getBinding()).edtName.getText());
                    String path = currentFile.getPath();
                    Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
                    String path2 = currentFile.getPath();
                    Intrinsics.checkNotNullExpressionValue(path2, "getPath(...)");
                    String targetPath = path.substring(0, StringsKt.lastIndexOf(path2, "/", StringsKt.getLastIndex(path2), false));
                    Intrinsics.checkNotNullExpressionValue(targetPath, "substring(...)");
                    // An empty extension uses the typed name bare. Otherwise the old file's
                    // extension is appended, so typing "report" with extension "pdf" gives
                    // ".../report.pdf".
                    if (extension.length() == 0) {
                        targetPath = targetPath + "/" + string;
                    } else {
                        targetPath = targetPath + "/" + string + "." + extension;
                    }
                    DocFile docFile2 = this$0.docFile;
                    if (docFile2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("docFile");
                        throw null;
                    }
                    try {
                        File file = new File(targetPath);
                        File file2 = new File(docFile2.getFile());
                        // An existing target is never overwritten. The dialog stays open so
                        // another name can be typed.
                        if (file.exists()) {
                            Toast.makeText(this$0.requireContext(), this$0.getString(2131886316), 0).show();
                        } else {
                            // renameTo returns false on failure rather than throwing. Either way
                            // RenameDocJob is then launched and the dialog closes.
                            if (file2.renameTo(file)) {
                                Toast.makeText(this$0.requireContext(), this$0.getString(2131886697), 0).show();
                            } else {
                                Toast.makeText(this$0.requireContext(), this$0.getString(2131886696), 0).show();
                            }
                            DocFileProvider docFileProvider = DocFileProvider.INSTANCE;
                            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RenameDocJob(docFile2, file, null));
                            this$0.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(this$0.requireContext(), this$0.getString(2131886696), 0).show();
                        this$0.dismiss();
                    }
                    break;
                }
                break;
            default:
                RenameFileDialog this$02 = this.dialog;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Context context2 = this$02.requireContext();
                Intrinsics.checkNotNullExpressionValue(context2, "requireContext(...)");
                AppCompatEditText edtName = ((EditTextBinding) this$02.getBinding()).edtName;
                Intrinsics.checkNotNullExpressionValue(edtName, "edtName");
                AppUtils.hideSoftKeyboard(context2, edtName);
                this$02.dismiss();
                break;
        }
    }
}
