package app.tool.file

import android.os.Environment
import androidx.core.os.bundleOf
import app.dialog.MessageDialog
import app.files.fileSizeKb
import app.storage.createUniqueFileDefaultExtension
import app.storage.ensureDirectory
import app.storage.getPdfFolder
import app.ui.showSafe
import com.torvozo.R
import com.torvozo.data.model.ToolConvert
import com.torvozo.ui.toolpremium.ToolFileActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun ToolFileActivity.toolFileConvert(isError: Boolean) {
    // Reset runs on every outcome, before any check.
    viewModel.reset()
    if (isError && viewModel.file != null && viewModel.toolFile?.type == ToolConvert.PDF_COMPRESS) {
        val newFileSize = viewModel.file!!.fileSizeKb()
        // A compressed result larger than originalSizeMb, or of zero size, shows a message and
        // stops here without copying.
        if (newFileSize > viewModel.originalSizeMb || newFileSize == 0F) {
            val message = this@toolFileConvert.getString(R.string.the_compressed_size_into_kb_larger_the_original)
            val dialog = MessageDialog()
            dialog.arguments = bundleOf("bundle_mess" to message)
            showSafe(dialog)
            return
        }
    }

    if (isError && viewModel.file != null) {
        var file: File? = null
        val docFile = viewModel.docFile
        // The base name comes from docFile when present. The extension always comes from the
        // working file.
        val nameFile = if (docFile != null) {
            File(docFile.path).nameWithoutExtension
        } else {
            viewModel.file!!.nameWithoutExtension
        }
        val extension = viewModel.file!!.extension

        when (viewModel.toolFile?.type) {
            ToolConvert.WORD_TO_PDF -> {
                val directoryPDf = File(Environment.getExternalStorageDirectory(), "ConvertedD/PdfFiles")
                if (!directoryPDf.exists()) {
                    directoryPDf.mkdirs()
                } else if (!directoryPDf.isDirectory && directoryPDf.canWrite()) {
                    directoryPDf.delete()
                    directoryPDf.mkdirs()
                }
                file = File(directoryPDf, "$nameFile.$extension")
            }

            ToolConvert.WORD_TO_TEXT -> {
                val directoryPDf = File(Environment.getExternalStorageDirectory(), "ConvertedD/TxtFiles")
                ensureDirectory(directoryPDf)
                // The returned name is unique within the folder, so earlier outputs are kept.
                file = createUniqueFileDefaultExtension(directoryPDf, nameFile, extension)
            }

            ToolConvert.PDF_TO_WORD -> {
                val directoryPdf = File(Environment.getExternalStorageDirectory(), "ConvertedD/WordFiles")
                ensureDirectory(directoryPdf)
                file = createUniqueFileDefaultExtension(directoryPdf, nameFile, extension)
            }

            ToolConvert.TEXT_TO_PDF -> {
                file = createUniqueFileDefaultExtension(getPdfFolder(), nameFile, extension)
            }

            ToolConvert.PDF_COMPRESS -> {
                file = createUniqueFileDefaultExtension(getPdfFolder(), nameFile, extension)
            }

            else -> {}
        }
        // For any tool type not listed, file stays null and the copy throws.
        withContext(Dispatchers.IO) {
            toolFileCopy(file)
        }
    } else {
        // Any case other than an error flag with a working file gets this generic message.
        val message = getString(R.string.something_went_wrong_please_try_later)
        val dialog = MessageDialog()
        dialog.arguments = bundleOf("bundle_mess" to message)
        showSafe(dialog)
    }
}
