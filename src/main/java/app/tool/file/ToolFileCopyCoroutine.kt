package app.tool.file

import app.docs2.DocTypes
import com.torvozo.data.model.DocType
import com.torvozo.ui.toolpremium.ToolFileActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun ToolFileActivity.toolFileCopy(file: File?) {
    val source = viewModel.outputFile!!
    // Throws if viewModel.outputFile or the target is null. copyTo does not overwrite, so an existing
    // target throws.
    source.copyTo(file!!)
    DocTypes.TYPES.forEach { type ->
        if ((type as DocType).extensionFile.contains(viewModel.outputFile?.extension)) {
            // A matching type has no further effect here
        }
    }

    // The result step shows UI, so it must run on Main.
    withContext(Dispatchers.Main) {
        toolFileResult(file)
    }
}
