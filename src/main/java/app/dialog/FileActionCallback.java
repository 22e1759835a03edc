/*
 * Callback for either a chosen DocFile or an entered name string.
 */
package app.dialog;

import com.torvozo.data.model.DocFile;

public interface FileActionCallback {
    void onFileSelected(DocFile docFile);

    void onNameEntered(String str);
}
