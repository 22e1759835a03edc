/*
 * Checks a finished tool run, picks where its result is saved, then copies it. After hiding the
 * loading state, it shows a message dialog and stops when compression is not allowed or no output
 * file exists. For PDF compression, it also stops when the output size is zero or above the view
 * model's fileSize. Otherwise it takes a base name from the source document, or from the output
 * file, keeps the output's extension, and asks createUniqueFileDefaultExtension for a free file in
 * a folder chosen by tool type. The copy and the follow-up steps in copyToolFileContinuation and
 * convertFileContinuation run from the IO dispatcher.
 */
package app.fragment

import android.os.Environment
import app.dialog.MessageDialog
import app.storage.FileCreationKt.createUniqueFileDefaultExtension
import app.storage.FileCreationKt.ensureDirectory
import app.storage.FileCreationKt.getPdfFolder
import app.util2.CommonUtils
import app.util3.FileUtils2
import com.torvozo.R
import com.torvozo.data.model.ToolConvert
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import androidx.core.os.bundleOf

suspend fun toolProcessContinuation(
    owner: ToolsFragment,
    allowCompress: Boolean
) {
    // Loading is hidden first, so it ends on every path, including both early returns.
    owner.viewModel.hideLoading()

    if (!allowCompress || owner.viewModel.outputFile == null) {
        val message = owner.getString(R.string.mess_no_file)
        val fragment = MessageDialog()
        fragment.setArguments(
            bundleOf(
                *arrayOf("bundle_mess" to message)
            )
        )
        CommonUtils.showDialogOnce(owner, fragment)
        return
    }

    val toolType = owner.viewModel.toolFile?.type
    if (toolType == ToolConvert.PDF_COMPRESS) {
        // 验证文件大小限制
        val sizeKb = FileUtils2.fileSizeKb(owner.viewModel.outputFile!!)
        val limitMb = owner.viewModel.fileSize
        // Example: with fileSize 10, a size of 12 or 0.0 shows the not-supported message, while
        // 4.5 goes on.
        if (sizeKb > limitMb || sizeKb == 0.0f) {
            val message = owner.getString(R.string.mess_not_suport)
            val fragment = MessageDialog()
            fragment.setArguments(
                bundleOf(
                    *arrayOf("bundle_mess" to message)
                )
            )
            CommonUtils.showDialogOnce(owner, fragment)
            return
        }
    }

    // 确定输出文件名
    val outputFileHolder = Ref.ObjectRef<File>()
    val origin = owner.viewModel.docFile
    // Example: a source document at report.docx gives the base name report, whatever the output
    // file is called.
    val baseName = if (origin != null) {
        File(origin.getFile()).nameWithoutExtension
    } else {
        owner.viewModel.outputFile!!.nameWithoutExtension
    }
    // The extension always comes from the output file, never from the source document.
    val extension = owner.viewModel.outputFile!!.extension

    // Word and text results go to fixed folders under external storage, PDF results go to the
    // shared PDF folder, and each gets a name unique within its folder.
    when (owner.viewModel.toolFile?.type) {
        ToolConvert.PDF_TO_WORD -> {
            val extDir = Environment.getExternalStorageDirectory()
            val wordDir = File(extDir, "ConvertedD/WordFiles").also { ensureDirectory(it) }
            outputFileHolder.element =
                createUniqueFileDefaultExtension(wordDir, baseName, extension, 8)
        }

        ToolConvert.PDF_COMPRESS -> {
            val pdfDir = getPdfFolder()
            outputFileHolder.element =
                createUniqueFileDefaultExtension(pdfDir, baseName, extension, 8)
        }

        ToolConvert.FILE_TO_PDF -> {
            val extDir = Environment.getExternalStorageDirectory()
            val excelDir = File(extDir, "ConvertedD/PdfFiles")
            // Creates the folder when it is missing, or replaces a writable non-directory at that
            // path with a folder.
            if (!excelDir.exists()) {
                excelDir.mkdirs()
            } else if (!excelDir.isDirectory && excelDir.canWrite()) {
                excelDir.delete()
                excelDir.mkdirs()
            }
            // As in the other branches, the name is made unique within the folder.
            outputFileHolder.element = createUniqueFileDefaultExtension(excelDir, baseName, extension, 8)
        }

        ToolConvert.MERGE_PDF -> {
            val pdfDir = getPdfFolder()
            outputFileHolder.element =
                createUniqueFileDefaultExtension(pdfDir, baseName, extension, 8)
        }

        ToolConvert.PDF_TO_TXT -> {
            val extDir = Environment.getExternalStorageDirectory()
            val txtDir = File(extDir, "ConvertedD/TxtFiles").also { ensureDirectory(it) }
            outputFileHolder.element =
                createUniqueFileDefaultExtension(txtDir, baseName, extension, 8)
        }

        else -> {
            // 其他类型或未设置类型时不生成输出文件
        }
    }

    // 将文件操作放到 IO 调度器上
    withContext(Dispatchers.IO) {
        copyToolFileContinuation(owner, outputFileHolder)
    }
}
