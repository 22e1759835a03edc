/*
 * Resolves the activity's document from its uri on the IO dispatcher and stores the result on the
 * activity. On success it marks the file loaded and may show a toast. On failure it hides the
 * theme image and disables both action views.
 */
package app.pdfview

import app.docs2.DocFileProvider
import app.util.AppUtils
import com.bumptech.glide.AppHelpers
import com.torvozo.ui.handlefile.view.ViewDocumentActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadDocumentFile(activity: ViewDocumentActivity) {
    // An already-set docFile makes the call a no-op, so repeated calls never resolve twice.
    if (activity.docFile != null) {
        return
    }
    val uri = activity.uri!!
    activity.docFile = withContext(Dispatchers.IO) {
        DocFileProvider.resolveDocFromUri(uri, activity)
    }
    if (activity.docFile != null) {
        activity.isFileLoaded = true
        if (activity.notifyWhenLoaded) {
            AppUtils.showToast(activity, 2131886321)
        }
    }

    // Without a loaded document the actions are greyed out and disabled
    if (activity.docFile == null) {
        val imageViewTheme = activity.imageViewTheme
        if (imageViewTheme != null) {
            AppHelpers.gone(imageViewTheme)
        }

        activity.actionView?.alpha = 0.3F
        activity.actionView?.isEnabled = false

        activity.secondActionView?.alpha = 0.3F
        activity.secondActionView?.isEnabled = false
    }
}
