/*
 * Emits LoadingState.SECOND and makes sure ConvertedD/ScanImage exists as a folder on external
 * storage. It then lets DataSourceImpl collect images from that folder into a list and emits the
 * list as ImagesSuccess.
 */
package scan

import android.os.Environment
import app.model2.FileMeta
import app.model2.ImagesSuccess
import app.model2.LoadingState
import app.model2.UiState
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

class ScanImageCoroutine(private val helper: DataSourceImpl) {
    suspend fun run(collector: FlowCollector<UiState>) {
        collector.emit(LoadingState.SECOND)
        val list = java.util.ArrayList<FileMeta>()
        val file = java.io.File(
            Environment.getExternalStorageDirectory(),
            "ConvertedD/ScanImage"
        )
        if (!file.exists()) {
            file.mkdirs()
        }
        // Replace a plain file that blocks the folder path
        if (!file.exists()) {
            file.mkdirs()
        } else if (!file.isDirectory) {
            if (file.canWrite()) {
                file.delete()
                file.mkdirs()
            }
        }
        // If the folder is still missing or unreadable, collection is skipped and an empty
        // ImagesSuccess is emitted.
        if (file.exists() && file.canRead()) {
            helper.collectImages(file, list)
        }
        collector.emit(ImagesSuccess(list))
    }
}
