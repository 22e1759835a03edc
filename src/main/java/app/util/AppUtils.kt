package app.util

import com.torvozo.ui.handlefile.edit.EditDocumentActivity
import com.torvozo.ui.handlefile.view.hwp.HWPDocumentViewerActivity
import com.torvozo.ui.handlefile.view.ViewPdfActivity
import com.torvozo.ui.handlefile.view.ViewDocumentActivity
import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.OpenableColumns
import android.provider.Settings
import android.widget.Toast
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import app.doclist.DocListFragment2
import com.torvozo.data.model.DocFile
import java.io.File
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.docs2.DocTypes
import app.docs2.DocFileProvider
import app.docs2.ReindexDocs
import app.dialog.ActionCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.torvozo.R
import com.google.mlkit.vision.documentscanner.GmsDocumentScannerOptions
import com.google.mlkit.vision.documentscanner.GmsDocumentScanning

/**
 * App-wide helpers for screens: showing dialogs and toasts, storage access, opening documents
 * handed in from outside, the scanner, settings and the store page.
 */
object AppUtils {

    /**
     * Shows [dialog] on [activity] unless the activity is going away or has saved its state (a
     * commit would then throw), and unless a dialog of the same class is already showing.
     */
    @JvmStatic
    fun showDialogSafely(activity: FragmentActivity, dialog: DialogFragment) {
        if (activity.isFinishing || activity.isDestroyed) return
        val manager = activity.supportFragmentManager
        if (manager.isStateSaved) return
        val tag = dialog.javaClass.simpleName
        if (manager.findFragmentByTag(tag) != null) return
        dialog.show(manager, tag)
    }

    /** From API 30 all-files access, before it both legacy storage permissions. */
    @JvmStatic
    fun hasStoragePermissions(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= 30) return Environment.isExternalStorageManager()
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

    @JvmStatic
    fun showToast(context: Context, resId: Int) {
        Toast.makeText(context, context.getString(resId), Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showToast(context: Context, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    /**
     * Opens a document handed to the app (VIEW/SEND, or a copy of it) in the screen for its type:
     * PDF in the PDF viewer, HWP/HWPX in the HWP viewer, Word/Excel/PowerPoint/text in the
     * document editor. The type comes from the file name's extension (the display name for a
     * content URI). [callback] is told whether a screen was opened; an unknown type shows a
     * message instead.
     */
    @JvmStatic
    fun importDocumentUri(activity: Activity, uri: Uri, callback: ((Boolean) -> Unit)?) {
        val screen = viewerFor(displayName(activity, uri))
        if (screen == null) {
            showToast(activity, R.string.unsupported_file_type)
            callback?.invoke(false)
            return
        }
        val intent = Intent(activity, screen)
        intent.data = uri
        intent.putExtra("intent_start_open", true)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(intent)
        callback?.invoke(true)
    }

    /** The viewing screen for a document called [name], by its extension; null for an unknown type. */
    private fun viewerFor(name: String): Class<*>? {
        val extension = name.substringAfterLast('.', "").lowercase()
        return when {
            extension in DocTypes.PDF.extensionFile -> ViewPdfActivity::class.java
            extension in DocTypes.HWP.extensionFile -> HWPDocumentViewerActivity::class.java
            extension in DocTypes.WORD.extensionFile || extension in DocTypes.EXCEL.extensionFile ||
                extension in DocTypes.POWERPOINT.extensionFile || extension in DocTypes.TEXT.extensionFile ->
                ViewDocumentActivity::class.java
            else -> null
        }
    }

    /** The file name of [uri]: its display name for a content URI, else the last path segment. */
    private fun displayName(context: Context, uri: Uri): String {
        if (uri.scheme == "content") {
            try {
                context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst() && !cursor.isNull(0)) return cursor.getString(0)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return uri.lastPathSegment ?: uri.toString()
    }

    /**
     * Starts the document scanner (gallery import allowed, JPEG pages); its result goes to
     * [launcher]. Its UI keeps its files under cacheDir/mlkit_docscan_ui_client.
     */
    @JvmStatic
    fun startDocumentScan(activity: Activity, launcher: ActivityResultLauncher<IntentSenderRequest>) {
        val options = GmsDocumentScannerOptions.Builder()
            .setGalleryImportAllowed(true)
            .setResultFormats(GmsDocumentScannerOptions.RESULT_FORMAT_JPEG)
            .setScannerMode(GmsDocumentScannerOptions.SCANNER_MODE_FULL)
            .build()
        GmsDocumentScanning.getClient(options).getStartScanIntent(activity)
            .addOnSuccessListener { sender -> launcher.launch(IntentSenderRequest.Builder(sender).build()) }
            .addOnFailureListener { showToast(activity, 2131886285) }
    }

    /** The system's details screen of this app (permissions). */
    @JvmStatic
    fun openAppSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** The app's store page, in the store app when there is one, else in the browser. */
    @JvmStatic
    fun rateApp(context: Context) {
        val id = context.packageName
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$id")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /**
     * One type page of the "all documents" list: [page] is its key (PAGE_ALL, PAGE_PDF, PAGE_WORD,
     * PAGE_EXCEL, PAGE_POWERPOINT, PAGE_TXT, PAGE_SCREEN_SHOOT, PAGE_HWP), read back as
     * "bundle_page".
     */
    @JvmStatic
    fun newPageFragment(page: String): DocListFragment2 =
        DocListFragment2().apply { arguments = bundleOf("bundle_page" to page) }

    /** [dp] in pixels of [context]'s screen, rounded. */
    @JvmStatic
    fun dpToPixels(context: Context, dp: Float): Int =
        Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics))

    /** Shows the soft keyboard when it is hidden and hides it when it is shown. */
    @JvmStatic
    fun toggleSoftKeyboard(context: Context) {
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        @Suppress("DEPRECATION")
        manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    /** Shows the soft keyboard for [view]. */
    @JvmStatic
    fun showKeyboard(view: View) {
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Hides the soft keyboard that [view] opened. */
    @JvmStatic
    fun hideSoftKeyboard(context: Context, view: View) {
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Opens a document of the lists in the screen for its type, as [importDocumentUri] does for a
     * document handed in from outside. [requestCode] tells where the opening came from.
     */
    @JvmStatic
    fun openDocumentFromFile(activity: Activity, docFile: DocFile, requestCode: Int) {
        val screen = viewerFor(docFile.file)
        if (screen == null) {
            showToast(activity, R.string.unsupported_file_type)
            return
        }
        val intent = Intent(activity, screen)
        intent.data = Uri.fromFile(File(docFile.file))
        intent.putExtra("DOC_FILE_BUNDLE", docFile)
        intent.putExtra("intent_start_open", false)
        // It opens at the page last read (its recent row, ActionCallback 11 adds START_PAGE), then
        // goes to the front of the recent list.
        (activity as FragmentActivity).lifecycleScope.launch(Dispatchers.IO) {
            ReindexDocs(docFile.file, ActionCallback(11, intent, activity)).run()
            DocFileProvider.showPreview(docFile)
        }
    }

    /** Whether the file can be read now (a PDF that lost its read access counts as locked). */
    @JvmStatic
    fun isReadable(file: File): Boolean = file.exists() && file.canRead()

    /**
     * Whether another app is set as the default viewer of [file]'s kind ([type] is its DocTypes
     * id); the lists then do not offer to open that kind with this app by default.
     */
    @JvmStatic
    fun canOpenWithExternalApp(context: Context, file: File?, type: Int): Boolean {
        if (file == null) return false
        val mime = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()) ?: return false
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), mime)
        val info = context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) ?: return false
        // The system chooser ("android") answers when no default is set.
        return info.activityInfo.packageName != "android" && info.activityInfo.packageName != context.packageName
    }

    /** Offers [file] to the other apps that can view it. */
    @JvmStatic
    fun viewFileExternally(context: Context, file: File) {
        try {
            val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
            val mime = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()) ?: "*/*"
            val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, mime).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            context.startActivity(Intent.createChooser(intent, file.name))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens [uri] in the screen for its type, as [importDocumentUri] does, with the list entry
     * [docFile] when there is one (its name, type and password go along as DOC_FILE_BUNDLE).
     * [editMode] opens the document in the editor (a PDF to annotate) instead of the viewer; [isTemplate] opens
     * a template copy in the editor; [fromOutside] makes back from the screen land on the home
     * screen, as for a document handed in from another app; [finishCurrent] closes [activity].
     */
    @JvmStatic
    @JvmOverloads
    fun openDocument(
        activity: Activity,
        uri: Uri,
        editMode: Boolean = true,
        isTemplate: Boolean = false,
        fromOutside: Boolean = false,
        docFile: DocFile? = null,
        finishCurrent: Boolean = false
    ) {
        val name = docFile?.file?.let { File(it).name } ?: displayName(activity, uri)
        val extension = name.substringAfterLast('.', "").lowercase()
        val screen: Class<*>? = when {
            extension in DocTypes.PDF.extensionFile && !editMode -> ViewPdfActivity::class.java
            extension in DocTypes.HWP.extensionFile -> HWPDocumentViewerActivity::class.java
            extension in DocTypes.PDF.extensionFile -> EditDocumentActivity::class.java
            extension in DocTypes.WORD.extensionFile || extension in DocTypes.EXCEL.extensionFile ||
                extension in DocTypes.POWERPOINT.extensionFile || extension in DocTypes.TEXT.extensionFile ->
                if (editMode) EditDocumentActivity::class.java else ViewDocumentActivity::class.java
            else -> null
        }
        if (screen == null) {
            showToast(activity, R.string.unsupported_file_type)
            return
        }
        val intent = Intent(activity, screen)
        intent.data = uri
        if (docFile != null) intent.putExtra("DOC_FILE_BUNDLE", docFile)
        intent.putExtra("IS_TEMPLATE", isTemplate)
        intent.putExtra("intent_start_open", fromOutside)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(intent)
        if (finishCurrent) activity.finish()
    }
}
