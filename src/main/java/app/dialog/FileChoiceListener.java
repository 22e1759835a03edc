/*
 * Single-method callback that receives a chosen DocFile.
 */
package app.dialog;

import com.torvozo.data.model.DocFile;

public interface FileChoiceListener {
    void onFileChosen(DocFile docFile);
}
