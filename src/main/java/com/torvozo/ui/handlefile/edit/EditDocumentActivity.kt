/*
 * Runs the document editor screen, opened with an intent whose data is the file URI and whose
 * extras carry IS_TEMPLATE and a DocFile. onCreate binds the toolbar and, for documents of type 3,
 * an annotation bar whose highlight, draw, erase and ink-colour controls act on the NUIDocViewSPdf
 * held by mNUIView. saveDocument saves in place and logs an analytics event. Results delivered to
 * documentPicker reach activityLauncher, which has the session write the document or a PDF export
 * to a local path; the two copy methods then stream that file into the picked URI. The EventBus
 * registration made in onCreate is released in onDestroy, along with pending handler posts.
 */
package com.torvozo.ui.handlefile.edit

import ads.BannerHelper
import firebase.remoteconfig.RemoteConfigManager
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.App
import com.torvozo.R
import com.artifex.solib.ConfigOptions
import com.artifex.sonui.editor.NUIDocViewS
import com.artifex.sonui.editor.NUIDocViewSPdf
import com.artifex.sonui.editor.SOEditText
import com.artifex.sonui.editor.SOTextView
import com.bumptech.glide.AppHelpers
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.torvozo.data.model.DocFile
import app.dialog.DispatchClickListener
import app.dialog.PromoDialogListener
import app.dialog.PromoDialog
import app.dialog.ActionRunner
import androidx.activity.result.contract.ActivityResultContracts
import docs.DocFileChanges
import docview.ViewModelHolder
import app.handlefile.BaseEditDocumentActivity
import app.handlefile.ButtonClickListener
import app.handlefile.DocumentInfoLoader
import app.handlefile.EditActivityCallback
import app.handlefile.MultiTypeAdapter
import app.handlefile.PageSelectCallback
import app.binding2.CircleBinding
import editor.UndoRedoClickListener
import app.handlefile.UriPathLoader
import app.event.CloseSlideEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util.AppUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

class EditDocumentActivity : BaseEditDocumentActivity(), PromoDialogListener {
    lateinit var bannerHelper: BannerHelper
    @JvmField var isCreatedFromTemplate = false
    /**
     * Taken from the intent data in onCreate; deleteTempFile reads its path to remove the file
     * when the document is a template.
     */
    var fileUri: Uri? = null
    lateinit var ivBack: ImageView
    var isTemplate = false
    var typeDoc = 0
    @JvmField var docFile: DocFile? = null
    lateinit var toolbar: ConstraintLayout
    lateinit var shimmerLoadAd: ShimmerFrameLayout
    lateinit var layoutLoadAd: FrameLayout
    lateinit var layoutToolbarView: LinearLayout
    lateinit var layoutToolbarEdit: LinearLayout
    lateinit var btnUndo: FrameLayout
    lateinit var btnRedo: FrameLayout
    lateinit var btnDone: FrameLayout
    lateinit var footerText: SOTextView
    lateinit var btnHighlight: FrameLayout
    lateinit var btnSingature: FrameLayout
    lateinit var btnDraw: ImageView
    lateinit var btnErase: FrameLayout
    lateinit var tvDone: TextView
    /**
     * Created by onSlideEvent and kept so that onDestroy can drop its delayed callbacks.
     */
    var handler: Handler? = null
    /**
     * Chooses what activityLauncher does once a URI is picked: 0 copies the saved document, 1
     * exports a PDF, and any other value starts neither write.
     */
    var pendingAction: Int = MODE_NONE
    /**
     * Holds a colour resource id, not a colour int, so it goes through ContextCompat.getColor
     * before use. It becomes pdf_background for type 3 documents and status_bar_night in night
     * mode.
     */
    var statusBarColor = R.color.white_normal
    /**
     * Registered as a property initializer, so it runs during construction, before the activity
     * reaches STARTED, as the result API requires.
     */
    val documentPicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        activityLauncher(result)
    }

    companion object {
        const val MODE_NONE = 0
    }

    fun deleteTempFile() {
        // Runs only for template documents with a non-empty URI path. That path is treated as a
        // local file, and the boolean result of delete is ignored.
        if (isTemplate && !fileUri?.path.isNullOrEmpty()) File(
            (fileUri?.path)!!
        ).delete()
    }

    fun setupEditTextListener() {
        findViewById<AppCompatImageView>(R.id.imgTextEnter)!!
            .setOnClickListener(
                ButtonClickListener(
                    0,
                    findViewById<SOEditText>(R.id.soEditText),
                    this
                )
            )
    }

    fun saveDocument() {
        if (mNUIView != null) {
            // If the PDF view is still in draw mode, onDrawButton is called once to toggle drawing
            // off before saving. This is the same toggle that updateDrawButtonState uses.
            if(mNUIView.nuiView is NUIDocViewSPdf && (mNUIView.nuiView as NUIDocViewSPdf).pdfDocView.drawMode) {
                (mNUIView.nuiView as NUIDocViewSPdf).onDrawButton(btnDraw)
            }
            mNUIView.save(true)
            if (!isTemplate) {
                docFile?.let {
                    val fileType = it.idType
                    val bundle = RemoteConfigManager.bundle
                    // The shared bundle is cleared first, so keys left by an earlier event are not
                    // sent with this one.
                    bundle.clear()
                    bundle.putBoolean("saveFileType", true)
                    // 1 = Word, 2 = Excel, 4 = PowerPoint
                    val nameEvent: String = when (fileType) {
                        1 -> "files_edit_word_save"
                        2 -> "files_edit_excel_save"
                        4 -> "files_edit_ppt_save"
                        else -> "files_edit_other_save"
                    }
                    // A save of a non-template document with no DocFile logs nothing, because the
                    // let block is skipped.
                    FirebaseAnalytics.getInstance(App.instance)
                        .logEvent(nameEvent, bundle)
                }
            } else {
                val bundle = RemoteConfigManager.bundle
                bundle.clear()
                bundle.putBoolean("createFile", true)
                FirebaseAnalytics.getInstance(App.instance)
                    .logEvent("files_create", bundle)
            }
        } else {
            AppUtils.showToast(this, R.string.something_error)
            RemoteConfigManager.logSaveFileFailure()
            // This calls the superclass directly and bypasses this class's onBackPressed, so the
            // modified-document dialog is not shown when there is no view to save.
            super.onBackPressed()
        }
    }

    override fun onBackPressed() {
        // The loading dialog is dismissed first so it cannot stay on screen over the
        // unsaved-changes dialog or after finishing.
        dialogLoading.dismiss()
        val view: View? = this.currentFocus
        // The keyboard is hidden through the focused view's window token, so nothing happens when
        // no view has focus.
        if (view != null) {
            val imm: InputMethodManager =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
        // If the document has changes, a PromoDialog is shown instead of closing. Otherwise a
        // template's temp file is removed before the screen finishes.
        if (isDocModified()) {
            AppUtils.showDialogSafely(this, PromoDialog())
        } else {
            deleteTempFile()
            focusFinish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        fileUri = intent.data
        isTemplate = intent.getBooleanExtra("IS_TEMPLATE", false)
        docFile = intent.getParcelableExtra("DOC_FILE_BUNDLE")
        if (docFile == null) {
            // Runs only when the intent carried no DocFile. The branch on idType further down uses
            // docFile as it stands at that moment.
            lifecycleScope.launchWhenCreated {
                DocumentInfoLoader(this@EditDocumentActivity).load()
            }
        }
        // Each view is looked up with !!, so a layout missing any of these ids fails with an
        // exception here.
        ivBack = findViewById(R.id.ivBack)!!
        toolbar = findViewById(R.id.toolbar)!!
        tvDone = findViewById(R.id.tvDone)!!
        layoutToolbarView = findViewById(R.id.layoutToolbarView)!!
        layoutToolbarEdit = findViewById(R.id.layoutToolbarEdit)!!
        btnUndo = findViewById(R.id.btnUndo)!!
        btnRedo = findViewById(R.id.btnRedo)!!
        btnDone = findViewById(R.id.btnDone)!!
        shimmerLoadAd = findViewById(R.id.shimmerLoadAd)!!
        layoutLoadAd = findViewById(R.id.layoutLoadAd)!!

        val headerBar = findViewById<View>(R.id.headerBar)
        AppHelpers.gone(headerBar)
        footerText = findViewById(R.id.footerText)!!
        AppHelpers.tint(ivBack, R.color.white)
        footerText.setTextColor(getColorStateList(R.color.white))
        tvDone.setTextColor(getColorStateList(R.color.white))
        // An exception anywhere in this block is only printed. Setup then continues with the
        // status bar and toolbar, leaving any later view in the block unconfigured.
        try {
            // PDF documents get the annotation tools
            if (docFile?.idType == 3) {
                AppHelpers.lightStatusBar(window, true)
                statusBarColor = R.color.pdf_background
                AppHelpers.tint(ivBack, R.color.black)
                footerText.setTextColor(getColorStateList(R.color.black))
                tvDone.setTextColor(getColorStateList(R.color.black))
                val lnBottomBar = findViewById<LinearLayout>(R.id.lnBottomBar)
                AppHelpers.backgroundColors(R.color.pdf_background, 0, 6, lnBottomBar)
                // These four lateinit fields are assigned only on this branch, so the methods that
                // touch them must only run for type 3 documents.
                btnHighlight = findViewById(R.id.btnHighlight)!!
                btnSingature = findViewById(R.id.btnSignature)!!
                btnDraw = findViewById(R.id.btnDraw)!!
                btnErase = findViewById(R.id.btnErase)!!
                AppHelpers.visible(btnSingature)
                btnHighlight.setOnClickListener { updateHighlightButtonState() }
                btnDraw.setOnClickListener { updateDrawButtonState() }
                btnErase.setOnClickListener { updateEraseButtonState() }
                AppHelpers.onClick(btnSingature, EditActivityCallback(this, 1))
                AppHelpers.onClick(btnDone, EditActivityCallback(this, 2))
                val listColor = findViewById<RecyclerView>(R.id.list_color)!!
                val btnColor = findViewById<FrameLayout>(R.id.btnColor)!!
                val imageColor = findViewById<ImageView>(R.id.imageColor)
                val colorInkBlack = ContextCompat.getColor(this, R.color.colorInkBlack)
                val colorInkBlue = ContextCompat.getColor(this, R.color.colorInkBlue)
                val colorInkGray = ContextCompat.getColor(this, R.color.colorInkGray)
                val colorInkGreen = ContextCompat.getColor(this, R.color.colorInkGreen)
                val colorInkPurple = ContextCompat.getColor(this, R.color.colorInkPurple)
                val colorInkRed = ContextCompat.getColor(this, R.color.colorInkRed)
                val colorInkWhite = ContextCompat.getColor(this, R.color.colorInkWhite)
                val colorInkYellow = ContextCompat.getColor(this, R.color.colorInkYellow)
                AppHelpers.tint(imageColor, colorInkBlack)
                // The order of this list is the order of the palette, and black, the first entry,
                // matches the initial tint of imageColor.
                val listChoose = arrayListOf(
                    colorInkBlack,
                    colorInkBlue,
                    colorInkGray,
                    colorInkGreen,
                    colorInkPurple,
                    colorInkRed,
                    colorInkWhite,
                    colorInkYellow
                )
                val adapterColor = MultiTypeAdapter(1, 0)
                adapterColor.setItems(listChoose)
                listColor.adapter = adapterColor
                adapterColor.itemClickListener = PageSelectCallback(this, imageColor, listColor)
                btnColor.setOnClickListener(
                    DispatchClickListener(listColor, 9)
                )
            } else {
                AppHelpers.gone(findViewById<LinearLayout>(R.id.layoutPdfTools))
                AppHelpers.gone(btnDone)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Night mode overrides any colour chosen above. For example, a type 3 document shows
        // pdf_background by day but status_bar_night at night, and any other document shows
        // white_normal by day.
        if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
            == Configuration.UI_MODE_NIGHT_YES
        ) statusBarColor = R.color.status_bar_night

        window.statusBarColor = ContextCompat.getColor(this, statusBarColor)

        AppHelpers.gone(layoutToolbarView)
        AppHelpers.visible(layoutToolbarEdit)
        // The toolbar repeats the night check instead of reusing statusBarColor, though both give
        // the same colour at night.
        if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES
        ) toolbar.setBackgroundColor(getColor(R.color.status_bar_night))
        else toolbar.setBackgroundColor(getColor(statusBarColor))

        ivBack.setOnClickListener { onBackPressed() }

        findViewById<Button>(R.id.undo_button)
            .apply {
                // Inside apply, this is the found undo Button, not the activity, so the listener
                // on the btnUndo frame gets that Button.
                btnUndo.setOnClickListener(
                    UndoRedoClickListener(this, 0)
                )
            }
        findViewById<Button>(R.id.redo_button)
            .apply {
                // The same pattern is used here: the redo Button is handed to the listener on the
                // btnRedo frame.
                btnRedo.setOnClickListener(
                    UndoRedoClickListener(this, 1)
                )
            }

        // Here this is the activity again, since the call is outside the apply blocks.
        mNUIView.nuiView.setViewDocCall(ViewModelHolder(this))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SourceLockedOrientationActivity")
    fun onSlideEvent(event: CloseSlideEvent) {
        // The screen is locked to portrait, and ActionRunner is posted on the main looper to run
        // 2000 ms later.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Each event replaces the stored handler, so onDestroy only clears callbacks posted
        // through the latest one.
        handler = Handler(Looper.getMainLooper())
        handler?.postDelayed(ActionRunner(this, 5), 2000)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the banner load is repeated each time the screen comes back.
        // bannerHelper is lateinit and must be assigned before the first resume that reaches this
        // branch.
        if (ConfigOptions.getInstance().isAdsEnabled && !isCreatedFromTemplate) {
            bannerHelper.loadBanner(
                layoutLoadAd,
                "edit",
                EditActivityCallback(this, 0)
            )
        } else AppHelpers.gone(layoutLoadAd)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering matches the registration in onCreate, so no more CloseSlideEvent
        // deliveries reach a destroyed activity.
        EventBus.getDefault().unregister(this)
        // Passing null removes every pending callback and message of this handler, including the
        // delayed ActionRunner.
        handler?.removeCallbacksAndMessages(null)
    }

    // A colour of the ink palette was picked: it becomes the ink colour and the palette closes.
    fun onInkColorSelected(imageColor: ImageView, listColor: RecyclerView, color: Int, binding: CircleBinding?) {
        (mNUIView.nuiView as NUIDocViewSPdf).setInkLineColor(color)
        AppHelpers.tint(imageColor, color)
        AppHelpers.gone(listColor)
    }

    fun updateHighlightButtonState() {
        (mNUIView.nuiView as NUIDocViewSPdf).let {
            // Leaving draw mode comes first: the draw button loses its highlight, erase is dimmed,
            // and onDrawMode switches drawing off before highlighting is toggled.
            if (it.pdfDocView.drawMode) {
                btnDraw.setBackgroundColor(Color.TRANSPARENT)
                btnErase.alpha = 0.3f
                it.pdfDocView.onDrawMode()
            }
            it.onHighlightButton(btnHighlight)
        }
    }

    fun updateDrawButtonState() {
        if (mNUIView.nuiView is NUIDocViewSPdf) {
            (mNUIView.nuiView as NUIDocViewSPdf).let {
                it.onDrawButton(btnDraw)
                // The mode is read after the toggle. When drawing is now on, erase is at full
                // opacity and the draw button gets its rounded background; when off, erase is
                // dimmed to 0.3 and the background is cleared.
                if (it.pdfDocView.drawMode) {
                    btnErase.alpha = 1f
                    btnDraw.setBackgroundResource(R.drawable.bgr_background_shape_radian_8dp)
                } else {
                    btnErase.alpha = 0.3f
                    btnDraw.setBackgroundColor(Color.TRANSPARENT)
                }
            }
        }
    }

    fun updateEraseButtonState() {
        (mNUIView.nuiView as NUIDocViewSPdf).let {
            it.onDeleteButton(btnErase)
            // If the erase action leaves draw mode off, the draw button's highlight is cleared to
            // match.
            if (!it.pdfDocView.drawMode) btnDraw.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    fun activityLauncher(result: ActivityResult) {
        // Nothing happens unless the picker returned RESULT_OK with a URI.
        if (result.resultCode == RESULT_OK) result.data?.data?.let { uri ->
            try {
                // Read and write access is persisted so the URI stays usable after the app
                // restarts. If the provider did not grant a persistable permission, this throws
                // into the catch below.
                contentResolver.takePersistableUriPermission(
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
                val session = NUIDocViewS.currentNUIDocView().session
                if (session == null) {
                    AppUtils.showToast(this, R.string.something_error)
                } else {
                    val fileState = session.fileState
                    dialogLoading.show()
                    // The loader runs on the IO dispatcher and is not awaited, so the save below
                    // starts at once and does not wait for it.
                    CoroutineScope(Dispatchers.IO).launch {
                        UriPathLoader(uri).load()
                    }
                    if (pendingAction == 0) {
                        val docPath = fileState.internalPath
                        // The callback code is passed on, and saveDocToUri treats 0 as success.
                        session.doc.saveTo(docPath) { code, _ ->
                            saveDocToUri(docPath, uri, code)
                        }
                    } else if (pendingAction == 1) {
                        val docPath = fileState.internalPath
                        // Cuts the path at its last dot and appends ".pdf", e.g.
                        // "/data/docs/report.docx" becomes "/data/docs/report.pdf". A path with
                        // no dot makes lastIndexOf return -1, so substring throws into the catch
                        // below.
                        val pathPdf = docPath.substring(
                            0,
                            docPath.lastIndexOf(".")
                        ) + ".pdf"
                        // The second argument is passed as false, and the callback's code goes to
                        // exportPdfToUri, where 0 means success.
                        session.doc.saveToPDF(pathPdf, false) { code, _ ->
                            exportPdfToUri(pathPdf, uri, code)
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception from the permission call, the session lookup or the path slicing
                // ends here and closes the loading dialog.
                RemoteConfigManager.logSaveFileFailure()
                AppUtils.showToast(this, R.string.something_error)
                dialogLoading.dismiss()
            }
        }
    }

    // Copies the exported PDF into the document the user picked
    fun exportPdfToUri(pathPdf: String, uri: Uri, result: Int) {
        // Every code other than 0, and every failure while copying, leads to the same outcome: the
        // failure is logged, an error toast is shown and the loading dialog is dismissed.
        if (result == 0) {
            try {
                // The local PDF is opened through a file URI. A null stream, or a null descriptor
                // for the target opened in write mode, is turned into a FileNotFoundException so
                // it reaches the catch.
                contentResolver.openInputStream(Uri.fromFile(File(pathPdf)))?.buffered()?.use { input ->
                    contentResolver.openFileDescriptor(uri, "w")?.use { descriptor ->
                        FileOutputStream(descriptor.fileDescriptor).use { output ->
                            input.copyTo(output, 8192)
                            DocFileChanges.notifyChanged()
                            output.close()
                            // After the copy, the view's change flag is cleared, so the document
                            // no longer counts as changed.
                            mNUIView.nuiView.setChange(false)
                            AppUtils.showToast(this, R.string.save_success)
                            dialogLoading.dismiss()
                        }
                    } ?: throw FileNotFoundException(uri.toString())
                } ?: throw FileNotFoundException(pathPdf)
            } catch (e: Exception) {
                RemoteConfigManager.logSaveFileFailure()
                AppUtils.showToast(this, R.string.something_error)
                dialogLoading.dismiss()
            }
        } else {
            RemoteConfigManager.logSaveFileFailure()
            AppUtils.showToast(this, R.string.something_error)
            dialogLoading.dismiss()
        }
    }

    // Copies the saved document into the document the user picked
    fun saveDocToUri(docPath: String, uri: Uri, result: Int) {
        // Mirrors exportPdfToUri, but copies the document as saved at docPath rather than a PDF
        // export. Any code other than 0 is reported as a failure.
        if (result == 0) {
            try {
                // A null input stream or a null target descriptor throws FileNotFoundException.
                // Otherwise the bytes are copied with an 8192-byte buffer.
                contentResolver.openInputStream(Uri.fromFile(File(docPath)))?.buffered()?.use { input ->
                    contentResolver.openFileDescriptor(uri, "w")?.use { descriptor ->
                        FileOutputStream(descriptor.fileDescriptor).use { output ->
                            input.copyTo(output, 8192)
                            DocFileChanges.notifyChanged()
                            output.close()
                            AppUtils.showToast(this, R.string.save_success)
                            // Clearing the change flag after the copy means the document no longer
                            // counts as changed.
                            mNUIView.nuiView.setChange(false)
                            dialogLoading.dismiss()
                        }
                    } ?: throw FileNotFoundException(uri.toString())
                } ?: throw FileNotFoundException(docPath)
            } catch (e: Exception) {
                RemoteConfigManager.logSaveFileFailure()
                AppUtils.showToast(this, R.string.something_error)
                dialogLoading.dismiss()
            }
        } else {
            RemoteConfigManager.logSaveFileFailure()
            AppUtils.showToast(this, R.string.something_error)
            dialogLoading.dismiss()
        }
    }

}
