package app.search2

import app.docs2.DocFileProvider
import app.docs2.DocTypes
import com.torvozo.data.model.DocFile
import com.torvozo.data.model.Filter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

suspend fun SearchViewModel.refreshDocs(filter: Filter, ) {
    // A refresh already running makes this call a no-op; the request is not queued.
    if (isLoading.value == true) return
    showLoading()
    withContext(Dispatchers.IO) {
        // screenId 1 to 6 picks one document type and tints the status bar with its colour; any
        // other id lists all files and leaves the colour unchanged.
        pendingState = when (screenId) {
            1 -> {
                statusBarColorState.value = DocTypes.wordType.colorBackgroundId
                DocTypes.wordType.files
            }

            2 -> {
                statusBarColorState.value = DocTypes.excelType.colorBackgroundId
                DocTypes.excelType.files
            }

            3 -> {
                statusBarColorState.value = DocTypes.pdfType.colorBackgroundId
                DocTypes.pdfType.files
            }

            4 -> {
                statusBarColorState.value = DocTypes.pptType.colorBackgroundId
                DocTypes.pptType.files
            }

            5 -> {
                statusBarColorState.value = DocTypes.txtType.colorBackgroundId
                DocTypes.txtType.files
            }

            6 -> {
                statusBarColorState.value = DocTypes.imageType.colorBackgroundId
                DocTypes.imageType.files

            }

            else -> {
                DocFileProvider.allFiles
            }
        }

        this@refreshDocs.filter = filter

        val t = filter.textSearch
        // An empty search keeps the whole list. Otherwise matching is a case-insensitive substring
        // test on the file name, lowercased with the root locale.
        if (t.length > 0) {
            pendingState = pendingState.filter {
                it.fileName.lowercase(Locale.ROOT)
                    .contains(t.lowercase(Locale.ROOT))
            } as ArrayList<DocFile>
        }

        preferences.value = filter
        withContext(Dispatchers.Main) {
            hideLoading()
        }
    }
}
