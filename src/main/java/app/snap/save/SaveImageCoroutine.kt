/*
 * Saves the crop view's current bitmap as a JPEG named after value. On API 29 and up it inserts
 * into MediaStore; below that it writes a file in the public Pictures folder, and both branches
 * write through finishSave. The local uri acts as the success flag: if it stays null, a toast
 * coroutine runs on the main dispatcher; otherwise QueryDataPathJob turns it into a path on the IO
 * dispatcher and SnapDocOpenCoroutine is launched with that path.
 */
package app.snap.save

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import databinding.ActivitySnapBinding
import app.core.AppContext
import app.docs2.QueryDataPathJob
import com.torvozo.ui.snap.SnapDocActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import kotlin.coroutines.Continuation

@Suppress("DEPRECATION")
class SaveImageCoroutine(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val activity: SnapDocActivity,
    private val value: String
) : suspend (CoroutineScope) -> Unit {

    /** Launched by the name dialog's save button (DialogClickListener). */
    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    /**
     * When no bitmap is available, uri is never assigned, so the method goes straight to the toast
     * and returns.
     */
    suspend fun invokeSuspend() {
        val currentImageShare = (activity.viewBinding as ActivitySnapBinding).cropImageView.getCurrentImageShare()
        var uri: Uri? = null
        if (currentImageShare != null) {
            // Android 10+: save through MediaStore
            if (Build.VERSION.SDK_INT >= 29) {
                val contentResolver = AppContext.get().contentResolver
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, value)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }
                // insert can return null, in which case no stream is opened, finishSave writes
                // nothing and uri stays null.
                uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                val fileOutputStream = if (uri != null) contentResolver.openOutputStream(uri) else null
                finishSave(currentImageShare, fileOutputStream)
            } else {
                val file = File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES)
                if (!file.exists()) {
                    file.mkdirs()
                }
                // For value "scan1" this is Pictures/scan1.jpg; an existing file of that name is
                // opened without append, so its contents are replaced.
                val imageFile = File(file, "$value.jpg")
                val fileOutputStream = if (imageFile.exists()) {
                    FileOutputStream(imageFile)
                } else {
                    try {
                        imageFile.createNewFile()
                        FileOutputStream(imageFile, false)
                    } catch (e: Exception) {
                        null
                    }
                }
                // Nothing is saved or scanned when the file could not be created
                if (fileOutputStream != null) {
                    uri = Uri.fromFile(File(imageFile.absolutePath))
                    val intent = Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE").apply {
                        data = uri
                    }
                    AppContext.get().sendBroadcast(intent)
                    finishSave(currentImageShare, fileOutputStream)
                }
            }
        }
        // Copied to a val so the null check smart-casts it for the calls below.
        val savedUri = uri
        if (savedUri == null) {
            val mainDispatcher = Dispatchers.Main
            val showToast = SnapDocToastCoroutine(activity, null)
            withContext(mainDispatcher, showToast as suspend CoroutineScope.() -> Any?)
            return
        }
        // The job's result is cast to String, so any other result type throws ClassCastException
        // here.
        val dataPath = withContext(Dispatchers.IO, QueryDataPathJob(savedUri, null) as suspend CoroutineScope.() -> Any?) as String

        // A new scope is created for this launch, so the open coroutine is not tied to the scope
        // passed to invoke.
        CoroutineScope(Dispatchers.Main).launch(block = SnapDocOpenCoroutine(null, activity, dataPath) as suspend CoroutineScope.() -> Unit)
    }

    private fun finishSave(currentImageShare: Bitmap, stream: OutputStream?) {
        if (stream != null) {
            // Quality 100 is the top of the 0 to 100 JPEG range; the stream is then flushed and
            // closed here, so callers must not reuse it.
            currentImageShare.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        }
        stream?.flush()
        stream?.close()
    }
}
