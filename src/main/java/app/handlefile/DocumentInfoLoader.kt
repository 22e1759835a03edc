/*
 * Resolves the edit screen's file URI to a document on the IO dispatcher and stores it on the
 * activity. If a document was found, it copies the document's type id to the activity, picks the
 * status bar color from the matching document type and, for some type ids, wires the text
 * listener.
 */
package app.handlefile

import app.docs2.DocFileProvider
import app.docs2.DocTypes
import com.torvozo.data.model.DocType
import com.torvozo.ui.handlefile.edit.EditDocumentActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DocumentInfoLoader(
    private val activity: EditDocumentActivity
) {




    suspend fun load() {
        // Throws if the activity has no URI yet, so fileUri must be set before load is called.
        val fileUri = activity.fileUri!!
        activity.docFile = withContext(Dispatchers.IO) {
            DocFileProvider.resolveDocFromUri(
                fileUri,
                activity
            )
        }
        val docFile = activity.docFile
        if (docFile != null) {
            activity.typeDoc = docFile.idType
            // The loop never breaks, so if several DocType entries list the same extension, the
            // last one in TYPES sets the color. The extension is lowercased first, so "report.PDF"
            // is matched as "pdf".
            for (docType in DocTypes.TYPES.filterIsInstance<DocType>()) {
                if (docType.extensionFile.contains(File(docFile.file).extension.lowercase())) {
                    activity.statusBarColor = docType.colorBackgroundId
                }
            }
            when (docFile.idType) {
                2, 1, 4 -> activity.setupEditTextListener()
            }
        }
    }

}
