package app.convert

import androidx.appcompat.app.AppCompatActivity
import app.docs2.DocFileProvider
import com.artifex.solib.ArDkLib
import com.artifex.sonui.editor.SODocSessionS
import com.artifex.sonui.editor.SOFileDatabaseS
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ConvertViewModel.openDocument(
    context: AppCompatActivity,
    item: File,
    itemLiveData: (Any?) -> Unit
) {
    // If opening or saving the document fails with any exception (the SDK cannot convert it), the
    // same callback is passed to startBatch, which converts through the service.
    try {
        sqlDatabase = SOFileDatabaseS.getDatabase()
        soDocument = ArDkLib.getLibraryForPath(context, item.path)
        val sessionS = SODocSessionS(context, soDocument)
        sessionS.open(item.path)
        sessionS.fileState = sqlDatabase.stateForPath(item.path, false)
        // Internal path without its extension; stays null when the session has no state or path
        val temp = sessionS.fileState?.let {
            // Cut at the last dot. If internalPath has no dot, lastIndexOf returns -1 and substring
            // throws. That case ends in the catch below.
            it.internalPath?.substring(0, it.internalPath.lastIndexOf("."))
        }
        val mpath: String = temp + ".pdf"
        withContext(Dispatchers.IO) {
            // The SDK writes the PDF and then hands the file (or null) to itemLiveData.
            ConversionTask(sessionS, mpath, this@openDocument, itemLiveData, 0).run()
        }
    } catch (e: Exception) {
        // The SDK's job is over: the service's job takes its place (startBatch only starts one while none runs).
        DocFileProvider.scanning = false
        ConvertViewModel.startBatch(this, itemLiveData)
    }
}
