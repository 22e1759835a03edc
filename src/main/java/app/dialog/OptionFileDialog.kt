/*
 * Shows a dialog of viewing options for one document and reports the chosen options to a callback
 * when it closes. inflateBinding inflates the layout, checks that every required child view is
 * present and wraps them in a SettingsBinding. restoreState reads the document and the starting
 * options from the fragment arguments and sets the title, icon and tab colours. It then shows or
 * hides rows according to the document's idType and the isLibBundle flag, and finally copies the
 * option values into the switches and themed images. observeData attaches the row, tab and switch
 * listeners, and onAttach and onDismiss find the callback and hand it the current option object.
 */
package app.dialog

import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import app.binding2.SettingsBinding
import app.storage.AppPreferences
import com.google.gson.Gson
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.AppHelpers
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.tabs.TabLayout
import com.pelvivik.alldocument.pdfreader.mainfeature.customview.ImageViewTheme
import com.torvozo.data.model.DocFile
import com.torvozo.data.model.ViewFileOptions
import javax.inject.Inject

/**
 * Both docFile and option are lateinit and are first assigned in restoreState, so
 * updateOptionStates and onDismiss need restoreState to have run before them.
 */
class OptionFileDialog : HiltOptionFileSheet<SettingsBinding>() {
    @Inject
    lateinit var sharedPref: AppPreferences
    /**
     * Built from the arguments bundle through ViewFileOptions.copy; it is the object the switches
     * and images are drawn from, and the one passed to listener.apply2 in onDismiss.
     */
    lateinit var option: ViewFileOptions
    /**
     * Parsed from the "docFileJson" argument; its fileName, iconSource, idType and isFavorite
     * drive the title, icon, row visibility and the favourite image state.
     */
    lateinit var docFile: DocFile
    /**
     * Set in onAttach from the host context or the parent fragment; if neither can be cast to
     * OptionsCallback it stays null and onDismiss sends nothing.
     */
    var listener: OptionsCallback? = null
    var childDialog: DialogFragment? = null
    /**
     * Defaults to true and is replaced by the "is_lib_bundle" argument in restoreState; false
     * hides rowTen unless idType 3 shows it again.
     */
    var isLibBundle = true

    /**
     * Inflates the layout without a parent and looks up every required child in a fixed order.
     * Each lookup first stores its id in missingId, so when a view is absent or has another type,
     * the id named in the exception is the one that failed. Some lookups keep no result; they only
     * check that the view exists. The inflated root itself is cast to NestedScrollView when the
     * binding is built.
     */
    override fun inflateBinding(): SettingsBinding {
        val view = layoutInflater.inflate(2131558460, null, false)
        // The id of the last view looked up is reported when a required view is missing
        var missingId = 0
        // A failed lookup uses return@run, which leaves only this block and falls through to the
        // throw below, while full success returns from the whole function inside it.
        run {
            missingId = 2131362227
            // The as-cast to a nullable type still throws ClassCastException if the view exists
            // with a different class; only a missing view yields null and ends the block.
            val containerLayout = ViewBindings.findChildViewById<View>(view, 2131362227) as ConstraintLayout? ?: return@run
            missingId = 2131362566
            val topFrame = ViewBindings.findChildViewById<View>(view, 2131362566) as FrameLayout? ?: return@run
            missingId = 2131362579
            val themeOne = ViewBindings.findChildViewById<View>(view, 2131362579) as ImageViewTheme? ?: return@run
            missingId = 2131362580
            val themeTwo = ViewBindings.findChildViewById<View>(view, 2131362580) as ImageViewTheme? ?: return@run
            missingId = 2131362581
            val themeThree = ViewBindings.findChildViewById<View>(view, 2131362581) as ImageViewTheme? ?: return@run
            missingId = 2131362582
            val themeFour = ViewBindings.findChildViewById<View>(view, 2131362582) as ImageViewTheme? ?: return@run
            missingId = 2131362585
            // The result is discarded, so this view is required to exist but is not passed into
            // SettingsBinding.
            ViewBindings.findChildViewById<View>(view, 2131362585) as ImageViewTheme? ?: return@run
            missingId = 2131362586
            ViewBindings.findChildViewById<View>(view, 2131362586) as ImageViewTheme? ?: return@run
            missingId = 2131362588
            ViewBindings.findChildViewById<View>(view, 2131362588) as ImageViewTheme? ?: return@run
            missingId = 2131362599
            val themeFive = ViewBindings.findChildViewById<View>(view, 2131362599) as ImageViewTheme? ?: return@run
            missingId = 2131362604
            ViewBindings.findChildViewById<View>(view, 2131362604) as ImageViewTheme? ?: return@run
            missingId = 2131362606
            val footerFrame = ViewBindings.findChildViewById<View>(view, 2131362606) as FrameLayout? ?: return@run
            missingId = 2131362617
            ViewBindings.findChildViewById<View>(view, 2131362617) as ImageViewTheme? ?: return@run
            missingId = 2131362618
            ViewBindings.findChildViewById<View>(view, 2131362618) as ImageViewTheme? ?: return@run
            missingId = 2131362623
            ViewBindings.findChildViewById<View>(view, 2131362623) as ImageViewTheme? ?: return@run
            missingId = 2131362627
            ViewBindings.findChildViewById<View>(view, 2131362627) as ImageViewTheme? ?: return@run
            missingId = 2131362630
            ViewBindings.findChildViewById<View>(view, 2131362630) as ImageViewTheme? ?: return@run
            missingId = 2131362636
            ViewBindings.findChildViewById<View>(view, 2131362636) as ImageViewTheme? ?: return@run
            missingId = 2131362641
            ViewBindings.findChildViewById<View>(view, 2131362641) as ImageView? ?: return@run
            missingId = 2131362642
            ViewBindings.findChildViewById<View>(view, 2131362642) as ImageViewTheme? ?: return@run
            missingId = 2131362651
            ViewBindings.findChildViewById<View>(view, 2131362651) as ImageViewTheme? ?: return@run
            missingId = 2131362652
            ViewBindings.findChildViewById<View>(view, 2131362652) as ImageViewTheme? ?: return@run
            missingId = 2131362653
            ViewBindings.findChildViewById<View>(view, 2131362653) as ImageViewTheme? ?: return@run
            missingId = 2131362655
            val logoImage = ViewBindings.findChildViewById<View>(view, 2131362655) as ImageView? ?: return@run
            missingId = 2131362658
            ViewBindings.findChildViewById<View>(view, 2131362658) as ImageViewTheme? ?: return@run
            missingId = 2131362659
            ViewBindings.findChildViewById<View>(view, 2131362659) as ImageViewTheme? ?: return@run
            missingId = 2131362763
            val scrollView = ViewBindings.findChildViewById<View>(view, 2131362763) as LinearLayout? ?: return@run
            missingId = 2131362764
            val sectionOne = ViewBindings.findChildViewById<View>(view, 2131362764) as ScrollView? ?: return@run
            missingId = 2131362772
            val sectionTwo = ViewBindings.findChildViewById<View>(view, 2131362772) as LinearLayout? ?: return@run
            missingId = 2131362775
            val sectionThree = ViewBindings.findChildViewById<View>(view, 2131362775) as LinearLayout? ?: return@run
            missingId = 2131363315
            val rowOne = ViewBindings.findChildViewById<View>(view, 2131363315) as RelativeLayout? ?: return@run
            missingId = 2131363316
            val rowTwo = ViewBindings.findChildViewById<View>(view, 2131363316) as RelativeLayout? ?: return@run
            missingId = 2131363318
            val rowThree = ViewBindings.findChildViewById<View>(view, 2131363318) as RelativeLayout? ?: return@run
            missingId = 2131363320
            val rowFour = ViewBindings.findChildViewById<View>(view, 2131363320) as RelativeLayout? ?: return@run
            missingId = 2131363325
            val rowFive = ViewBindings.findChildViewById<View>(view, 2131363325) as RelativeLayout? ?: return@run
            missingId = 2131363326
            val rowSix = ViewBindings.findChildViewById<View>(view, 2131363326) as RelativeLayout? ?: return@run
            missingId = 2131363329
            val rowSeven = ViewBindings.findChildViewById<View>(view, 2131363329) as RelativeLayout? ?: return@run
            missingId = 2131363330
            val rowEight = ViewBindings.findChildViewById<View>(view, 2131363330) as RelativeLayout? ?: return@run
            missingId = 2131363331
            val rowNine = ViewBindings.findChildViewById<View>(view, 2131363331) as RelativeLayout? ?: return@run
            missingId = 2131363332
            val rowTen = ViewBindings.findChildViewById<View>(view, 2131363332) as RelativeLayout? ?: return@run
            missingId = 2131363334
            val rowEleven = ViewBindings.findChildViewById<View>(view, 2131363334) as RelativeLayout? ?: return@run
            missingId = 2131363335
            val rowTwelve = ViewBindings.findChildViewById<View>(view, 2131363335) as RelativeLayout? ?: return@run
            missingId = 2131363337
            val rowThirteen = ViewBindings.findChildViewById<View>(view, 2131363337) as RelativeLayout? ?: return@run
            missingId = 2131363338
            val rowFourteen = ViewBindings.findChildViewById<View>(view, 2131363338) as RelativeLayout? ?: return@run
            missingId = 2131363340
            val rowFifteen = ViewBindings.findChildViewById<View>(view, 2131363340) as RelativeLayout? ?: return@run
            missingId = 2131363341
            val rowSixteen = ViewBindings.findChildViewById<View>(view, 2131363341) as RelativeLayout? ?: return@run
            missingId = 2131363519
            val firstSwitch = ViewBindings.findChildViewById<View>(view, 2131363519) as SwitchMaterial? ?: return@run
            missingId = 2131363520
            val secondSwitch = ViewBindings.findChildViewById<View>(view, 2131363520) as SwitchMaterial? ?: return@run
            missingId = 2131363524
            val tabLayout = ViewBindings.findChildViewById<View>(view, 2131363524) as TabLayout? ?: return@run
            missingId = 2131363653
            ViewBindings.findChildViewById<View>(view, 2131363653) as AppCompatTextView? ?: return@run
            missingId = 2131363654
            ViewBindings.findChildViewById<View>(view, 2131363654) as AppCompatTextView? ?: return@run
            missingId = 2131363667
            ViewBindings.findChildViewById<View>(view, 2131363667) as AppCompatTextView? ?: return@run
            missingId = 2131363675
            ViewBindings.findChildViewById<View>(view, 2131363675) as AppCompatTextView? ?: return@run
            missingId = 2131363686
            ViewBindings.findChildViewById<View>(view, 2131363686) as AppCompatTextView? ?: return@run
            missingId = 2131363689
            ViewBindings.findChildViewById<View>(view, 2131363689) as AppCompatTextView? ?: return@run
            missingId = 2131363695
            ViewBindings.findChildViewById<View>(view, 2131363695) as AppCompatTextView? ?: return@run
            missingId = 2131363702
            ViewBindings.findChildViewById<View>(view, 2131363702) as AppCompatTextView? ?: return@run
            missingId = 2131363707
            ViewBindings.findChildViewById<View>(view, 2131363707) as AppCompatTextView? ?: return@run
            missingId = 2131363716
            ViewBindings.findChildViewById<View>(view, 2131363716) as AppCompatTextView? ?: return@run
            missingId = 2131363719
            ViewBindings.findChildViewById<View>(view, 2131363719) as AppCompatTextView? ?: return@run
            missingId = 2131363728
            ViewBindings.findChildViewById<View>(view, 2131363728) as AppCompatTextView? ?: return@run
            missingId = 2131363730
            ViewBindings.findChildViewById<View>(view, 2131363730) as AppCompatTextView? ?: return@run
            missingId = 2131363732
            ViewBindings.findChildViewById<View>(view, 2131363732) as AppCompatTextView? ?: return@run
            missingId = 2131363735
            val versionText = ViewBindings.findChildViewById<View>(view, 2131363735) as AppCompatTextView? ?: return@run
            missingId = 2131363741
            ViewBindings.findChildViewById<View>(view, 2131363741) as AppCompatTextView? ?: return@run
            missingId = 2131363742
            ViewBindings.findChildViewById<View>(view, 2131363742) as AppCompatTextView? ?: return@run
            // Arguments are positional, so their order must match the SettingsBinding constructor;
            // the local names here do not have to match the property names used later, such as
            // contentLayout or secondSection.
            return SettingsBinding(
                view as NestedScrollView,
                containerLayout, topFrame, themeOne, themeTwo, themeThree,
                themeFour, themeFive, footerFrame, logoImage, scrollView,
                sectionOne, sectionTwo, sectionThree, rowOne,
                rowTwo, rowThree, rowFour, rowFive,
                rowSix, rowSeven, rowEight, rowNine,
                rowTen, rowEleven, rowTwelve, rowThirteen,
                rowFourteen, rowFifteen, rowSixteen, firstSwitch,
                secondSwitch, tabLayout, versionText
            )
        }
        // getResourceName turns the numeric id into its package:type/name form for the message,
        // and it throws Resources.NotFoundException instead if the id is unknown.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * savedInstanceState is ignored; everything is rebuilt from the fragment arguments each time
     * this runs.
     */
    override fun restoreState(savedInstanceState: Bundle?) {
        setDialogHeight(binding.contentLayout)
        val json = Gson()
        val strDoc = arguments?.getString("docFileJson")
        docFile = json.fromJson(strDoc, DocFile::class.java)

        // The !! operator throws NullPointerException if the arguments or this parcelable are
        // absent; the same holds for "is_lib_bundle" on the next line.
        val bundle = arguments?.getParcelable<ViewFileOptions>("view_file_option_bundle")!!
        isLibBundle = arguments?.getBoolean("is_lib_bundle")!!
        option = ViewFileOptions.copy(bundle)
        val title = docFile.fileName
        binding.versionText.text = title

        // When iconSource is null, a fixed drawable is used in its place.
        val iconResId = docFile.iconSource
        if (iconResId != null) {
            binding.logoImage.setImageResource(iconResId)
        } else {
            binding.logoImage.setImageResource(2131231203)
        }
        // The tab layout is passed to AppHelpers.backgroundColors along with a colour resource and
        // the values 0 and 2.
        AppHelpers.backgroundColors(
            2131100493,
            0,
            2,
            binding.tabLayout
        )
        // Masking keeps only the night bits of uiMode; for example 0x21 (TYPE_NORMAL 0x01 plus
        // NIGHT_YES 0x20) masks to 0x20, which equals UI_MODE_NIGHT_YES, whereas comparing the raw
        // 0x21 would fail.
        val currentNightMode =
            resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

        if (currentNightMode == Configuration.UI_MODE_NIGHT_YES) {
            val selectedColor = ContextCompat.getColor(requireContext(), 2131100815)
            val primaryColor = ContextCompat.getColor(requireContext(), 2131100506)
            // TabLayout takes the colour for unselected tabs first and the colour for the selected
            // tab second, so selectedColor here colours the unselected tabs.
            binding.tabLayout.setTabTextColors(
                selectedColor,
                primaryColor
            )
        } else {
            val selectedColor = ContextCompat.getColor(requireContext(), 2131100488)
            val primaryColor = ContextCompat.getColor(requireContext(), 2131100223)
            binding.tabLayout.setTabTextColors(
                selectedColor,
                primaryColor
            )
        }
        // lnGroup1 starts visible and lnGroup2 invisible.
        AppHelpers.visible(binding.lnGroup1)
        AppHelpers.invisible(binding.lnGroup2)

        // This runs before the idType switch, so the switch can undo it; with isLibBundle false
        // and idType 3, rowTen ends up visible again. For idType 4 and all other types besides 3,
        // rowTen is hidden either way.
        if (!isLibBundle) {
            AppHelpers.gone(binding.rowTen)
        }

        // Type 4 shows rowThirteen and hides rowTen and both sections. Type 3 hides rowThirteen
        // and shows rowTen, rowSeven and rowFourteen. Every other type hides rowTen and both
        // sections, and leaves rowThirteen as the layout set it.
        when (docFile.idType) {
            4 -> {
                AppHelpers.visible(binding.rowThirteen)
                AppHelpers.gone(binding.rowTen)
                AppHelpers.gone(binding.thirdSection)
                AppHelpers.gone(binding.secondSection)
            }
            3 -> {
                AppHelpers.gone(binding.rowThirteen)
                AppHelpers.visible(binding.rowTen)
                AppHelpers.visible(binding.rowSeven)
                AppHelpers.visible(binding.rowFourteen)
            }
            else -> {
                AppHelpers.gone(binding.rowTen)
                AppHelpers.gone(binding.thirdSection)
                AppHelpers.gone(binding.secondSection)
            }
        }
        // Called last, once option and docFile are both assigned, because it reads both.
        updateOptionStates()
    }

    /**
     * Each listener gets this dialog and an integer. Within one listener class every view here
     * gets its own integer: OptionClickListener 0 to 5, DocMenuClickListener 0 to 10,
     * OptionCheckListener 0 to 1, and the tab listener 0. Some rows are wired through
     * setOnClickListener directly and others through AppHelpers.onClick.
     */
    override fun observeData() {
        binding.tabLayout.addOnTabSelectedListener(TabSelectListener(this@OptionFileDialog, 0))

        binding.rowThirteen.setOnClickListener(OptionClickListener(this@OptionFileDialog, 0))
        binding.rowOne.setOnClickListener(OptionClickListener(this@OptionFileDialog, 1))
        binding.rowNine.setOnClickListener(OptionClickListener(this@OptionFileDialog, 2))
        binding.rowSixteen.setOnClickListener(OptionClickListener(this@OptionFileDialog, 3))
        binding.rowFifteen.setOnClickListener(OptionClickListener(this@OptionFileDialog, 4))

        AppHelpers.onClick(
            binding.rowEight,
            DocMenuClickListener(this@OptionFileDialog, 0)
        )
        binding.secondSwitch.setOnCheckedChangeListener(
            OptionCheckListener(this@OptionFileDialog, 0)
        )

        AppHelpers.onClick(
            binding.rowSix,
            DocMenuClickListener(this@OptionFileDialog, 1)
        )
        binding.firstSwitch.setOnCheckedChangeListener(
            OptionCheckListener(this@OptionFileDialog, 1)
        )

        AppHelpers.onClick(
            binding.rowSeven,
            DocMenuClickListener(this@OptionFileDialog, 2)
        )
        AppHelpers.onClick(
            binding.rowFourteen,
            DocMenuClickListener(this@OptionFileDialog, 3)
        )

        AppHelpers.onClick(
            binding.rowTwo,
            DocMenuClickListener(this@OptionFileDialog, 4)
        )
        AppHelpers.onClick(
            binding.rowEleven,
            DocMenuClickListener(this@OptionFileDialog, 5)
        )
        // rowFour uses OptionClickListener with 5, which is different from the
        // DocMenuClickListener instances around it.
        binding.rowFour.setOnClickListener(OptionClickListener(this@OptionFileDialog, 5))

        AppHelpers.onClick(
            binding.footerFrame,
            DocMenuClickListener(this@OptionFileDialog, 6)
        )
        AppHelpers.onClick(
            binding.rowTen,
            DocMenuClickListener(this@OptionFileDialog, 7)
        )
        AppHelpers.onClick(
            binding.rowTwelve,
            DocMenuClickListener(this@OptionFileDialog, 8)
        )
        AppHelpers.onClick(
            binding.rowFive,
            DocMenuClickListener(this@OptionFileDialog, 9)
        )
        AppHelpers.onClick(
            binding.rowThree,
            DocMenuClickListener(this@OptionFileDialog, 10)
        )
    }

    /**
     * If the context cast throws ClassCastException, the parent fragment is tried next;
     * requireParentFragment throws IllegalStateException when there is none. Both failures are
     * caught, so attaching never fails here, and listener keeps whatever value it had.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Kiểm tra xem Context có implement callback không
            listener = context as OptionsCallback
        } catch (e: Exception) {
            try {
                listener = requireParentFragment() as OptionsCallback
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
        }
    }

    /**
     * The callback gets option before super.onDismiss, so it sees the values as they were when the
     * dialog closed; option must already be assigned, or the lateinit read throws.
     */
    override fun onDismiss(dialogInterface: DialogInterface) {
        // Gửi callback khi dialog bị đóng
        listener?.apply2(option)
        super.onDismiss(dialogInterface)
    }

    override fun setupViews() {
    }


    /**
     * Each pair of themed images is set to opposite states. For example, isContinuePage true
     * activates themeOne and deactivates themeTwo, and isViewVertical true activates themeFour and
     * deactivates themeThree. If this runs after observeData, setting isChecked to a different
     * value calls the attached OptionCheckListener.
     */
    fun updateOptionStates() {
        binding.secondSwitch.isChecked = option.isNightMode

        binding.themeOne.isActivated = option.isContinuePage
        binding.themeTwo.isActivated = !option.isContinuePage

        binding.themeFour.isActivated = option.isViewVertical
        binding.themeThree.isActivated = !option.isViewVertical

        binding.firstSwitch.isChecked = option.isKeepScreen
        binding.themeFive.isActivated = docFile.isFavorite
    }


}
