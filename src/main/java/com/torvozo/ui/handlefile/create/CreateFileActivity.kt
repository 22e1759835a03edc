/*
 * Builds a four-tab pager screen for creating a file, with a toolbar, an ad slot and tab titles
 * taken from string resources. restoreState does all the setup. It configures the toolbar
 * controller and fills the fragment list and the title list in matching order. It then wires both
 * lists into a ViewPager2 through PageCollectionAdapter and TabLayoutMediator, and adjusts each
 * tab's margins. When the intent asks for template content, the first page is told to load
 * template files once setup has finished. onResume hides the ads for VIP users and closes the
 * screen when storage permission is missing.
 */
package com.torvozo.ui.handlefile.create

import app.ads.NativeAdLoader
import android.os.Bundle
import android.view.ViewGroup
import com.bumptech.glide.AppHelpers
import com.google.android.material.tabs.TabLayoutMediator
import com.torvozo.R
import app.toolbar.SignatureController
import app.binding2.CreateFileBinding
import app.inject.BaseHiltActivity
import javax.inject.Inject
import pager.PageCollectionAdapter
import app.scanresult.ImageSelectionFragment
import app.storage.AppPreferences
import tabs.getFilterFragment
import app.ui2.BaseBindingFragment
import app.util.AppUtils
import app.inject.ActionHandler

class CreateFileActivity : BaseHiltActivity(0) {
    companion object {
        const val DEFAULT_MODE = 0
    }
    @Inject
    lateinit var sharedPref: AppPreferences

    lateinit var arrayTabFragment: ArrayList<BaseBindingFragment<*>>
    lateinit var viewPagerAdapter: PageCollectionAdapter
    lateinit var nameTabs: ArrayList<String>
    val toolbarController = SignatureController(17)

    val fileBinding: CreateFileBinding get() = viewBinding as CreateFileBinding

    override fun inflateBinding(): CreateFileBinding {
        return CreateFileBinding.inflate(layoutInflater)
    }

    override fun observeData() {
        toolbarController.attach(this, null, null)
        toolbarController.setListener(ActionHandler(this, 0))
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        // Lấy giá trị từ Intent
        val loadTemplateContent = intent.getBooleanExtra("BUNDLE_USE_TEMPLATE", true)

        val toolbar = fileBinding.toolbar
        toolbarController.searchBinding = toolbar
        toolbarController.activity = this
        SignatureController.configure(toolbarController, getString(R.string.create_file_title), 0, 0, 0, 0, 0)

        AppHelpers.backgroundColors(2131100223, 0, 6, fileBinding.tabLayout)
        NativeAdLoader.loadNativeAd(this, fileBinding.layoutAds, 1, 24)

        // Fragment order sets page order, and page i is titled nameTabs[i], so both lists must
        // keep the same length and order.
        arrayTabFragment = arrayListOf(
            ImageSelectionFragment(),
            getFilterFragment(1),
            getFilterFragment(2),
            getFilterFragment(3)
        )

        nameTabs = arrayListOf(
            this.getString(R.string.tab_name_doc),
            this.getString(R.string.tab_name_photo),
            this.getString(R.string.tab_name_pdf),
            this.getString(R.string.tab_name_exel)
        )

        viewPagerAdapter = PageCollectionAdapter(supportFragmentManager, lifecycle, arrayTabFragment)
        // A limit equal to the tab count (4) keeps every page alive offscreen, so pages are not
        // recreated while swiping.
        fileBinding.viewPager.offscreenPageLimit = nameTabs.size
        fileBinding.viewPager.adapter = viewPagerAdapter
        if (loadTemplateContent) {
            // Posting with a zero delay runs the block after restoreState returns, so the adapter
            // and the tab mediator are already in place.
            fileBinding.viewPager.postDelayed({
                val fragment = viewPagerAdapter.createFragment(0) as ImageSelectionFragment
                fragment.initTemplateDocFiles2 { docFiles ->

                }
            }, 0)
        }

        TabLayoutMediator(
            fileBinding.tabLayout, fileBinding.viewPager
        ) { tab, index ->
            tab.text = nameTabs[index]
        }.attach()
        // The count is read after attach, so it matches the pager's pages. TabLayout's first child
        // is the strip that holds the tab views, so its child i is tab i. Each tab gets 3 dp left
        // and right and 6 dp top, and requestLayout applies the new margins.
        val tabsCount = fileBinding.tabLayout.tabCount
        for (i in 0 until tabsCount) {
            val tab = fileBinding.tabLayout.getChildAt(0) as ViewGroup
            val tabChild = tab.getChildAt(i)
            val layoutParams = tabChild.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(
                AppUtils.dpToPixels(this, 3f), // Left
                AppUtils.dpToPixels(this, 6f), // Top
                AppUtils.dpToPixels(this, 3f), // Right
                0 // Bottom
            )
            tabChild.requestLayout()
        }
    }

    override fun onResume() {
        super.onResume()
        if (sharedPref.isVip()) {
            AppHelpers.gone(fileBinding.layoutAds)
        }

        // This runs on every resume, so revoking storage permission while the screen is in the
        // background closes it on return.
        if (!AppUtils.hasStoragePermissions(this)) {
            finish()
        }
    }

    override fun setupViews() {}
}
