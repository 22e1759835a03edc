package app.gallery

import app.convert.SortComparator
import app.docs2.DocFileProvider
import com.torvozo.data.model.DocFile
import com.torvozo.data.model.Filter
import com.torvozo.ui.handlefile.scan.stores.scanned.model.ScannedImages
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Locale

suspend fun refreshFiles(scanViewModel: ScanViewModel, filter: Filter) {
    // Returns without clearing or reloading anything while loading is true.
    if (scanViewModel.loading.value == true) {
        return
    }

    // Items are cleared on the caller's context before the work moves to IO.
    scanViewModel.clearItems()

    return withContext(Dispatchers.IO) {
        val list: MutableList<DocFile> = ArrayList<DocFile>()

        val dir = (scanViewModel.scannedImage as ScannedImages).label
        // listFiles returns null for a missing or unreadable directory, so the result is an empty
        // list rather than an error.
        val items = File(dir).listFiles(ImageFileFilter())?.map { it.absolutePath } ?: listOf()
        for (item in items) {
            list.add(DocFileProvider.toDocFile(File(item)))
        }

        // The filter is stored and saved before sorting. Any exception here stops filtering or
        // sorting, but refreshItems below still runs.
        try {
            scanViewModel.filter = filter
            scanViewModel.sharedPref.setPageDocFilter(filter)
            scanViewModel.items.clear()
            scanViewModel.items.addAll(
                list.filter {
                    // This is a case-insensitive substring match in the ROOT locale, so an empty
                    // search text keeps every file.
                    it.fileName.lowercase(Locale.ROOT).contains(
                        filter.textSearch.lowercase(Locale.ROOT),
                        false
                    )
                })

            when (scanViewModel.filter.type) {
                Filter.Type.FILE_NAME -> {
                    val fileStringProducer = String.CASE_INSENSITIVE_ORDER
                    // Every sort value other than ASC takes the else branch. Only the comparator's
                    // second argument differs, 0 or 1.
                    when (scanViewModel.filter.sort) {
                        Filter.Sort.ASC -> {
                            scanViewModel.items.sortWith(
                                DocFileComparator(
                                    fileStringProducer,
                                    0
                                )
                            )
                        }

                        else -> {
                            scanViewModel.items.sortWith(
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
                            // Sorting is skipped for zero or one item.
                            if (scanViewModel.items.size > 1) {
                                scanViewModel.items.sortWith(SortComparator(4))
                            }
                        }

                        else -> {
                            if (scanViewModel.items.size > 1) {
                                scanViewModel.items.sortWith(SortComparator(6))
                            }
                        }
                    }
                }

                Filter.Type.FAVORITE_TIME -> {
                    when (scanViewModel.filter.sort) {
                        Filter.Sort.ASC -> {
                            if (scanViewModel.items.size > 1) {
                                scanViewModel.items.sortWith(SortComparator(5))
                            }
                        }

                        else -> {
                            if (scanViewModel.items.size > 1) {
                                scanViewModel.items.sortWith(SortComparator(7))
                            }
                        }
                    }
                }
            }
        } catch (ignored: Exception) {
        }

        // Runs even when filtering or sorting threw, so the view shows whatever items currently
        // holds.
        scanViewModel.refreshItems()
    }
}
