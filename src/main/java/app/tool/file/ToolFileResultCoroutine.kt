/*
 * Shows the outcome of a copied tool result. Compress runs get a dialog with the copy's URI, the
 * source document and both sizes, and other tools open the copy with code 14. It then starts a
 * scan, reads the copy's display name on the IO dispatcher and posts it in a SaveAsEvent. The
 * dialogs need the main thread, and toolFileCopy calls this on Main.
 */
package app.tool.file

import android.net.Uri
import androidx.core.os.bundleOf
import app.dialog.CompressResultFragment
import app.event.SaveAsEvent
import app.docs2.DisplayNameCoroutine
import app.docs2.DocFileProvider
import app.util3.FileUtils2
import kotlinx.coroutines.CoroutineScope
import app.util.AppUtils
import com.torvozo.data.model.ToolConvert
import com.torvozo.ui.toolpremium.ToolFileActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import java.io.File

suspend fun ToolFileActivity.toolFileResult(file: File) {
    if (viewModel.toolFile?.type != ToolConvert.PDF_COMPRESS) {
        AppUtils.openDocumentFromFile(this, DocFileProvider.toDocFile(file), 14)
    } else {
        // The compressed size is measured on the tool's output file, not on the copy, and it is
        // null when there is no output file.
        val newFileSize = viewModel.outputFile?.let { FileUtils2.fileSizeKb(it) }
        val uri = Uri.fromFile(file)
        val docFile = viewModel.docFile!!
        val originalSize = viewModel.fileSize
        val dialog = CompressResultFragment()
        dialog.arguments = bundleOf(
            "uri_new_file" to uri,
            "file_origin" to docFile,
            "size_file_origin" to originalSize,
            "size_file_compressed" to newFileSize,
        )
        AppUtils.showDialogSafely(this, dialog)
    }
    DocFileProvider.startScan()
    val uri = Uri.fromFile(file)
    @Suppress("UNCHECKED_CAST")
    val nameFile = withContext(Dispatchers.IO, DisplayNameCoroutine(uri, null) as suspend CoroutineScope.() -> String)
    EventBus.getDefault().post(SaveAsEvent(nameFile))
}
