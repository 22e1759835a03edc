/*
 * Writes the bitmap to a file through FileHelper, then runs the ShowInterstitialCoroutine body
 * built from the activity and that file.
 */
package app.pdfview

import android.graphics.Bitmap
import app.share.FileHelper
import com.torvozo.ui.handlefile.view.ViewDocumentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun saveDocumentBitmap(
    bitmap: Bitmap,
    activity: ViewDocumentActivity
) {
    val file = FileHelper.saveBitmap(bitmap, 4)
    // The save runs on the caller's dispatcher, and only the follow-up body moves to Main.
    withContext(Dispatchers.Main) {
        (ShowInterstitialCoroutine(
            activity,
            file, null
        ) as suspend CoroutineScope.() -> Any?)(this)
    }
}
