/*
 * Writes the split result for inputFile into a new folder under the PDF folder, choosing the
 * output from currentSplit.type. Custom ranges give one file per range, a fixed range gives files
 * of N pages each, delete-page saves one copy without the listed pages, and all-page gives one
 * file per page. Invalid ranges, or a fixed range that is not a positive number, set the result to
 * false. The result then goes on the main thread to SplitDeleteContinuation with the screen's
 * lambda. Any exception that escapes, for example from loading the PDF, ends the call before that
 * handoff.
 */
package app.split

import app.storage.FileCreationKt
import com.pelvivik.alldocument.pdfreader.R
import com.torvozo.data.model.Range
import kotlin.jvm.internal.Ref
import app.ui.split.SplitActionLambda
import com.App
import com.torvozo.data.model.Split
import com.tom_roush.pdfbox.multipdf.PDFMergerUtility
import com.tom_roush.pdfbox.multipdf.Splitter
import com.tom_roush.pdfbox.pdmodel.PDDocument
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun SplitViewModel.splitExecuteCoroutine(
    updateRecyclerView: SplitActionLambda
) {
            // The folder name joins the localized split label, an underscore and the input's base
            // name, passed to the helper with the PDF folder.
            directorySplit = FileCreationKt.createUniqueFileDefaultExtension(
                FileCreationKt.getPdfFolder(),
                App.instance.getString(R.string.split_pdf) + "_" + inputFile.nameWithoutExtension, "", 4
            )

            // mkdir creates only the last level; if it fails, the later saves throw.
            if (!directorySplit.exists()) {
                directorySplit.mkdir()
            }

            var isSuccess = false

            when (currentSplit.type) {
                // Split option page range
                Split.Type.CUSTOM_RANGE -> {
                    // When the ranges are invalid, nothing is written and the result is false, but
                    // the folder made above stays.
                    if (isValidRanges(currentSplit.customRanges)) {
                        val pdf = PDDocument.load(inputFile, tag)
                        // Each range has its own file, for example a range from 2 to 5 on
                        // report.pdf gives report_2-5.pdf.
                        for (range in currentSplit.customRanges as ArrayList<Range>) {
                            val output = File(
                                directorySplit,
                                "${inputFile.nameWithoutExtension}_${range.startIndex}-${range.endIndex}.${inputFile.extension}"
                            )

                            // Any exception, including the checks below, skips only this range;
                            // the loop goes on to the next one.
                            try {
                                val pdfSplitter = Splitter()
                                val startPage = range.startIndex
                                if (startPage <= 0) {
                                    throw IllegalArgumentException("Start page is smaller than one")
                                }
                                pdfSplitter.setStartPage(startPage)
                                val endPage = range.endIndex
                                if (endPage <= 0) {
                                    throw IllegalArgumentException("End page is smaller than one")
                                }
                                pdfSplitter.setEndPage(endPage)
                                // The split length equals the range length, so the range is meant
                                // to come out as one document: a range from 2 to 5 gives 4. A
                                // range from 5 to 2 gives -2 and is rejected.
                                val splitAtPage = range.endIndex - range.startIndex + 1
                                if (splitAtPage <= 0) {
                                    throw IllegalArgumentException("Number of pages is smaller than one")
                                }
                                pdfSplitter.setSplitAtPage(splitAtPage)
                                // Every returned document is saved to the same output, so if
                                // several came back, only the last would remain.
                                for (doc in pdfSplitter.split(pdf)) {
                                    doc.save(output)
                                    doc.close()
                                }
                            } catch (e: Exception) { }
                        }
                        pdf.close()
                        isSuccess = true
                    } else {
                        isSuccess = false
                    }
                }

                Split.Type.FIXED_RANGE -> {
                    // fixedRange is text: "3" passes, while "0", "-1" or "abc" (read as 0) fail.
                    if ((currentSplit.fixedRange.toIntOrNull() ?: 0) > 0) {
                        val pdf = PDDocument.load(inputFile, tag)
                        val pdfSplitter = Splitter()
                        val pdfMerger = PDFMergerUtility()
                        // Splitter's default length of one page gives one document per page.
                        val listDoc = pdfSplitter.split(pdf)

                        // With 10 pages and N = 3, the chunks hold 3, 3, 3 and 1 pages and are
                        // saved as name_0 to name_3.
                        listDoc.chunked(currentSplit.fixedRange.toInt()).forEachIndexed { indexList, list ->
                            val output = File(
                                directorySplit,
                                inputFile.nameWithoutExtension + "_" + indexList + "." + inputFile.extension
                            )
                            // The chunk's first page document is the target, and the rest are
                            // appended to it in order.
                            val pdfx = list[0]

                            list.forEachIndexed { index, pdf ->
                                if (index > 0) {
                                    pdfMerger.appendDocument(pdfx, pdf)
                                }
                            }

                            pdfx.save(output)
                            pdfx.close()
                            // The appended documents are closed only after the target is saved,
                            // since PDFBox may still read from them while saving.
                            for (index in 1 until list.size) {
                                list[index].close()
                            }
                        }
                        pdf.close()
                        isSuccess = true
                    } else {
                        isSuccess = false
                    }
                }

                Split.Type.DELETE_PAGE -> {
                    if (isValidRanges(currentSplit.removeRanges)) {
                        val pdf = PDDocument.load(inputFile, tag)
                        // Ranges are 1-based and become 0-based indices: a range from 2 to 4 adds
                        // 1, 2 and 3.
                        val listOfPage = ArrayList<Int>()

                        (currentSplit.removeRanges as ArrayList<Range>).forEach { range ->
                            listOfPage.addAll((range.startIndex - 1 .. range.endIndex - 1))
                        }

                        // distinct stops overlapping ranges from removing a page twice, and
                        // descending order means each removal leaves the lower indices still to be
                        // removed unshifted.
                        val listRemoveDupe = listOfPage.distinct()
                        listRemoveDupe.sortedDescending().forEach { doc ->
                            try {
                                // An index past the last page is skipped.
                                pdf.removePage(doc)
                            } catch (e: IndexOutOfBoundsException) { }
                        }

                        pdf.save(
                            File(
                                directorySplit,
                                inputFile.nameWithoutExtension + "__remove." + inputFile.extension
                            )
                        )

                        pdf.close()
                        isSuccess = true
                    } else {
                        isSuccess = false
                    }
                }

                Split.Type.ALL_PAGE -> {
                    // This case has no validation, and a load failure here escapes the call.
                    val pdf = PDDocument.load(inputFile, tag)
                    val pdfSplitter = Splitter()
                    var index = 0

                    // Files take a 0-based prefix, for example 0_report.pdf for the first page.
                    for (doc in pdfSplitter.split(pdf)) {
                        doc.save(
                            File(
                                directorySplit,
                                index.toString() + "_" +
                                inputFile.nameWithoutExtension + "." + inputFile.extension
                            )
                        )

                        doc.close()
                        index++
                    }

                    pdf.close()
                    isSuccess = true
                }
            }

            // The result is wrapped in a BooleanRef because SplitDeleteContinuation takes it in
            // that form.
            withContext(Dispatchers.Main) {
                val flag = Ref.BooleanRef()
                flag.element = isSuccess
                SplitDeleteContinuation(this@splitExecuteCoroutine, flag, updateRecyclerView, null).invokeSuspend(Unit)
            }
}
