/*
 * Finishes a tool run. It hides loading, then handles the case where isError is true and an output
 * file exists. In that case it picks a target folder by tool type, builds a target file there and
 * copies the output on the IO dispatcher through toolFileCopy, which then shows the result on
 * Main. Any other case shows a generic error dialog.
 */
package app.tool.file

import android.os.Environment
import androidx.core.os.bundleOf
import app.dialog.MessageDialog
import app.storage.FileCreationKt.createUniqueFileDefaultExtension
import app.storage.FileCreationKt.ensureDirectory
import app.storage.FileCreationKt.getPdfFolder
import app.util.AppUtils
import app.util3.FileUtils2
import com.torvozo.R
import com.torvozo.data.model.ToolConvert
import com.torvozo.ui.toolpremium.ToolFileActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun ToolFileActivity.toolFileConvert(isError: Boolean) {
    viewModel.hideLoading()
    // A compress run gets its size check first; if that check fails, the function returns before
    // any folder or copy work.
    if (isError && viewModel.outputFile != null && viewModel.toolFile?.type == ToolConvert.PDF_COMPRESS) {
        val newFileSize = FileUtils2.fileSizeKb(viewModel.outputFile!!)
        // With an original of 500 KB, a result of 620 KB shows the dialog, and so does a result of
        // 0 KB; 480 KB passes on.
        if (newFileSize > viewModel.fileSize || newFileSize == 0F) {
            val message = this@toolFileConvert.getString(R.string.the_compressed_size_into_kb_larger_the_original)
            val dialog = MessageDialog()
            dialog.arguments = bundleOf("bundle_mess" to message)
            AppUtils.showDialogSafely(this, dialog)
            return
        }
    }

    if (isError && viewModel.outputFile != null) {
        var file: File? = null
        val docFile = viewModel.docFile
        // The base name comes from the source document when there is one, and the extension from
        // the output. An output "x.pdf" with source "report.docx" gives base "report" and
        // extension "pdf".
        val nameFile = if (docFile != null) {
            File(docFile.file).nameWithoutExtension
        } else {
            viewModel.outputFile!!.nameWithoutExtension
        }
        val extension = viewModel.outputFile!!.extension

        when (viewModel.toolFile?.type) {
            ToolConvert.FILE_TO_PDF -> {
                val directoryPDf = File(Environment.getExternalStorageDirectory(), "ConvertedD/PdfFiles")
                if (!directoryPDf.exists()) {
                    directoryPDf.mkdirs()
                } else if (!directoryPDf.isDirectory && directoryPDf.canWrite()) {
                    directoryPDf.delete()
                    directoryPDf.mkdirs()
                }
                file = createUniqueFileDefaultExtension(directoryPDf, nameFile, extension, 0)
            }

            ToolConvert.PDF_TO_TXT -> {
                val directoryPDf = File(Environment.getExternalStorageDirectory(), "ConvertedD/TxtFiles")
                ensureDirectory(directoryPDf)
                file = createUniqueFileDefaultExtension(directoryPDf, nameFile, extension, 0)
            }

            ToolConvert.PDF_TO_WORD -> {
                val directoryPdf = File(Environment.getExternalStorageDirectory(), "ConvertedD/WordFiles")
                ensureDirectory(directoryPdf)
                file = createUniqueFileDefaultExtension(directoryPdf, nameFile, extension, 0)
            }

            ToolConvert.FILE_TO_PDF -> {
                file = createUniqueFileDefaultExtension(getPdfFolder(), nameFile, extension, 0)
            }

            // Compressed and merged PDFs go to the folder from getPdfFolder rather than a path
            // under external storage.
            ToolConvert.PDF_COMPRESS, ToolConvert.MERGE_PDF -> {
                file = createUniqueFileDefaultExtension(getPdfFolder(), nameFile, extension, 0)
            }

            else -> {}
        }
        // The copy runs off the main thread, and toolFileCopy switches back to Main before showing
        // the result.
        withContext(Dispatchers.IO) {
            toolFileCopy(file)
        }
    } else {
        // This branch runs when isError is false or no output file was produced.
        val message = getString(R.string.something_went_wrong_please_try_later)
        val dialog = MessageDialog()
        dialog.arguments = bundleOf("bundle_mess" to message)
        AppUtils.showDialogSafely(this, dialog)
    }
}
