/*
 * Opens the PDF named by the intent's data URI as pages in a pager and lets the user place
 * signature image files on the page that has focus. It also offers a popup listing saved signature
 * files. restoreState sets up the toolbar and waits for layout before loading the document,
 * because the loader needs the page container's height. It then shows the signature popup once the
 * root has been laid out, or shows an interstitial when no signatures are saved. Placed signatures
 * arrive as FileEvents on the main thread. The shared popupWindow is dismissed in onStop.
 */
package com.torvozo.ui.handlefile.signature

import android.os.Bundle
import android.os.Environment
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ActivityPdfSignBinding
import app.binding2.MainSearchBinding
import app.document.PageSource
import app.document.PdfPageView
import app.event.FileEvent
import app.handlefile.MultiClickListener
import app.handler.PageIndicatorHandler
import app.inject.BaseHiltActivity
import app.listener.PopupDismissListener
import app.scanresult.ScanActionCallback
import app.toolbar.SignatureController
import app.ui2.BaseActivity2
import app.util.AppUtils
import com.bumptech.glide.AppHelpers
import com.pelvivik.alldocument.pdfreader.mainfeature.customview.ImageViewTheme
import com.torvozo.ui.handlefile.signature.Document.PDSViewPager
import java.io.File
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import androidx.viewbinding.ViewBindings
import com.torvozo.R

class PdfSignViewActivity : BaseHiltActivity(7), PdfSignHost {
    @JvmField var popupWindow: PopupWindow? = null
    val handler = PageIndicatorHandler(this)
    @JvmField var pdfDocument: PageSource? = null
    @JvmField var fileName = ""
    lateinit var imageAdapter: SignaturePagerAdapter
    val actionBarHelper = SignatureController(17)

    /**
     * Each required child is looked up in a fixed order, and id always holds the view being
     * checked, so the thrown error names the first missing view. Some views (layout_bottom,
     * view_scroll_size, txt_scroll_size, progress_bar) are only checked for presence and are not
     * passed to the binding.
     */
    override fun inflateBinding(): Any {
        val view = layoutInflater.inflate(R.layout.activity_pdf_sign, null, false)
        var id = R.id.layout_bottom
        if ((ViewBindings.findChildViewById(view, id) as LinearLayout?) != null) {
            id = R.id.theme_image
            val themeImage = ViewBindings.findChildViewById(view, id) as ImageViewTheme?
            if (themeImage != null) {
                id = R.id.page_container
                val pageContainer = ViewBindings.findChildViewById(view, id) as RelativeLayout?
                if (pageContainer != null) {
                    id = R.id.frame_container
                    val frameContainer = ViewBindings.findChildViewById(view, id) as FrameLayout?
                    if (frameContainer != null) {
                        id = R.id.view_scroll_size
                        if ((ViewBindings.findChildViewById(view, id) as LinearLayout?) != null) {
                            id = R.id.txt_scroll_size
                            if ((ViewBindings.findChildViewById(view, id) as TextView?) != null) {
                                // The root is cast directly, so a root of another type throws
                                // ClassCastException instead of the missing-view error.
                                val root = view as RelativeLayout
                                id = R.id.progress_bar
                                if ((ViewBindings.findChildViewById(view, id) as ProgressBar?) != null) {
                                    id = R.id.search_bar
                                    val searchView = ViewBindings.findChildViewById(view, id) as View?
                                    if (searchView != null) {
                                        val searchBinding = MainSearchBinding.bind(searchView)
                                        id = R.id.pager
                                        val pager = ViewBindings.findChildViewById(view, id) as PDSViewPager?
                                        if (pager != null) {
                                            return ActivityPdfSignBinding(
                                                root,
                                                themeImage,
                                                pageContainer,
                                                frameContainer,
                                                searchBinding,
                                                pager
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null; id still holds the ID of that view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupViews() {}

    override val isResultScreen: Boolean get() = true

    /**
     * viewBinding is cast to ActivityPdfSignBinding here and in the other methods, so it must be
     * the object returned by inflateBinding.
     */
    override fun observeData() {
        AppHelpers.onClick(
            (this.viewBinding as ActivityPdfSignBinding).themeImage,
            PdfSignClickLambda(this, 0)
        )
        this.actionBarHelper.attach(this, null, PdfSignActionLambda(this, 1))
        this.actionBarHelper.setListener(PdfSignClickLambda(this, 1))
    }

    override fun restoreState(bundle: Bundle?) {
        val actionBar = supportActionBar
        if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true)
        // A missing intent or a missing "name" extra leaves fileName empty rather than null.
        this.fileName = intent?.getStringExtra("name") ?: ""
        val searchBinding = (this.viewBinding as ActivityPdfSignBinding).searchBar
        // The helper gets the search bar binding and the activity before configure runs on it.
        this.actionBarHelper.searchBinding = searchBinding
        this.actionBarHelper.activity = this
        val title = getString(R.string.sign_pdf_title)
        SignatureController.configure(
            actionBarHelper = this.actionBarHelper,
            title = title,
            titleColorRes = R.color.colorBlack,
            iconTintRes = R.color.colorBlack,
            backgroundColorRes = R.color.colorWhite,
            backIconRes = R.drawable.ic_action_back,
            flags = 3520
        )

        val pageContainer = (this.viewBinding as ActivityPdfSignBinding).pageContainer
        // loadPdfDocument copies pageContainer.height into the page source, so loading waits until
        // the container has a finished layout.
        if (!pageContainer.isLaidOut || pageContainer.isLayoutRequested) {
            pageContainer.addOnLayoutChangeListener(
                PdfSignLayoutListener(this, 0)
            )
        } else {
            loadPdfDocument(this)
        }

        // The popup is placed using the anchor's measured height, so it is shown only after the
        // root has been laid out.
        if (SignatureViews.hasSavedSignatures()) {
            val root = (this.viewBinding as ActivityPdfSignBinding).root
            if (!root.isLaidOut || root.isLayoutRequested) {
                root.addOnLayoutChangeListener(
                    PdfSignLayoutListener(this, 1)
                )
            } else {
                showSignatureListPopup(this)
            }
        } else {
            BaseActivity2.showInterstitial(this, PdfSignActionLambda(this, 0))
        }

        AppHelpers.lightStatusBar(window, true)
    }

    /**
     * Centres the signature in the visible part of the focused page. Example: visible rect left 0,
     * top 100, 400 wide and 600 high, with a 200×100 signature, gives posX 200 + 0 − 100 = 100 and
     * posY 300 + 100 − 50 = 350. If no pager child has focus, nothing is added. Any exception,
     * including a failed cast, is caught and leaves the page unchanged.
     */
    fun addSignatureToPage(file: File, sigWidth: Float, sigHeight: Float) {
        try {
            val viewPager = (this.viewBinding as ActivityPdfSignBinding).pager
            val focusedChild = viewPager.focusedChild
            if (focusedChild != null) {
                // Each pager page is expected to hold a PdfPageView as its first child.
                val pageView = (focusedChild as ViewGroup).getChildAt(0) as PdfPageView
                val rectF = pageView.getVisibleRect()
                // Center the signature inside the visible part of the page
                val posX = rectF.width() / 2.0f + rectF.left - sigWidth / 2.0f
                val posY = rectF.height() / 2.0f + rectF.top - sigHeight / 2.0f
                pageView.addSignature(file, posX, posY, sigWidth, sigHeight)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Shows "index/count", for example "1/12". pdfDocument must already be set, because it is read
     * with !!.
     */
    fun showPageIndicator(pageIndex: Int) {
        val tvPageIndicator = findViewById<TextView>(R.id.txt_scroll_size)!!
        findViewById<View>(R.id.view_scroll_size)!!.visibility = View.VISIBLE
        val pageCount = this.pdfDocument!!.pageCount
        tvPageIndicator.text = "$pageIndex/$pageCount"
        // Any queued message with what = 1 is removed first, so only one stays pending.
        handler.removeMessages(1)
        val message = Message()
        message.what = 1
        handler.sendMessageDelayed(message, pageIndex.toLong())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignatureUpdate(fileEvent: FileEvent) {
        val pageContainer = (this.viewBinding as ActivityPdfSignBinding).pageContainer
        if (!pageContainer.isLaidOut || pageContainer.isLayoutRequested) {
            pageContainer.addOnLayoutChangeListener(ViewLayoutListener(fileEvent, this))
        } else {
            val sigWidth = resources.getDimension(R.dimen.large_size)
            val sigHeight = resources.getDimension(R.dimen.large_size)
            addSignatureToPage(fileEvent.file, sigWidth, sigHeight)
        }
    }

    /**
     * The popup is dismissed when the activity stops, but the popupWindow field keeps its
     * reference.
     */
    override fun onStop() {
        super.onStop()
        val popup = popupWindow
        if (popup != null) {
            popup.dismiss()
        }
    }

    companion object {
        /**
         * Index of the first page; the indicator adds 1, so it starts at "1/N".
         */
        const val DEFAULT_STATE = 0

        @JvmStatic
        fun loadPdfDocument(activity: PdfSignViewActivity) {
            try {
                val data = activity.intent.data
                val pageSource = PageSource()
                pageSource.uri = null
                pageSource.context = null
                pageSource.pages = null
                pageSource.pageCount = -1
                pageSource.renderer = null
                pageSource.pages = HashMap()
                pageSource.uri = data
                pageSource.context = activity
                pageSource.stream = activity.contentResolver.openInputStream(data!!)
                pageSource.initPages()
                activity.pdfDocument = pageSource
                // This is why restoreState waits for pageContainer's layout; before layout the
                // height would be 0.
                val layoutHeight = (activity.viewBinding as ActivityPdfSignBinding).pageContainer.height
                pageSource.viewHeight = layoutHeight
                val fragmentManager = activity.supportFragmentManager
                val adapter = SignaturePagerAdapter(fragmentManager, pageSource)
                activity.imageAdapter = adapter
                // The indicator is set before the adapter is attached to the pager.
                activity.showPageIndicator(DEFAULT_STATE + 1)
                (activity.viewBinding as ActivityPdfSignBinding).pager.adapter = activity.imageAdapter
            } catch (e: Exception) {
                AppUtils.showToast(activity, R.string.error_file)
                activity.finish()
            }
        }

        @JvmStatic
        fun showSignatureListPopup(activity: PdfSignViewActivity) {
            val themeImage = (activity.viewBinding as ActivityPdfSignBinding).themeImage
            val externalDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString()
            val fileList = File("$externalDir/SignatureData").listFiles()?.sorted()
            val popupView = LayoutInflater.from(activity).inflate(R.layout.popup_signature_list, null)
            val tvNewSignature = popupView.findViewById<TextView>(R.id.tv_new_signature)!!
            val rvSignatures = popupView.findViewById<RecyclerView>(R.id.rv_signatures)!!
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, and true makes the popup focusable.
            activity.popupWindow = PopupWindow(popupView, -1, -2, true)
            val signatureAdapter = SignatureListAdapter(ScanActionCallback(activity, 3), PdfSignActionLambda(activity, 2))
            rvSignatures.adapter = signatureAdapter
            fileList?.let {
                val files = ArrayList(it)
                val adapterItems = signatureAdapter.items
                adapterItems.clear()
                adapterItems.addAll(files)
                signatureAdapter.notifyDataSetChanged()
            }
            tvNewSignature.setOnClickListener(MultiClickListener(3, fileList, activity))
            // A (0, 0) measure uses UNSPECIFIED specs, so measuredHeight is the popup's natural
            // height before it is shown.
            popupView.measure(0, 0)
            popupView.measuredWidth
            // Show the popup above the anchor view
            val calculatedHeight = popupView.measuredHeight + themeImage.measuredHeight
            // Example: a popup 300 px high and an anchor 48 px high give a y offset of −348. The
            // drop-down starts at the anchor's bottom, so the popup's bottom lands on the anchor's
            // top.
            activity.popupWindow?.showAsDropDown(themeImage, 0, -calculatedHeight)
            val anchorView = (activity.viewBinding as ActivityPdfSignBinding).themeImage
            val popup = activity.popupWindow
            // The anchor is marked activated only while the popup is actually showing.
            anchorView.isActivated = (popup != null && popup.isShowing)
            activity.popupWindow?.setOnDismissListener(PopupDismissListener(activity, 1))
        }
    }
}
