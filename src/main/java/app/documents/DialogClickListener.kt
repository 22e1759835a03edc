/*
 * Handles button clicks in the hint/print dialog, choosing the action from the method index given
 * at construction. With method 0, the pager steps forward one page while dismissCount is below 3.
 * At 3 the dialog closes, and if changeToPrint is set it first sends the dialog's PDF to the
 * system print service. Any other method only closes the dialog.
 */
package app.documents

import android.content.Context
import android.print.PrintAttributes
import android.print.PrintManager
import android.util.Log
import android.view.View
import app.docs.PdfPrintAdapter
import app.ui2.BaseActivity2
import com.artifex.sonui.editor.BaseActivity
import com.tom_roush.pdfbox.io.MemoryUsageSetting
import com.tom_roush.pdfbox.pdmodel.PDDocument
import java.io.File
import java.io.IOException

class DialogClickListener(val dialog: HintPrintDialog, val method: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (method) {
            0 -> {
                try {
                    // dismissCount acts as the current pager position: 0 to 2 step forward one
                    // page, 3 is the last step, and larger values do nothing.
                    val pos = dialog.dismissCount
                    if (pos == 3) {
                        if (dialog.changeToPrint) {
                            val file = File(dialog.docFile.file)
                            val baseActivity = dialog.requireActivity()
                            // Uses the activity itself when it is a BaseActivity2, or else the
                            // primaryBaseActivity of a BaseActivity; any other activity type
                            // throws ClassCastException, which the IOException handler does not
                            // catch.
                            val context = if (baseActivity is BaseActivity2) {
                                baseActivity
                            } else {
                                (baseActivity as BaseActivity).primaryBaseActivity
                            }
                            // Opens the PDF only to count its pages, keeping buffers in main
                            // memory; use closes the document again before the print job starts.
                            val pageCount =
                                PDDocument.load(file, "", MemoryUsageSetting.setupMainMemoryOnly())
                                    .use { it.numberOfPages }
                            (context?.getSystemService(Context.PRINT_SERVICE) as PrintManager)
                                .print(
                                    file.name, PdfPrintAdapter(
                                        dialog.requireContext(),
                                        file, pageCount
                                    ), PrintAttributes.Builder().build()
                                )
                        }
                        dialog.dismiss()
                    } else if (pos < 3) {

                        Log.d("initListener", "initListener: " + pos)
                        dialog.binding.pager.setCurrentItem(dialog.dismissCount + 1)
                    }
                } catch (e: IOException) {
                    dialog.dismiss()
                }


            }
            else -> {
                dialog.dismiss()
            }
        }
    }
}
