/*
 * Handles the buttons of the PDF viewer screen. Each instance is bound to one action code, and
 * invoking it runs that code's branch against state held on the activity, such as docFile, fileUri
 * and preferences. Several branches need docFile to have been resolved first, and fall back to a
 * toast or the raw uri when it is null.
 */
package app.pdfview

import android.graphics.Bitmap
import android.graphics.Canvas
import android.print.PrintAttributes
import android.print.PrintManager
import android.widget.RelativeLayout
import app.binding2.ViewPdfBinding
import app.dialog.OptionFileDialog
import app.docs.PdfPrintAdapter
import app.docs2.DocFileProvider
import app.documents.HintPrintDialog
import prefs.PrefsHelper
import app.share.FileHelper
import app.share.ShareHelper
import app.util.AppUtils
import com.bumptech.glide.AppHelpers
import com.torvozo.ui.handlefile.view.ViewPdfActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import androidx.core.os.bundleOf
import com.tom_roush.pdfbox.io.MemoryUsageSetting
import com.tom_roush.pdfbox.pdmodel.PDDocument

/**
 * clickAction picks the branch in invoke, and the argument passed to invoke is ignored.
 */
public class PdfClickListener(
   val activity: ViewPdfActivity,
   val clickAction: Int
): (Any?) -> Unit {

   override fun invoke(arg: Any?) {
      when (this.clickAction) {
         // Code 0 opens the uri in edit mode and passes docFile even while it is still null.
         0 -> {
            val uriFile = this.activity.fileUri
            AppUtils.openDocument(this.activity, uriFile, editMode = true, docFile = this.activity.docFile)
         }
         1 -> {
            // Code 1 records that the PDF finished loading and hides the shimmer, and the cast
            // assumes the binding is a ViewPdfBinding.
            this.activity.isPdfLoaded = true
            val layoutShimmer = (this.activity.viewBinding as ViewPdfBinding).shimmerLayout
            AppHelpers.gone(layoutShimmer)
         }
         2 -> {
            val docFile = this.activity.docFile
            if (docFile != null) {
               // The options dialog gets the document as JSON plus the activity's view options,
               // and is_lib_bundle is always true on this path.
               val docFileJson = DocFileProvider.toJson(docFile)
               val options = this.activity.viewOptions
               val dialog = OptionFileDialog()
               dialog.arguments = bundleOf(
                  "docFileJson" to docFileJson,
                  "view_file_option_bundle" to options,
                  "is_lib_bundle" to true
               )
               AppUtils.showDialogSafely(this.activity, dialog)
            } else {
               AppUtils.showToast(this.activity, 2131886868)
            }
         }
         3 -> {
            if (this.activity.docFile != null) {
               try {
                  val path = this.activity.docFile!!.file
                  val file = File(path)
                  // first_print defaults to false, so the flag is false until the hint branch has
                  // run once.
                  if (this.activity.sharedPref.preferences.getBoolean("first_print", false)) {
                     val context = this.activity
                     // The page count comes from loading the file in main memory only, and use
                     // closes the document before the print job starts.
                     val pageCount = PDDocument.load(file, "", MemoryUsageSetting.setupMainMemoryOnly()).use { it.numberOfPages }
                     (context.getSystemService("print") as PrintManager)
                        .print(
                           file.name,
                           PdfPrintAdapter(this.activity, file, pageCount),
                           PrintAttributes.Builder().build()
                        )!!
                  } else {
                     // The first print request shows the hint dialog instead of printing
                     PrefsHelper.putBoolean(this.activity.sharedPref.preferences, "first_print", true)
                     val docFile = this.activity.docFile!!
                     val dialog = HintPrintDialog()
                     dialog.arguments = bundleOf(
                        "docFileJson" to DocFileProvider.toJson(docFile),
                        "bundle_change_to_print" to true
                     )
                     AppUtils.showDialogSafely(this.activity, dialog)
                  }
               } catch (e: Exception) {
                  // Any exception while loading, printing or showing the hint ends in the same
                  // toast as having no document.
                  AppUtils.showToast(
                     this.activity, this.activity.getString(2131886327)
                  )
               }
            } else {
               AppUtils.showToast(this.activity, this.activity.getString(2131886327))
            }
         }
         4 -> {
            val docFile = this.activity.docFile
            if (docFile != null) {
               // Sharing prefers the resolved local file and falls back to the raw uri.
               ShareHelper.shareFile(this.activity, File(docFile.file))
            } else {
               ShareHelper.shareUri(this.activity, this.activity.fileUri)
            }
         }
         5 -> {
            val layout = this.activity.findViewById<RelativeLayout>(2131363128)

            var bitmap: Bitmap? = null
            try {
               // The size comes from the layout's last measurement, so an unmeasured layout gives
               // 0 and createBitmap throws, and a missing layout throws at the !! check. Both
               // cases land in the catch.
               bitmap = Bitmap.createBitmap(layout!!.measuredWidth, layout.measuredHeight, Bitmap.Config.ARGB_8888)
               layout.draw(Canvas(bitmap))
            } catch (e: Exception) {
               bitmap = null
            }

            // bitmap is null when creating or drawing it failed.
            if (bitmap != null) {
               // Saving runs on IO, then the OpenPdfCoroutine body for the saved file runs on
               // Main.
               CoroutineScope(Dispatchers.IO).launch {
                  val file = FileHelper.saveBitmap(bitmap, 4)
                  withContext(Dispatchers.Main) {
                     (OpenPdfCoroutine(activity, file, null) as suspend CoroutineScope.() -> Unit).invoke(this)
                  }
               }
            } else {
               AppUtils.showToast(this.activity, 2131886288)
            }
         }
         else -> {
            // Any code outside 0 to 5 acts as a back press.
            this.activity.onBackPressed()
         }
      }
   }
}
