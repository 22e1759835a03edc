/*
 * Rebuilds the view model's eight file lists from snapshots of the provider's lists, keeping names
 * that contain the search text, then sorts and publishes them. The filter is stored on the view
 * model and in shared preferences first, and the sort reads it back from there. Copying, filtering
 * and sorting run on the IO dispatcher. The publish step FileListLoadContinuation runs on the main
 * dispatcher inside that block, so the function resumes only after publishing. The flags reloading
 * and reloadAgain collapse calls made during a run into a single follow-up run, and ReloadIfIdle
 * wraps the function as a suspend lambda.
 */
package app.doclist

import app.convert.SortComparator
import app.docs2.DocFileProvider
import app.docs2.DocTypes
import app.gallery.DocFileComparator
import com.torvozo.data.model.DocFile
import com.torvozo.data.model.Filter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

suspend fun reloadIfIdle(
    viewModel: FileListViewModel,
    filter: Filter
) {
    // A load already in progress makes this return without touching the lists; a null value counts
    // as idle. isLoading is posted, so the main-thread flag "reloading" guards too, and the request
    // is remembered: the scan may have published newer lists since the running load copied its own.
    if (viewModel.isLoading.value == true || viewModel.reloading) {
        viewModel.reloadAgain = true
        return
    }
    // No suspension point lies between the check above and this assignment, so calls on the same
    // thread cannot both pass the check.
    viewModel.reloading = true

    viewModel.showLoading()

    withContext(Dispatchers.IO) {
        // ArrayList(...) copies each provider list, so the passes below iterate fixed snapshots
        // even if the sources change during this load.
        val allFiles = ArrayList(DocFileProvider.allFiles)
        val pdfType = ArrayList(DocTypes.PDF.files)
        val wordType = ArrayList(DocTypes.WORD.files)
        val excelType = ArrayList(DocTypes.EXCEL.files)
        val pptType = ArrayList(DocTypes.POWERPOINT.files)
        val txtType = ArrayList(DocTypes.TEXT.files)
        val hwpType = ArrayList(DocTypes.HWP.files)
        // Screenshots (images found in screenshot folders) for the screenshot tab.
        val imageType = ArrayList(DocTypes.IMAGE.files)

        // Stored before filtering because the sort below reads viewModel.filter rather than the
        // parameter, and a follow-up reload reuses this stored value.
        viewModel.filter = filter
        viewModel.sharedPref.setPageDocFilter(filter)

        // The loops below only append, so without this clear the previous load's entries would
        // remain and any that match again would appear twice.
        with(viewModel) {
            files.clear()
            filteredFiles.clear()
            selectedFiles.clear()
            favoriteFiles.clear()
            recentFiles.clear()
            pendingFiles.clear()
            pageKeys.clear()
            screenshotFiles.clear()
        }

        // Both name and search text are lowercased, so matching ignores case: with textSearch
        // "Rep", "Q3 Report.pdf" becomes "q3 report.pdf", contains "rep" and is kept, while
        // "notes.txt" is dropped.
        for (docFile in allFiles as ArrayList<DocFile>) {
            if (docFile.fileName.lowercase().contains(filter.textSearch.lowercase(), false)) {
                viewModel.files.add(docFile)
            }
        }
        // Each type snapshot fills its own list: PDF into filteredFiles, WORD into selectedFiles,
        // EXCEL into favoriteFiles, POWERPOINT into recentFiles, TEXT into pendingFiles, HWP into
        // pageKeys and IMAGE into screenshotFiles, while files holds the matches from allFiles.
        for (docFile in pdfType) {
            if (docFile.fileName.lowercase().contains(filter.textSearch.lowercase(), false)) {
                viewModel.filteredFiles.add(docFile)
            }
        }
        for (docFile in wordType) {
            if (docFile.fileName.lowercase().contains(filter.textSearch.lowercase(), false)) {
                viewModel.selectedFiles.add(docFile)
            }
        }
        for (docFile in excelType) {
            if (docFile.fileName.lowercase().contains(filter.textSearch.lowercase(), false)) {
                viewModel.favoriteFiles.add(docFile)
            }
        }
        for (docFile in pptType) {
            if (docFile.fileName.lowercase().contains(filter.textSearch.lowercase(), false)) {
                viewModel.recentFiles.add(docFile)
            }
        }
        for (docFile in txtType) {
            if (docFile.fileName.lowercase().contains(filter.textSearch.lowercase(), false)) {
                viewModel.pendingFiles.add(docFile)
            }
        }
        for (docFile in hwpType) {
            if (docFile.fileName.lowercase().contains(filter.textSearch.lowercase(), false)) {
                viewModel.pageKeys.add(docFile)
            }
        }
        for (docFile in imageType) {
            if (docFile.fileName.lowercase().contains(filter.textSearch.lowercase(), false)) {
                viewModel.screenshotFiles.add(docFile)
            }
        }

        // listOf holds the view model's own lists, not copies, so sortWith below reorders them in
        // place.
        val arrayList = listOf(
            viewModel.files,
            viewModel.filteredFiles,
            viewModel.selectedFiles,
            viewModel.favoriteFiles,
            viewModel.recentFiles,
            viewModel.pendingFiles,
            viewModel.pageKeys,
            viewModel.screenshotFiles
        )

        // Any exception from a comparator is caught here, so the lists, sorted or not, still reach
        // the publish step below.
        try {
            // Each branch picks one comparator when sort is ASC and another otherwise; for example
            // SIZE with any non-ASC sort orders every list of two or more entries with
            // SortComparator(18). A type without a branch leaves lists in snapshot order.
            when (viewModel.filter.type) {
                // Unlike the other branches, this one sorts lists of every length, passing
                // String.CASE_INSENSITIVE_ORDER to DocFileComparator with 3 for ASC and 2
                // otherwise.
                Filter.Type.FILE_NAME-> {
                    if (viewModel.filter.sort == Filter.Sort.ASC) {
                        for (docs in arrayList) {
                            docs.sortWith(
                                DocFileComparator(String.CASE_INSENSITIVE_ORDER, 3)
                            )
                        }
                    } else {
                        for (docs in arrayList) {
                            docs.sortWith(
                                DocFileComparator(String.CASE_INSENSITIVE_ORDER, 2)
                            )
                        }
                    }
                }
                Filter.Type.TIME -> {
                    if (viewModel.filter.sort == Filter.Sort.ASC) {
                        for (docs in arrayList) {
                            // Lists with zero or one entry are skipped, since there is nothing to
                            // reorder.
                            if (docs.size > 1) {
                                docs.sortWith(
                                    SortComparator(
                                        13
                                    )
                                )
                            }
                        }
                    } else {
                        for (docs in arrayList) {
                            if (docs.size > 1) {
                                docs.sortWith(
                                    SortComparator(
                                        14
                                    )
                                )
                            }
                        }
                    }
                }
                Filter.Type.FAVORITE_TIME -> {
                    if (viewModel.filter.sort == Filter.Sort.ASC) {
                        for (docs in arrayList) {
                            if (docs.size > 1) {
                                docs.sortWith(
                                    SortComparator(
                                        15
                                    )
                                )
                            }
                        }
                    } else {
                        for (docs in arrayList) {
                            if (docs.size > 1) {
                                docs.sortWith(
                                    SortComparator(
                                        16
                                    )
                                )
                            }
                        }
                    }
                }
                Filter.Type.SIZE -> {
                    if (viewModel.filter.sort == Filter.Sort.ASC) {
                        for (docs in arrayList) {
                            if (docs.size > 1) {
                                docs.sortWith(
                                    SortComparator(
                                        17
                                    )
                                )
                            }
                        }
                    } else {
                        for (docs in arrayList) {
                            if (docs.size > 1) {
                                docs.sortWith(
                                    SortComparator(
                                        18
                                    )
                                )
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // ignore
        }

        // Publishing switches to the main dispatcher while still inside the IO block, so the code
        // after this block runs only once publishing has returned.
        withContext(Dispatchers.Main) {
            FileListLoadContinuation(viewModel, null).invokeSuspend(Unit)
        }
    }
    // Cleared only after publishing, so calls made while the lists were being published are still
    // deferred through reloadAgain.
    viewModel.reloading = false
    // A request that came while this load ran is served now, with the filter as it is now.
    if (viewModel.reloadAgain) {
        // Reset before recursing, so a request arriving during the follow-up run schedules one
        // more run instead of being lost.
        viewModel.reloadAgain = false
        reloadIfIdle(viewModel, viewModel.filter)
    }
}

/**
 * [reloadIfIdle] as a coroutine body for the Java callers (search box, load-state handler), which
 * launch it in the view model's scope.
 */
class ReloadIfIdle(
    private val viewModel: FileListViewModel,
    private val filter: Filter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; the call just awaits reloadIfIdle with the view model and
     * filter given to the constructor.
     */
    override suspend fun invoke(scope: CoroutineScope) = reloadIfIdle(viewModel, filter)
}
