/*
 * Finds every DocFile item in the adapter whose path equals the activity's current file and runs
 * SelectFileContinuation for each one on the main dispatcher.
 */
package app.selection

import com.torvozo.data.model.DocFile
import com.torvozo.ui.home.page.detail.selection.SelectActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 遍历适配器中的文件，对路径与 [SelectActivity] 当前文件相同的项，
 * 在主线程调度器上调用 `selectFileContinuation`。
 */
suspend fun selectFileContinuation2(activity: SelectActivity) {
    val adapter = activity.adapter

    for (file in adapter.getDataItems().filterIsInstance<DocFile>()) {
        if (file.getFile() == activity.file?.getFile()) {
            // Each match waits for its main-thread step before the loop goes on, so duplicate
            // matches run one after another in list order.
            withContext(Dispatchers.Main) {
                SelectFileContinuation(file, activity, null).invoke(this, null)
            }
        }
    }
}
