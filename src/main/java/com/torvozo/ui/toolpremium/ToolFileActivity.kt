/*
 * Hosts a file-tool screen that shows either one tool's file-picking fragment or, when the intent
 * carries no tool, a two-tab pager. restoreState loads the pending document, the tool and the
 * flags from the intent into the shared ConvertViewModel and picks the screen mode from them. File
 * picks come back through onFileSelected and are stored in the view model. A ConvertEvent
 * delivered on the main thread then either runs runToolAction, which dispatches on the tool type
 * to a view-model operation, or offers a reward dialog. VIP status controls the upgrade banner and
 * whether a rewarded ad is preloaded.
 */
package com.torvozo.ui.toolpremium

import app.inject.BaseHiltActivity
import pager.PageCollectionAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import ads.BannerHelper
import app.ui2.BaseBindingFragment
import callback.ViewModelHolder
import com.bumptech.glide.AppHelpers
import com.torvozo.R
import com.artifex.sonui.editor.UtilitiesS
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.torvozo.data.model.DocFile
import com.torvozo.data.model.ToolConvert
import com.torvozo.ui.toolpremium.page.tool.split.SplitActivity
import app.core.AppContext
import app.binding2.ToolFileBinding
import app.dialog.ActionCallback
import app.dialog.RewardDialogListener
import app.dialog.ConvertProgressDialog
import app.dialog.DispatchClickListener
import app.dialog.FileActionCallback
import app.dialog.FunctionObserverAdapter
import app.dialog.InfoDialog
import app.dialog.RewardDialogFragment
import app.docs2.DocFileProvider
import app.event.ConvertEvent
import java.io.File
import json.GsonHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.listener.CallbackDispatcher
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.storage.AppPreferences
import app.folder.FileListFragment
import firebase.remoteconfig.RemoteConfigManager
import ads.RewardedAdLoadCallback
import ads.RewardedAdManager
import app.scan.ui.ScanActionRouter
import app.tool.HomeFragment
import app.tool.ToolFileFragment
import app.tool.file.StartCase
import app.tool.file.ToolFileHandler
import app.tool.file.toolFileConvert
import app.util.AppUtils
import app.convert.ConvertViewModel

/**
 * Implements FileActionCallback and RewardDialogListener so that lists and dialogs can report
 * selections, names and reward outcomes back to this activity.
 */
class ToolFileActivity : BaseHiltActivity(13), FileActionCallback, RewardDialogListener {
    /**
     * Held by the activity and set to null in onDestroy so that the reference does not outlive the
     * activity.
     */
    @JvmField var activeDialog: ConvertProgressDialog? = null

    lateinit var sharedPref: AppPreferences
    /**
     * Activity-scoped state shared by every method here: the tool, the pending document, the
     * selections, and the loading and converting flags.
     */
    val viewModel: ConvertViewModel by viewModels()

    lateinit var bannerHelper: BannerHelper

    lateinit var viewPagerAdapter: PageCollectionAdapter
    /**
     * Assigned only in tool-list mode, when the intent has no tool, so reading it in select mode
     * throws UninitializedPropertyAccessException.
     */
    lateinit var arrayTabFragment: ArrayList<BaseBindingFragment<*>>
    @JvmField var nameTabs: ArrayList<String>? = null
    /**
     * Read from the intent; when it is true and a pending document exists, onBackPressed reopens
     * that document.
     */
    var viewDocumentStart: Boolean = false
    @JvmField var isReady = false
    /**
     * Lazy, so the layout is inflated once on first access, and every later access reuses the same
     * views.
     */
    override val viewBinding: ToolFileBinding by lazy { inflateBinding() }

    /**
     * Builds the binding by hand: each required child is looked up in turn, and the first lookup
     * that returns null leaves the do/while(false) block.
     */
    override fun inflateBinding(): ToolFileBinding {
        val view = layoutInflater.inflate(R.layout.activity_tool_file, null, false)
        // missingId is updated before each lookup, so after a break it always holds the ID that
        // failed.
        var missingId = R.id.fr_back
        // Looks up every required child; the first missing one leaves the loop and is reported below.
        do {
            val frBack = ViewBindings.findChildViewById<FrameLayout>(view, missingId) ?: break
            missingId = R.id.btn_primary
            val btnPrimary = ViewBindings.findChildViewById<TextView>(view, missingId) ?: break
            missingId = R.id.csl_upgrade
            val cslUpgrade = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: break
            missingId = R.id.fr_file
            val frFile = ViewBindings.findChildViewById<FrameLayout>(view, missingId) ?: break
            missingId = R.id.fr_shadow
            val frShadow = ViewBindings.findChildViewById<View>(view, missingId) ?: break
            missingId = R.id.guideline
            // Guideline, iv_back and tv_subtitle are only checked for presence and are not passed
            // to the binding.
            ViewBindings.findChildViewById<Guideline>(view, missingId) ?: break
            missingId = R.id.iv_back
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: break
            missingId = R.id.iv_icon
            val ivIcon = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: break
            missingId = R.id.iv_action
            val ivAction = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: break
            missingId = R.id.layout_ads
            val layoutAds = ViewBindings.findChildViewById<FrameLayout>(view, missingId) ?: break
            missingId = R.id.shimmer_ads
            val shimmerAds = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, missingId) ?: break
            missingId = R.id.ll_actions
            val llActions = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: break
            missingId = R.id.ll_doc_info
            val llDocInfo = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: break
            missingId = R.id.tab_layout
            val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, missingId) ?: break
            missingId = R.id.tv_title
            val tvTitle = ViewBindings.findChildViewById<TextView>(view, missingId) ?: break
            missingId = R.id.tv_file_name
            val tvFileName = ViewBindings.findChildViewById<TextView>(view, missingId) ?: break
            missingId = R.id.tv_subtitle
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: break
            missingId = R.id.view_pager
            val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, missingId) ?: break
            // The root must be a ConstraintLayout, and the arguments must follow the binding
            // constructor's order.
            return ToolFileBinding(
                view as ConstraintLayout,
                frBack,
                btnPrimary,
                cslUpgrade,
                frFile,
                frShadow,
                ivIcon,
                ivAction,
                layoutAds,
                shimmerAds,
                llActions,
                llDocInfo,
                tabLayout,
                tvTitle,
                tvFileName,
                viewPager
            )
        } while (false)
        // For example, if ll_actions were absent, missingId would still be R.id.ll_actions, and
        // the exception would name that resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Marks the view model as converting before the rewarded ad is shown, so the rest of the flow
     * can tell that a reward-gated conversion is under way.
     */
    override fun useReward() {
        viewModel.converting = true
        RewardedAdManager.showRewarded(this, ViewModelHolder(this))
    }

    override fun observeData() {
        viewBinding.frBack.setOnClickListener(DispatchClickListener(this, 17))
        AppHelpers.onClick(viewBinding.btnPrimary, ToolFileHandler(this, 2))
        AppHelpers.onClick(viewBinding.ivAction, ToolFileHandler(this, 3))
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        // Preloads a rewarded interstitial only when none is loading or already loaded and the
        // user is not VIP. The loading flag is set first, so a second pass cannot start a
        // duplicate load.
        if (!RewardedAdManager.loading && RewardedAdManager.rewardedAd == null) {
            if (AppContext.getInstance().sharedPref.isVip.not()) {
                RewardedAdManager.loading = true
                RewardedInterstitialAd.load(
                    this,
                    "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                    AdRequest.Builder().build(),
                    RewardedAdLoadCallback()
                )
            }
        }

        viewModel.initSdk(this)
        AppHelpers.backgroundColors(R.color.gray_D2D4DC, 0, 2, viewBinding.tabLayout)
        AppHelpers.backgroundColors(R.color.gray_D2D4DC, 0, 2, viewBinding.llActions)

        viewBinding.tvTitle.isSelected = true
        // After the process is recreated with no scanned files, a rescan is started and the
        // activity finishes.
        if (savedInstanceState != null && DocFileProvider.allFiles.size == 0) {
            DocFileProvider.startScan()
            finish()
        }

        val docFileJson = intent.getStringExtra("docFileJson")
        viewModel.pendingDocFile = GsonHelper().fromJson(DocFile::class.java, docFileJson) as DocFile?
        viewModel.toolFile = intent.getParcelableExtra("bundle_tool_file")
        viewDocumentStart = intent.getBooleanExtra("view_document_start", false)

        // A tool in the intent selects the single-fragment select screen; otherwise the tab screen
        // is built.
        if (viewModel.toolFile != null) {
            viewModel.currentScreen = StartCase.CASE_START_SELECT
            // For ZIP_FILES and MERGE_PDF this flag is true, which makes onFileSelected add each
            // pick to the selection list instead of replacing it.
            viewModel.loading = viewModel.toolFile?.type == ToolConvert.ZIP_FILES ||
                    viewModel.toolFile?.type == ToolConvert.MERGE_PDF

            val fragment: Fragment = ToolFileFragment()
            fragment.arguments = bundleOf("bundle_tool_file" to viewModel.toolFile!!)
            val fragmentManager = supportFragmentManager
            // A regular commit is only safe while the state is not saved and the activity is alive.
            val canCommit = !stateSaved && !isFinishing
            val transaction = fragmentManager.beginTransaction()
            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, 0, 0)
            transaction.replace(R.id.fr_file, fragment, ToolFileFragment::class.java.simpleName)
            if (canCommit) {
                transaction.commit()
            } else {
                // Used when a regular commit would throw because state is already saved; the
                // replacement may then be lost on restore.
                transaction.commitAllowingStateLoss()
            }
        } else {
            viewModel.currentScreen = StartCase.CASE_START_TOOL
            // Tab order matters: index 0 is the home tools page and index 1 the file list,
            // matching the order of nameTabs.
            arrayTabFragment = arrayListOf(HomeFragment(), FileListFragment())
            viewPagerAdapter =
                PageCollectionAdapter(supportFragmentManager, lifecycle, arrayTabFragment)
            viewBinding.viewPager.adapter = viewPagerAdapter
            nameTabs = arrayListOf(
                getString(R.string.tool_file),
                getString(R.string.recently_opened),
            )
            TabLayoutMediator(
                viewBinding.tabLayout,
                viewBinding.viewPager,
                CallbackDispatcher(this, 2)
            ).attach()

            // Each tab view lives in the TabLayout's first child, the tab strip. Each one gets 3dp
            // side margins and a 6dp top margin.
            for (pos in 0 until viewBinding.tabLayout.tabCount) {
                val tabLayout = viewBinding.tabLayout.getChildAt(0) as ViewGroup
                val tab = tabLayout.getChildAt(pos)
                val params = tab.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(
                    AppUtils.dpToPixels(this, 3f),
                    AppUtils.dpToPixels(this, 6f),
                    AppUtils.dpToPixels(this, 3f),
                    0
                )
                tab.requestLayout()
            }
        }

        val pendingDocFile = viewModel.pendingDocFile
        if (pendingDocFile != null) {
            // The path is checked on disk, so a stale entry shows a toast instead of the info row.
            if (File(pendingDocFile.file).exists().not()) {
                AppUtils.showToast(this, R.string.file_not_exist)
            } else {
                AppHelpers.visible(viewBinding.llDocInfo)
                pendingDocFile.iconSource?.let { id ->
                    viewBinding.ivIcon.setImageResource(id)
                }

                viewBinding.tvFileName.text = pendingDocFile.fileName
                // The callback receives the same DocFile, so the result can be applied to the
                // document shown in the info row.
                DocFileProvider.processPdf(
                    pendingDocFile,
                    null, null, ActionCallback(6, this, pendingDocFile), 3
                )
            }
        } else {
            AppHelpers.gone(viewBinding.llDocInfo)
        }
    }

    /**
     * Always reports true, regardless of the screen mode.
     */
    override val isResultScreen: Boolean get() = true

    /**
     * When true, a banner is requested into layoutAds; when false, the ad container is hidden.
     */
    override fun setAppFlag(isShow: Boolean) {
        if (isShow) {
            bannerHelper.loadBanner(
                viewBinding.layoutAds,
                "share_screenshot",
                ToolFileHandler(this, 1)
            )
        } else {
            AppHelpers.gone(viewBinding.layoutAds)
        }
    }

    /**
     * In multi-select mode (loading true), the file is marked selected, appended to selectedDocs,
     * and the whole list is pushed back to the view model. Otherwise selectDocFile handles a
     * single choice.
     */
    override fun onFileSelected(docFile: DocFile) {
        if (!viewModel.loading) {
            viewModel.selectDocFile(docFile)
        } else {
            docFile.isSelected = true
            viewModel.selectedDocs.add(docFile)
            viewModel.setSelectedDocs(viewModel.selectedDocs, false)
        }
    }

    override fun onNameEntered(name: String) {

    }

    /**
     * Hides the keyboard first, then dispatches on the tool type. Each branch hands a
     * ToolFileHandler to the view-model operation so its result comes back to this activity.
     */
    fun runToolAction() {
        UtilitiesS.hideKeyboard(this)
        when (viewModel.toolFile?.type) {
            ToolConvert.PDF_TO_IMAGE -> {
                viewModel.saveToCache(ToolFileHandler(this, 4))
            }

            ToolConvert.PDF_TO_TXT -> {
                viewModel.saveToFilesDir(ToolFileHandler(this, 5))
            }

            ToolConvert.ZIP_FILES -> {
                viewModel.zipFiles(ToolFileHandler(this, 6))
            }

            ToolConvert.MERGE_PDF -> {
                viewModel.mergePdfs(ToolFileHandler(this, 7))
            }

            // Split needs a chosen document; with none, nothing happens. The chosen file is passed
            // to SplitActivity as an extra.
            ToolConvert.SPLIT_PDF -> {
                val selectedFile = viewModel.docFile
                if (selectedFile != null) {
                    val intent = Intent(this, SplitActivity::class.java)
                    intent.putExtra("bundle_file_selected", selectedFile)
                    startActivity(intent)
                }
            }

            else -> {
                // The remaining convert types need the network. Without it an info dialog is
                // shown, and the method returns before converting.
                if (networkAvailable.not()) {
                    AppUtils.showDialogSafely(this, InfoDialog())
                    return
                }
                // An empty cloud API key triggers a remote config fetch, but convert is called
                // right away without waiting for it.
                if (sharedPref.cloudApiKey.isEmpty()) {
                    RemoteConfigManager.fetchConfig(ScanActionRouter(10))
                }
                viewModel.convert(this, ToolFileHandler(this, 8))
            }
        }
    }

    fun refreshFiles(isForceScan: Boolean) {
        // Runs the toolFileConvert extension in a new coroutine on the main dispatcher and passes
        // the force-scan flag through.
        CoroutineScope(Dispatchers.Main).launch {
            this@ToolFileActivity.toolFileConvert(isForceScan)
        }
    }

    override fun onBackPressed() {
        // The default back handling runs first; afterwards, if the screen was opened to view a
        // document, that document is opened.
        super.onBackPressed()
        if (viewDocumentStart && (viewModel.pendingDocFile != null)) {
            val docFile = viewModel.pendingDocFile!!
            AppUtils.openDocumentFromFile(this, docFile, 14)
        }
    }

    override fun onDestroy() {
        activeDialog = null
        super.onDestroy()
    }

    /**
     * EventBus calls this on the main thread for each posted ConvertEvent while the activity is
     * registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHandleConvert(event: ConvertEvent) {
        RemoteConfigManager.logConvertRequest(sharedPref.isVip)

        // Supported tools run at once. Otherwise a reward dialog is shown, whose listener
        // callbacks (useReward, useReward1) continue the flow.
        if (viewModel.isToolSupported()) {
            runToolAction()
        } else {
            AppUtils.showDialogSafely(this, RewardDialogFragment())
        }
    }

    override fun onResume() {
        super.onResume()
        viewBinding.run {
            // layoutAds is hidden in both branches; only setAppFlag(true) brings the banner in.
            // VIP users also lose the upgrade card and its shadow.
            if (sharedPref.isVip) {
                AppHelpers.gone(cslUpgrade)
                AppHelpers.gone(frShadow)
                AppHelpers.gone(layoutAds)
            } else {
                AppHelpers.visible(cslUpgrade)
                AppHelpers.visible(frShadow)
                AppHelpers.gone(layoutAds)
            }
        }
    }

    override fun useReward1() {
        // Replays the primary button's click, so the same handler path runs as for a user tap.
        viewBinding.btnPrimary.performClick()
    }

    override fun setupViews() {
        // Watches the view model's loading state for the activity's lifetime and forwards changes
        // to a ToolFileHandler through the observer adapter.
        viewModel.isLoading.observe(this, FunctionObserverAdapter(ToolFileHandler(this, 0), 12))
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
