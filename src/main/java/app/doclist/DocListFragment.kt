/*
 * Shows a tabbed pager of document lists, one page per file category, under a toolbar with search,
 * filter, card and more buttons and an optional native ad. restoreState must run before
 * observeData. It sets docType, fetches the search view's inner text field and close button, and
 * builds the tabs, and observeData attaches a listener to that close button. The selected tab is
 * stored in listViewModel.fileList as an index looked up in tabKeys, whose order matches
 * tabFilters and nameTabs. A confirmed selection goes to processFiles on an IO coroutine, while a
 * sticky load event or a new filter triggers a reload.
 */
package app.doclist

import android.os.Bundle
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.ads.NativeAdLoader
import app.R
import app.binding2.FragmentDocListBinding
import app.dialog.OnConfirmListener
import app.docs2.DocTypes
import app.documents.FilterListener
import app.event.FileLoadStateEvent
import app.event.MainChangeEvent
import app.listener.QueryTextListener
import app.storage.AppPreferences
import ui.walkthrough.PageChangeDispatcher
import app.ui2.BaseBindingFragment
import app.util.AppUtils
import com.bumptech.glide.AppHelpers
import com.bumptech.glide.f_2
import com.google.android.material.tabs.TabLayoutMediator
import com.torvozo.data.model.DocFile
import com.torvozo.data.model.DocType
import com.torvozo.data.model.Filter
import com.torvozo.ui.home.MainDocActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pager.PageCollectionAdapter
import prefs.PrefsViewModel

class DocListFragment: HiltInjectedFragmentBase<FragmentDocListBinding>(), OnConfirmListener, FilterListener {


    /**
     * Scoped to the hosting activity, so every fragment of that activity that asks for it shares
     * this instance and its live values.
     */
    val filterViewModel: PrefsViewModel by activityViewModels()

    override fun requiresEventBus() = true

    /**
     * Page fragments in tab order, kept index-aligned with nameTabs and tabKeys.
     */
    private lateinit var tabFilters: ArrayList<BaseBindingFragment<*>>

    lateinit var nameTabs: ArrayList<String>
    private lateinit var viewPagerAdapter: PageCollectionAdapter
    /**
     * Assigned in restoreState before setupTabs reads docType.id, which would throw if it were
     * still unset.
     */
    private lateinit var docType: DocType

    @JvmField
    var listener: AppPreferences? = null

    val listViewModel: FileListViewModel by viewModels()

    private lateinit var closeSearchImageView: ImageView

    /**
     * A null selection does nothing; otherwise the list is cast unchecked to DocFile elements and
     * handed to processFiles on a standalone IO coroutine scope instead of viewModelScope.
     */
    override fun onConfirm() {
        (listViewModel.selectionMode.value as ArrayList<*>?)?.let { newSet ->
            CoroutineScope(Dispatchers.IO).launch {
                processFiles(newSet as ArrayList<DocFile>, this@DocListFragment)
            }
        }
    }

    override fun inflateBinding(): FragmentDocListBinding = FragmentDocListBinding.inflate(layoutInflater)

    /**
     * Because the HWP tab is inserted at index 2, later tabs shift by one, so the start tab is
     * found by key. For example, docType id 1 gives indexOf("PAGE_WORD") = 3 with the HWP tab and
     * 2 without it.
     */
    fun setupTabs() {


        tabFilters = arrayListOf(
            AppUtils.newPageFragment("PAGE_ALL"),
            AppUtils.newPageFragment("PAGE_PDF"),
            AppUtils.newPageFragment("PAGE_WORD"),
            AppUtils.newPageFragment("PAGE_EXCEL"),
            AppUtils.newPageFragment("PAGE_POWERPOINT"),
            AppUtils.newPageFragment("PAGE_TXT"),
            AppUtils.newPageFragment("PAGE_SCREEN_SHOOT")
        )



        nameTabs = arrayListOf(
            getString(
                R.string.menu_all_files
            ),
            getString(
                R.string.menu_pdf_files
            ),
            getString(
                R.string.menu_word
            ),
            getString(
                R.string.menu_excel_files
            ),
            getString(
                R.string.menu_pp_files
            ),
            getString(
                R.string.menu_txt_files
            ),
            getString(
                R.string.menu_screenShoot
            )

        )

        // The HWP tab is only shown when HWP files exist
        if (DocTypes.HWP.files.isNotEmpty()) {
            // Inserting at the same index in all three lists keeps fragment, title and key aligned
            // for each position.
            tabFilters.add(2, AppUtils.newPageFragment("PAGE_HWP"))
            nameTabs.add(2, getString(R.string.menu_hwp))

            // tabKeys outlives a rebuild of the tabs, so the key goes in only once.
            if (!tabKeys.contains("PAGE_HWP")) tabKeys.add(2, "PAGE_HWP")
        }

        viewPagerAdapter = PageCollectionAdapter(childFragmentManager, lifecycle, tabFilters)

        // A limit equal to the page count keeps every category page alive instead of recreating it
        // on swipes.
        binding.viewPager.offscreenPageLimit = nameTabs.size
        binding.viewPager.adapter = viewPagerAdapter


        // The flag makes the cache-size tweak happen only once even if setupTabs runs again; child
        // 0 of a ViewPager2 is its internal RecyclerView, and the safe cast skips the call
        // otherwise.
        if (!pagerInitialized) {
            binding.viewPager.postDelayed({
                (binding.viewPager[0] as? RecyclerView)?.setItemViewCacheSize(20)
            }, 0)

            pagerInitialized = true
        }

        // The HomeCallbacks instance serves as the mediator's tab configuration strategy for each
        // position.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            HomeCallbacks(this)
        ).attach()

        // The TabLayout's first child holds the tab views; each tab gets 3dp side and 6dp top
        // margins, converted to pixels, and requestLayout applies them.
        val tabsCount = binding.tabLayout.tabCount
        for (i in 0 until tabsCount) {
            val vg = binding.tabLayout.getChildAt(0) as ViewGroup
            val tabChild = vg.getChildAt(i)
            val layoutParams = tabChild.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(
                AppUtils.dpToPixels(mainActivity, 3f),
                AppUtils.dpToPixels(mainActivity, 6f),
                AppUtils.dpToPixels(mainActivity, 3f),
                0
            )
            tabChild.requestLayout()
        }

        // Ids not listed leave fileList unchanged; id 10 yields -1 if the HWP tab was never added,
        // since indexOf finds no key.
        when (docType.id) {
            0 -> {
                listViewModel.fileList.value = tabKeys.indexOf("PAGE_ALL")
            }

            3 -> {
                listViewModel.fileList.value = tabKeys.indexOf("PAGE_PDF")
            }

            1 -> {
                listViewModel.fileList.value = tabKeys.indexOf("PAGE_WORD")
            }

            2 -> {
                listViewModel.fileList.value = tabKeys.indexOf("PAGE_EXCEL")
            }

            4 -> {
                listViewModel.fileList.value = tabKeys.indexOf("PAGE_POWERPOINT")
            }

            5 -> {
                listViewModel.fileList.value = tabKeys.indexOf("PAGE_TXT")
            }

            6 -> {
                listViewModel.fileList.value = tabKeys.indexOf("PAGE_SCREEN_SHOOT")
            }

            10 -> {
                listViewModel.fileList.value = tabKeys.indexOf("PAGE_HWP")
            }
        }
    }

    override fun observeData() {


        binding.viewPager.registerOnPageChangeCallback(PageChangeDispatcher(this, 5))

        binding.refreshLayout.setOnRefreshListener(HomeCallbacks(this))


        AppHelpers.onClick(binding.btnCard, HomeActionLambda(this, 6))
        AppHelpers.onClick(binding.btnMore, HomeActionLambda(this, 4))
        AppHelpers.onClick(binding.btnFilter, HomeActionLambda(this, 5))

        closeSearchImageView.setOnClickListener(HomeClickListener(this, 2))
        binding.btnSearch.setOnClickListener(HomeClickListener(this, 0))
        binding.btnBack.setOnClickListener(HomeClickListener(this, 1))
        binding.searchView.setOnQueryTextListener(QueryTextListener(this, 17))


    }

    /**
     * savedInstanceState is not read, so every call resets docType to DocTypes.ALL and rebuilds
     * the tabs.
     */
    override fun restoreState(savedInstanceState: Bundle?) {

        docType = DocTypes.ALL


        // The setupViews observer on adsEnabledLive reacts to this reset.
        filterViewModel.adsEnabledLive.value = false

        AppHelpers.backgroundColors(2131100223, 0, 6, binding.toolbarLayout)

        // The !! makes a missing inner view fail here instead of at first use.
        searchEdit = binding.searchView.findViewById<EditText>(R.id.search_src_text)!!


        closeSearchImageView = binding.searchView.findViewById<ImageView>(R.id.search_close_btn)!!

        // getDimension returns pixels, hence the pixel unit.
        searchEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.scan_view_guide_text_size))
        searchEdit.setTextColor(
            ContextCompat.getColor(
                mainActivity,
                R.color.c_ffffffff
            )
        )

        setupTabs()

        // The ad loads into adContainer only when f_2.b is true; otherwise the container is
        // hidden.
        if (f_2.b) {
            NativeAdLoader.loadNativeAd(
                requireActivity(),
                binding.adContainer,
                1,
                0
            )

        } else {
            AppHelpers.gone(binding.adContainer)
        }

    }



    /**
     * Assigned in restoreState; reading it earlier throws.
     */
    lateinit var searchEdit: EditText


    /**
     * Sticky, so a scan that finished before this page registered still fills its lists. The
     * handling (refresh animation, reload with the current filter, HWP tab) is HomeLoadContinuation's.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onLoad(e: FileLoadStateEvent) {

        // Runs the continuation directly on a main-thread scope, passing Unit as the resume value.
        CoroutineScope(Dispatchers.Main).launch {
            HomeLoadContinuation(e, this@DocListFragment, null).invokeSuspend(Unit)
        }
    }

    /**
     * Built at construction, so it outlives setupTabs reruns; setupTabs inserts PAGE_HWP at index
     * 2 once.
     */
    @JvmField
    val tabKeys: ArrayList<String> = arrayListOf(
        "PAGE_ALL",
        "PAGE_PDF",
        "PAGE_WORD",
        "PAGE_EXCEL",
        "PAGE_POWERPOINT",
        "PAGE_TXT",
        "PAGE_SCREEN_SHOOT",
    )

    /**
     * Each observer uses the fragment as lifecycle owner, so it stays registered until the
     * fragment is destroyed.
     */
    override fun setupViews() {

        // Sub-tab changes, selection mode, the selected files and search mode each drive one
        // HomeActionLambda case.
        listViewModel.fileList.observe(this) {
            HomeActionLambda(this, 0).invoke(it)
        }

        // Changes made anywhere in the activity reach this observer because filterViewModel is
        // activity-scoped.
        filterViewModel.premiumLive.observe(this) {
            HomeActionLambda(this, 1).invoke(it)
        }

        listViewModel.selectionMode.observe(this) {
            HomeActionLambda(this, 2).invoke(it)
        }

        filterViewModel.adsEnabledLive.observe(this) {
            HomeActionLambda(this, 3).invoke(it)
        }


    }


    /**
     * Checked on each resume, so a permission granted while away re-enables refresh and search on
     * return.
     */
    override fun onResume() {
        super.onResume()
        if (!AppUtils.hasStoragePermissions(requireContext())) {
            AppHelpers.gone(binding.btnSearch)
            binding.refreshLayout.setEnabled(false)
        } else {
            binding.refreshLayout.setEnabled(true)

            AppHelpers.visible(binding.btnSearch)
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeMain(e: MainChangeEvent) {
        throw NullPointerException()
    }


    /**
     * viewModelScope ties the reload to the view model rather than to this fragment's view.
     */
    override fun applyFilter(filter: Filter) {
        val viewModel = listViewModel
        viewModel.viewModelScope.launch {
            reloadIfIdle(viewModel, filter)
        }
    }

    /**
     * requireActivity is deferred until first access, which throws if the fragment is not yet
     * attached.
     */
    private val activityLazy = lazy { requireActivity() }

    private var pagerInitialized = false

    /**
     * Throws ClassCastException if the host activity is not a MainDocActivity.
     */
    val mainActivity: MainDocActivity
        get() = activityLazy.value as MainDocActivity

    @JvmField
    var isAllowed = false

}
