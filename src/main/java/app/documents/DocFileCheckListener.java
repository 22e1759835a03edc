/*
 * Reports a document together with its new checked state.
 */
package app.documents;

import com.torvozo.data.model.DocFile;

public interface DocFileCheckListener {
    void onChecked(DocFile docFile, boolean checked);
}
