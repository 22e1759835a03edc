/*
 * Sets up the screen for one file tool. It binds the layout by looking up each required child
 * view, reads the tool from the fragment arguments into the activity-wide ConvertViewModel, and
 * resets the shared document selection for that tool. The screen pages between two child fragments
 * under tabs. It offers a search box and a chip group whose checked labels become numeric type
 * codes in the view model's filterTypes, after which a new search runs. Search results and merge
 * state reach UiStateAction through LiveData observers, and on destroy the selection flags on the
 * DocFileProvider list are cleared and its scan is cancelled.
 */
package app.tool

import pager.PageCollectionAdapter
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.inject.ActionHandler
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.AppHelpers
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.torvozo.data.model.DocFile
import com.torvozo.data.model.ToolConvert
import com.torvozo.data.model.ToolFile
import com.torvozo.ui.home.MainDocActivity
import app.convert.ConvertViewModel
import app.binding2.FragmentToolFileBinding
import app.dialog.CompressResultListener
import app.event.ConvertEvent
import org.greenrobot.eventbus.EventBus
import app.docs2.DocFileProvider
import ui.tools.DocFileListFragmentAlt
import ui.tools.ToolSelectFragment
import search.SearchQueryListener
import app.storage.AppPreferences
import app.ui2.BaseBindingFragment
import app.util.AppUtils
import androidx.viewbinding.ViewBindings

class ToolFileFragment : HiltToolFileFragment<FragmentToolFileBinding>(),
    CompressResultListener {
    lateinit var viewPagerAdapter: PageCollectionAdapter
    /**
     * Scoped to the host activity, so the tool, selection and filter state written here is the
     * same instance that other fragments of that activity read.
     */
    val viewModel by activityViewModels<ConvertViewModel>()
    /**
     * Holds the two pages in tab order; its indexes must line up with tabTitles, because the
     * mediator labels tab n with tabTitles[n].
     */
    lateinit var arrayTabFragment: ArrayList<BaseBindingFragment<*>>

    /**
     * Read in onResume; as a lateinit it must be assigned before the fragment resumes, or the read
     * throws.
     */
    lateinit var sharedPref: AppPreferences
    lateinit var tabTitles: ArrayList<String>
    lateinit var searchEdit: EditText
    /**
     * Assigned in restoreState from the SearchView's internal close button, while observeData
     * attaches its click listener, so restoreState must run first or the lateinit read throws.
     */
    lateinit var closeSearchImageView: ImageView

    override fun inflateBinding(): FragmentToolFileBinding {
        // Inflated without a parent, so the inflated root becomes the binding's root and is cast
        // to ConstraintLayout below.
        val view = layoutInflater.inflate(2131558531, null, false)
        // Every required child view must exist, otherwise the first missing id is reported
        var missingId = 2131362064
        // missingId is set to each id just before its lookup, so when a lookup gives null and
        // return@run leaves the block, missingId names the absent view; on success the return
        // inside run leaves the whole method and the throw is skipped.
        run {
            val flBack = ViewBindings.findChildViewById<View>(view, missingId) as FrameLayout? ?: return@run
            missingId = 2131362006
            val tvConvert = ViewBindings.findChildViewById<View>(view, missingId) as TextView? ?: return@run
            missingId = 2131362091
            val flAction = ViewBindings.findChildViewById<View>(view, missingId) as FrameLayout? ?: return@run
            missingId = 2131362129
            val checkBox = ViewBindings.findChildViewById<View>(view, missingId) as CheckBox? ?: return@run
            missingId = 2131362162
            val chipGroupFilter = ViewBindings.findChildViewById<View>(view, missingId) as ChipGroup? ?: return@run
            missingId = 2131362239
            val cslUpgrade = ViewBindings.findChildViewById<View>(view, missingId) as ConstraintLayout? ?: return@run
            missingId = 2131362426
            val viewLine = ViewBindings.findChildViewById<View>(view, missingId) as View? ?: return@run
            missingId = 2131362457
            // These four views are only checked for presence and are not handed to the binding.
            if (ViewBindings.findChildViewById<View>(view, missingId) as Guideline? == null) return@run
            missingId = 2131362463
            if (ViewBindings.findChildViewById<View>(view, missingId) as Guideline? == null) return@run
            missingId = 2131362507
            if (ViewBindings.findChildViewById<View>(view, missingId) as ImageView? == null) return@run
            missingId = 2131362572
            if (ViewBindings.findChildViewById<View>(view, missingId) as AppCompatImageView? == null) return@run
            missingId = 2131362708
            val searchView = ViewBindings.findChildViewById<View>(view, missingId) as SearchView? ?: return@run
            missingId = 2131362716
            val layoutHeader = ViewBindings.findChildViewById<View>(view, missingId) as ConstraintLayout? ?: return@run
            missingId = 2131362782
            val rlSearch = ViewBindings.findChildViewById<View>(view, missingId) as RelativeLayout? ?: return@run
            missingId = 2131363524
            val tabLayout = ViewBindings.findChildViewById<View>(view, missingId) as TabLayout? ?: return@run
            missingId = 2131363567
            val tvTitle = ViewBindings.findChildViewById<View>(view, missingId) as TextView? ?: return@run
            missingId = 2131363650
            val tvSubtitle = ViewBindings.findChildViewById<View>(view, missingId) as TextView? ?: return@run
            missingId = 2131363739
            val tvOption = ViewBindings.findChildViewById<View>(view, missingId) as TextView? ?: return@run
            missingId = 2131363810
            val viewPager = ViewBindings.findChildViewById<View>(view, missingId) as ViewPager2? ?: return@run
            // Arguments are positional and must follow the binding constructor's parameter order.
            return FragmentToolFileBinding(
                view as ConstraintLayout, flBack, tvConvert, flAction, checkBox,
                chipGroupFilter, cslUpgrade, viewLine, searchView, layoutHeader,
                rlSearch, tabLayout, tvTitle, tvSubtitle, tvOption, viewPager
            )
        }
        // Reached only after a failed lookup; turns the failing id into its resource name for the
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun observeData() {
        bindClickAndBack(binding.flBack, ActionHandler(this, 14))

        binding.searchView.setOnQueryTextListener(SearchQueryListener(this))
        // Any change in the checked chips recomputes the filter codes and reruns the search.
        binding.chipGroupFilter.setOnCheckedStateChangeListener { _, checkedChipIds ->
            updateDocTypes(checkedChipIds, binding.chipGroupFilter)
        }
        // Entering search reveals and focuses the SearchView while hiding the tabs, title, upgrade
        // area, search trigger and filters.
        binding.layoutSearch.setOnClickListener {
            binding.searchView.visibility =  View.VISIBLE
            binding.searchView.requestFocus()
            binding.tabLayout.visibility = View.INVISIBLE
            binding.tvTitle.visibility = View.INVISIBLE
            binding.cslUpgrade.visibility = View.GONE
            binding.layoutSearch.visibility = View.GONE
            binding.chipGroupFilter.visibility = View.GONE
        }
        AppHelpers.onClick(binding.tvOption) { }
        // setQuery with submit false empties the query without submitting it; then the views
        // hidden on entering search are shown again.
        closeSearchImageView.setOnClickListener {
            binding.searchView.setQuery("" , false)
            binding.tabLayout.visibility = View.VISIBLE
            binding.tvTitle.visibility = View.VISIBLE
            binding.layoutSearch.visibility = View.VISIBLE
            binding.cslUpgrade.visibility = View.VISIBLE
            binding.searchView.visibility =  View.GONE
            binding.chipGroupFilter.visibility = View.VISIBLE
        }
        // An empty listener still makes this view clickable, so it consumes taps instead of
        // letting them pass to views behind it.
        binding.layoutActions.setOnClickListener { }

        // The host screen (ToolFileActivity.onHandleConvert) runs the tool, or asks for premium.
        AppHelpers.onClick(binding.btnConvert) { EventBus.getDefault().post(ConvertEvent()) }
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        // The !! throws if the argument is absent, so the fragment must be created with a ToolFile
        // under this key.
        viewModel.toolFile = arguments?.getParcelable<ToolFile>("bundle_tool_file")!!
        // Only the previously chosen document stays selected
        synchronized(viewModel) {
            // With a pending document, each file is selected exactly when its file equals the
            // pending one's; without one, every file is cleared.
            for (docFile in DocFileProvider.allFiles as ArrayList<DocFile>) {
                val selectedDoc = viewModel.pendingDocFile
                if (selectedDoc != null) {
                    docFile.isSelected = selectedDoc.file == docFile.file
                    continue
                }
                docFile.isSelected = false
            }
            // The earlier chosen document is dropped only when nothing is pending.
            if (viewModel.pendingDocFile == null) {
                viewModel.docFile = null
                viewModel.selectedFileLiveData.value = null
            }
            // Size, result flag and selectedDocs are reset on every call, whatever is pending.
            viewModel.fileSize = 0f
            viewModel.resultLiveData.value = false
            viewModel.selectedDocs = ArrayList<Any?>()
            // Example: a pending document with SPLIT_PDF sets resultLiveData to true; with
            // MERGE_PDF it stays false as set just above.
            if (viewModel.pendingDocFile != null) {
                if (viewModel.toolFile?.type != ToolConvert.MERGE_PDF) {
                    viewModel.resultLiveData.value = true
                }
            }
        }

        // True only for ZIP_FILES and MERGE_PDF; any other type, or a null tool, gives false.
        viewModel.loading = (viewModel.toolFile?.type == ToolConvert.ZIP_FILES || viewModel.toolFile?.type == ToolConvert.MERGE_PDF)

        binding.tvSubtitle.isSelected = true
        binding.tvTitle.text = getString(viewModel.toolFile!!.name)


        // The search trigger starts hidden.
        AppHelpers.gone(binding.layoutSearch)
        if (requireActivity() is MainDocActivity) {
            (requireActivity() as MainDocActivity).setExitPromptVisible(true)
        }

        // Only these four tool types relabel the convert button; every other type keeps the text
        // from the layout.
        when (viewModel.toolFile!!.type) {

            ToolConvert.MERGE_PDF -> binding.btnConvert.text = getString(2131886470)
            ToolConvert.SPLIT_PDF -> binding.btnConvert.text = getString(2131886154)
            ToolConvert.ZIP_FILES -> binding.btnConvert.text = getString(2131886218)
            ToolConvert.PDF_COMPRESS -> binding.btnConvert.text = getString(2131886198)
            else -> Unit
        }

        arrayTabFragment = arrayListOf<BaseBindingFragment<*>>(
            DocFileListFragmentAlt(),
            ToolSelectFragment()
        )

        viewPagerAdapter = PageCollectionAdapter(
            childFragmentManager,
            lifecycle,
            arrayTabFragment
        )

        binding.viewPager.adapter = viewPagerAdapter
        tabTitles = arrayListOf(
            getString(2131886682),
            getString(2131886128)
        )

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()

        // After attach the mediator has created one tab per page, so this is two.
        val tabCount = binding.tabLayout.tabCount

        for (i in 0 until tabCount) {
            // Child 0 of the TabLayout is its tab strip, and child i of that strip is the i-th tab
            // view, whose margins become 3dp left and right, 6dp top and 0 bottom.
            val tab = binding.tabLayout.getChildAt(0) as ViewGroup
            val tabChip = tab.getChildAt(i)

            val layoutParams = tabChip.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(
                AppUtils.dpToPixels(requireActivity(), 3f),
                AppUtils.dpToPixels(requireActivity(), 6f),
                AppUtils.dpToPixels(requireActivity(), 3f),
                0
            )
            // Needed so the changed margins are applied on the next layout pass.
            tabChip.requestLayout()
        }

        // Reaches the SearchView's internal text field and close button through AppCompat's ids;
        // the !! throws if the field is not found.
        searchEdit = binding.searchView.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)!!
        closeSearchImageView = binding.searchView.findViewById<View>(androidx.appcompat.R.id.search_close_btn) as ImageView
        // Đặt kích thước chữ
        searchEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, requireContext().resources.getDimension(2131166651))

        // Đổi mã màu cho chữ
        searchEdit.setTextColor(ContextCompat.getColor(requireContext(), 2131099686))
        // FILE_TO_PDF gets four labels and unlisted types get six, while each other listed tool
        // gets the single label 2131886610, which updateDocTypes maps to code 3.
        val chipTexts = when (viewModel.toolFile?.type) {
            ToolConvert.PDF_COMPRESS -> {
                listOf(getString(2131886610)).toMutableList()
            }

            ToolConvert.MERGE_PDF -> {
                listOf(getString(2131886610)).toMutableList()
            }

            ToolConvert.SPLIT_PDF -> {
                listOf(getString(2131886610)).toMutableList()
            }

            ToolConvert.PDF_TO_WORD -> {
                listOf(getString(2131886610)).toMutableList()
            }

            ToolConvert.FILE_TO_PDF -> {
                listOf(
                    getString(2131887365),
                    getString(2131886289),
                    getString(2131886645),
                    getString(2131886717),
                ).toMutableList()
            }

            ToolConvert.PDF_TO_TXT -> {
                listOf(getString(2131886610)).toMutableList()
            }

            ToolConvert.PDF_TO_IMAGE -> {
                listOf(getString(2131886610)).toMutableList()
            }

            else -> {
                listOf(
                    getString(2131887365),
                    getString(2131886289),
                    getString(2131886645),
                    getString(2131886717),
                    getString(2131887312),
                    getString(2131886610),
                ).toMutableList()
            }
        }

        // Each label becomes a new chip, inflated without a parent, made checked and checkable,
        // and added to the group.
        chipTexts.forEach { name ->
            val chip: Chip =
                (layoutInflater.inflate(2131558466, null, false)
                    ?: throw NullPointerException("rootView")) as Chip
            chip.text = name
            chip.isChecked = true // Chọn chip mặc định khi khởi tạo
            chip.isCheckable = true
            binding.chipGroupFilter.addView(chip)
        }
        // Every chip starts checked, so the first filter holds the code of each label; for
        // FILE_TO_PDF that is 1, 2, 4 and 6.
        val checkedChipIds = binding.chipGroupFilter.checkedChipIds
        updateDocTypes(checkedChipIds, binding.chipGroupFilter)

        AppHelpers.backgroundColors(2131100223, 0, 6, binding.layoutTitle)

        AppHelpers.backgroundColors(0, 0, 3, binding.chipGroupFilter)

        AppHelpers.backgroundColors(2131100223, 0, 6, binding.tabLayout)

    }

    /**
     * Clears the selection on the shared list before cancelling DocFileProvider's scan, so the
     * next screen to read that list starts with nothing selected.
     */
    override fun onDestroy() {
        // Đặt giá trị selected của tất cả các DocFile về false
        (DocFileProvider.allFiles as ArrayList<DocFile>).forEach { docFile ->
            docFile.isSelected = false
        }

        DocFileProvider.cancelScan()

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Only hides the area; a non-VIP state does not show it again here.
        if (sharedPref.isVip) {
            AppHelpers.gone(binding.cslUpgrade)
        }
    }

    /**
     * Labels are matched by their text against string resources, so a chip whose text matches none
     * yields 0. For example, a checked chip labelled 2131887312 adds 5, and an empty checked list
     * leaves the filter empty before the search runs.
     */
    fun updateDocTypes(checkedChipIds: List<Int>, chipGroup: ChipGroup) {
        val docTypes = arrayListOf<Int>()

        for (chipId in checkedChipIds) {
            // The !! assumes every checked id belongs to a chip in this group.
            val chip: Chip = chipGroup.findViewById(chipId)!!
            val extension = chip.text.toString()
            val docType = when (extension) {
                getString(2131887365) -> 1
                getString(2131886610) -> 3
                getString(2131886645) -> 4
                getString(2131886289) -> 2
                getString(2131886717) -> 6
                getString(2131887312) -> 5
                else -> 0
            }

            docTypes.add(docType)
        }
        // Replaces the old codes rather than merging with them, then reruns the current search
        // text under the new codes.
        viewModel.filterTypes.clear()
        viewModel.filterTypes.addAll(docTypes)
        viewModel.search(viewModel.searchText)

    }

    override fun setupViews() {
        // These two observers have empty bodies; the second is tied to the activity's lifecycle
        // rather than the fragment's.
        viewModel.loadingLiveData.observe(this, Observer<Any?> {
        })
        viewModel.resultLiveData.observe(requireActivity(), Observer<Any?> {
        })

        // Search results and merge state each go to a UiStateAction built with this fragment and a
        // different integer argument, 2 and 1 respectively.
        viewModel.searchResults.observe(this, Observer<Any?> { UiStateAction(this, 2).invoke(it) })
        // The convert button shows once enough files are chosen (two for merge, one otherwise).
        viewModel.mergeEnabled.observe(this, Observer<Any?> { UiStateAction(this, 1).invoke(it) })
    }


}
