/*
 * Reloads the search view model's results for its current screen, then narrows them by the
 * filter's search text. The work runs on the IO dispatcher, so LiveData updates go through
 * postValue; only hideLoading switches back to Main.
 */
package app.search2

import app.docs2.DocFileProvider
import app.docs2.DocTypes
import com.torvozo.data.model.DocFile
import com.torvozo.data.model.Filter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

suspend fun SearchViewModel.refreshDocs(filter: Filter, ) {
    // A refresh that starts while isLoading is true returns at once and is dropped.
    if (isLoading.value == true) return
    showLoading()
    withContext(Dispatchers.IO) {
        // Screen ids 1 to 6 each pick one document type and post its background color for the
        // status bar. Any other id shows every file and leaves the color unchanged.
        searchResults = when (screenId) {
            1 -> {
                statusBarColorState.postValue(DocTypes.WORD.colorBackgroundId)
                DocTypes.WORD.files
            }

            2 -> {
                statusBarColorState.postValue(DocTypes.EXCEL.colorBackgroundId)
                DocTypes.EXCEL.files
            }

            3 -> {
                statusBarColorState.postValue(DocTypes.PDF.colorBackgroundId)
                DocTypes.PDF.files
            }

            4 -> {
                statusBarColorState.postValue(DocTypes.POWERPOINT.colorBackgroundId)
                DocTypes.POWERPOINT.files
            }

            5 -> {
                statusBarColorState.postValue(DocTypes.TEXT.colorBackgroundId)
                DocTypes.TEXT.files
            }

            6 -> {
                statusBarColorState.postValue(DocTypes.IMAGE.colorBackgroundId)
                DocTypes.IMAGE.files

            }

            else -> {
                DocFileProvider.allFiles
            }
        }

        this@refreshDocs.filter = filter

        val t = filter.textSearch
        // Matching is a case-insensitive substring test using Locale.ROOT, so "rep" keeps
        // "Report.pdf". An empty text keeps the list as loaded.
        if (t.length > 0) {
            searchResults = (searchResults as List<DocFile>).filter {
                it.fileName.lowercase(Locale.ROOT)
                    .contains(t.lowercase(Locale.ROOT))
            } as ArrayList<DocFile>
        }

        filterState.postValue(filter)
        withContext(Dispatchers.Main) {
            hideLoading()
        }
    }
}
