/*
 * Copies the tool's output file to the path held in fileHolder, then hands off to
 * convertFileContinuation on the main dispatcher. Both files must be set, because the !! operators
 * throw on null.
 */
package app.fragment

import java.io.File
import app.docs2.DocTypes
import com.torvozo.data.model.DocType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

suspend fun copyToolFileContinuation(
    owner: ToolsFragment,
    fileHolder: Ref.ObjectRef<File>
) {
    val sourceFile = owner.viewModel.outputFile
    // copyTo without overwrite fails if the target already exists, so the caller must supply a
    // free name.
    sourceFile!!.copyTo(fileHolder.element!!)

    // 遍历所有文档类型，传入其扩展名列表和源文件的扩展名
    for (docType in DocTypes.TYPES as ArrayList<DocType>) {
        docType.getExtensionFile().contains(
            owner.viewModel
                .outputFile
                ?.extension
        )
    }

    // 切换到主线程调度器
    withContext(Dispatchers.Main) {
        convertFileContinuation(owner, fileHolder)
    }
}
