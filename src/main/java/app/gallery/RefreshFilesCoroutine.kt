/*
 * Reloads the scanned-images list. It returns early if the view model reports loading; otherwise
 * it clears the items, then on the IO dispatcher reads the image files in the saved directory and
 * turns each into a DocFile. It keeps the files whose name contains the search text, ignoring
 * case, and sorts them by the filter's type and direction. The filter is saved on the view model
 * and in shared preferences before filtering. Any exception during filtering or sorting is
 * swallowed, and refreshItems runs afterwards either way.
 */
package app.gallery

import app.convert.SortComparator
import app.docs2.DocFileProvider
import com.torvozo.data.model.DocFile
import com.torvozo.data.model.Filter
import app.model2.SavedKey
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Locale

suspend fun refreshFiles(scanViewModel: ScanViewModel, filter: Filter) {
    // Returns without touching the list when a load is already marked in progress; a null loading
    // value does not block.
    if (scanViewModel.isLoading.value == true) {
        return
    }

    scanViewModel.clearItems()

    return withContext(Dispatchers.IO) {
        val list: MutableList<DocFile> = ArrayList<DocFile>()
        @Suppress("UNCHECKED_CAST")
        val items = scanViewModel.items as ArrayList<DocFile>

        val dir = (scanViewModel.scannedImage as SavedKey).key
        // A missing or unreadable directory makes listFiles return null, which yields an empty
        // list rather than an error.
        val paths = File(dir).listFiles(ImageFileFilter())?.map { it.absolutePath } ?: listOf()
        for (item in paths) {
            list.add(DocFileProvider.toDocFile(File(item)))
        }

        try {
            scanViewModel.filter = filter
            scanViewModel.sharedPref.setPageDocFilter(filter)
            items.clear()
            // An empty textSearch keeps every file, since every string contains the empty string.
            items.addAll(
                list.filter {
                    it.fileName.lowercase(Locale.ROOT).contains(
                        filter.textSearch.lowercase(Locale.ROOT),
                        false
                    )
                })

            when (scanViewModel.filter.type) {
                Filter.Type.FILE_NAME -> {
                    val fileStringProducer = String.CASE_INSENSITIVE_ORDER
                    when (scanViewModel.filter.sort) {
                        Filter.Sort.ASC -> {
                            // Ascending names use comparator mode 0 and every other sort value
                            // uses mode 1, both over case-insensitive string order.
                            items.sortWith(
                                DocFileComparator(
                                    fileStringProducer,
                                    0
                                )
                            )
                        }

                        else -> {
                            items.sortWith(
                                DocFileComparator(
                                    fileStringProducer,
                                    1
                                )
                            )
                        }
                    }
                }

                Filter.Type.TIME -> {
                    when (scanViewModel.filter.sort) {
                        Filter.Sort.ASC -> {
                            // Sorting is skipped for zero or one item; TIME uses SortComparator 4
                            // for ascending and 6 otherwise.
                            if (items.size > 1) {
                                items.sortWith(SortComparator(4))
                            }
                        }

                        else -> {
                            if (items.size > 1) {
                                items.sortWith(SortComparator(6))
                            }
                        }
                    }
                }

                Filter.Type.SIZE -> {
                    if (items.size > 1) {
                        // SIZE uses 17 for ascending and 18 for any other sort value.
                        items.sortWith(SortComparator(if (scanViewModel.filter.sort == Filter.Sort.ASC) 17 else 18))
                    }
                }

                Filter.Type.FAVORITE_TIME -> {
                    when (scanViewModel.filter.sort) {
                        Filter.Sort.ASC -> {
                            if (items.size > 1) {
                                items.sortWith(SortComparator(5))
                            }
                        }

                        else -> {
                            if (items.size > 1) {
                                items.sortWith(SortComparator(7))
                            }
                        }
                    }
                }
            }
        } catch (ignored: Exception) {
        }

        // Runs even after a swallowed exception, so the view model is refreshed with whatever
        // items were left.
        scanViewModel.refreshItems()
    }
}

/**
 * [refreshFiles] as a coroutine body for the Java callers (the scanned-images screen and its pull
 * to refresh), which launch it in the view model's scope.
 */
class RefreshFilesCoroutine(
    private val scanViewModel: ScanViewModel,
    private val filter: Filter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; the refresh runs in whatever context invoke is called from.
     */
    override suspend fun invoke(scope: CoroutineScope) = refreshFiles(scanViewModel, filter)
}
