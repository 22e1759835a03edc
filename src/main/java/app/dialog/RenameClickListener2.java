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
import strings.StringUtils;
import app.util.AppUtils;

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
                fa.i.f(this$0, "this$0");
                Context context = this$0.requireContext();
                fa.i.e(context, "requireContext(...)");
                AppUtils.hideSoftKeyboard(context, ((EditTextBinding) this$0.getBinding()).edtName);
                DocFile docFile = this$0.docFile;
                if (docFile == null) {
                    fa.i.l("docFile");
                    throw null;
                }
                File currentFile = new File(docFile.getFile());
                // If the file no longer exists, nothing happens and the dialog stays open.
                if (currentFile.exists()) {
                    String extension = ca.j_2.u(currentFile);
                    String string = String.valueOf(((EditTextBinding) this$0.getBinding()).edtName.getText());
                    String path = currentFile.getPath();
                    fa.i.e(path, "getPath(...)");
                    String path2 = currentFile.getPath();
                    fa.i.e(path2, "getPath(...)");
                    String targetPath = path.substring(0, ma.f_2.W(6, path2, "/"));
                    fa.i.e(targetPath, "substring(...)");
                    // An empty extension uses the typed name bare. Otherwise the old file's
                    // extension is appended, so typing "report" with extension "pdf" gives
                    // ".../report.pdf".
                    if (extension.length() == 0) {
                        targetPath = StringUtils.concat(targetPath, "/", string);
                    } else {
                        targetPath = targetPath + "/" + string + "." + extension;
                    }
                    DocFile docFile2 = this$0.docFile;
                    if (docFile2 == null) {
                        fa.i.l("docFile");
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
                            oa.C_2.l(oa.C_2.a(oa.K_2.b), null, new RenameDocJob(docFile2, file, null), 3);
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
                fa.i.f(this$02, "this$0");
                Context context2 = this$02.requireContext();
                fa.i.e(context2, "requireContext(...)");
                AppCompatEditText edtName = ((EditTextBinding) this$02.getBinding()).edtName;
                fa.i.e(edtName, "edtName");
                AppUtils.hideSoftKeyboard(context2, edtName);
                this$02.dismiss();
                break;
        }
    }
}
