package app.pdfview

import app.docs2.DocFileProvider
import com.torvozo.ui.handlefile.view.ViewPdfActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Always re-resolves on IO and overwrites docFile with the result.
 */
public suspend fun ViewPdfActivity.loadPdfFile() {
   val uriFile = this.fileUri
   this.docFile = withContext(Dispatchers.IO) {
      DocFileProvider.resolveDocFromUri(uriFile, this@loadPdfFile)
   }
}
