/*
 * Makes sure ConvertedD/ScanPdf exists as a folder on external storage, then hands it to
 * FileScanner, which appends every PDF beneath it to the caller's list.
 */
package scan

import android.os.Environment
import app.model2.FileMeta
import java.io.File

class ScanPdfCoroutine(
    private val scanner: FileScanner,
    private val files: ArrayList<FileMeta>
) {
    suspend fun run() {
        val file = java.io.File(
            Environment.getExternalStorageDirectory(),
            "ConvertedD/ScanPdf"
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
        scanner.collectPdfs(files, file)
    }
}
