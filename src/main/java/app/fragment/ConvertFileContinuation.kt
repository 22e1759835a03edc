/*
 * Finishes a tool run on the main thread by opening the produced file or, for PDF compression,
 * showing a result dialog with the original and compressed details. It then starts a document
 * scan, looks up the saved file's display name on the IO dispatcher and posts it as a SaveAsEvent
 * on the default EventBus. It is reached from copyToolFileContinuation after the output has been
 * copied into fileHolder.element.
 */
package app.fragment

import android.net.Uri
import app.dialog.CompressResultFragment
import app.docs2.DocFileProvider
import app.docs2.DisplayNameCoroutine
import kotlinx.coroutines.CoroutineScope
import app.event.SaveAsEvent
import app.util.AppUtils
import app.util2.CommonUtils
import app.util3.FileUtils2
import com.torvozo.data.model.ToolConvert
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import androidx.core.os.bundleOf

suspend fun convertFileContinuation(
    owner: ToolsFragment,
    fileHolder: Ref.ObjectRef<File>
) {
    // 根据转换工具类型决定打开文件或显示压缩结果
    val convertType = owner.viewModel.toolFile?.type
    if (convertType != ToolConvert.PDF_COMPRESS) {
        // 非压缩工具：打开生成的文件
        val host = owner.hostActivity
        val newFile = fileHolder.element
        val docFile = DocFileProvider.toDocFile(newFile)
        AppUtils.openDocumentFromFile(host, docFile, 14)
    } else {
        // 针对 PDF 压缩：显示结果对话框
        val sourceFile = owner.viewModel.outputFile
        // This is null when the view model has no output file, and the bundle then carries a null
        // size.
        val compressedSize: Float? = sourceFile?.let { FileUtils2.fileSizeKb(it) }

        val newUri = Uri.fromFile(fileHolder.element)
        // The !! throws if no source document was set, so a compression result needs a docFile.
        val originFile = owner.viewModel.docFile!!
        // The view model's fileSize value goes into the dialog under the origin size key.
        val sizeLimitMb = owner.viewModel.fileSize

        val fragment = CompressResultFragment()
        val pairs = arrayOf(
            "uri_new_file" to newUri,
            "file_origin" to originFile,
            "size_file_origin" to sizeLimitMb,
            "size_file_compressed" to compressedSize
        )
        fragment.setArguments(bundleOf(*pairs))
        CommonUtils.showDialogOnce(owner, fragment)
    }

    // The scan runs on both paths, after the file has been opened or the dialog shown.
    DocFileProvider.startScan()

    // 在 IO 调度器上取得名称后通过 EventBus 发送事件
    val savedUri = Uri.fromFile(fileHolder.element)
    @Suppress("UNCHECKED_CAST")
    val displayName = withContext(Dispatchers.IO, DisplayNameCoroutine(savedUri, null) as suspend CoroutineScope.() -> String)
    EventBus.getDefault().post(SaveAsEvent(displayName))
}
