package app.pdfview

import app.docs2.DocFileProvider
import com.torvozo.ui.handlefile.view.ViewPdfActivity
import kotlinx.coroutines.CoroutineScope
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

/**
 * [loadPdfFile] as a coroutine body that the Java screen can hand to its lifecycle scope.
 */
public fun pdfFileLoader(activity: ViewPdfActivity): suspend CoroutineScope.() -> Unit = { activity.loadPdfFile() }
