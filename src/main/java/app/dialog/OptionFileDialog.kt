package app.dialog

import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import app.binding2.SettingsBinding
import app.json.JsonConverter
import app.popup.ChildDialog
import com.bumptech.glide.c_2
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.tabs.TabLayout
import com.pelvivik.alldocument.pdfreader.mainfeature.customview.ImageViewTheme
import com.torvozo.data.model.DocFile
import com.torvozo.data.model.ViewFileOptions

/**
 * Bottom sheet of viewing options for one document. It edits `option` and reports it to `listener`
 * when dismissed. It needs the "docFileJson", "view_file_option_bundle" and "is_lib_bundle"
 * arguments.
 */
class OptionFileDialog : BaseDialogFragment2<SettingsBinding>() {
    lateinit var option: ViewFileOptions
    lateinit var docFile: DocFile
    var listener: OptionsCallback? = null
    var childDialog: ChildDialog? = null
    var isLibBundle = true

    override fun inflateBinding(): SettingsBinding {
        val view = layoutInflater.inflate(2131558460, null, false)
        // The id of the last view looked up is reported when a required view is missing
        var missingId = 0
        // On success this block returns the binding straight out of the function. The lines after
        // it run only when a lookup yields null and `return@run` leaves early.
        run {
            missingId = 2131362227
            val containerLayout = c_2.k(2131362227, view) as ConstraintLayout? ?: return@run
            missingId = 2131362566
            val topFrame = c_2.k(2131362566, view) as FrameLayout? ?: return@run
            missingId = 2131362579
            val themeOne = c_2.k(2131362579, view) as ImageViewTheme? ?: return@run
            missingId = 2131362580
            val themeTwo = c_2.k(2131362580, view) as ImageViewTheme? ?: return@run
            missingId = 2131362581
            val themeThree = c_2.k(2131362581, view) as ImageViewTheme? ?: return@run
            missingId = 2131362582
            val themeFour = c_2.k(2131362582, view) as ImageViewTheme? ?: return@run
            missingId = 2131362585
            // Lookups whose results are never kept still count: if the layout lacks one of these
            // views, inflation fails even though the binding never holds it.
            c_2.k(2131362585, view) as ImageViewTheme? ?: return@run
            missingId = 2131362586
            c_2.k(2131362586, view) as ImageViewTheme? ?: return@run
            missingId = 2131362588
            c_2.k(2131362588, view) as ImageViewTheme? ?: return@run
            missingId = 2131362599
            val themeFive = c_2.k(2131362599, view) as ImageViewTheme? ?: return@run
            missingId = 2131362604
            c_2.k(2131362604, view) as ImageViewTheme? ?: return@run
            missingId = 2131362606
            val footerFrame = c_2.k(2131362606, view) as FrameLayout? ?: return@run
            missingId = 2131362617
            c_2.k(2131362617, view) as ImageViewTheme? ?: return@run
            missingId = 2131362618
            c_2.k(2131362618, view) as ImageViewTheme? ?: return@run
            missingId = 2131362623
            c_2.k(2131362623, view) as ImageViewTheme? ?: return@run
            missingId = 2131362627
            c_2.k(2131362627, view) as ImageViewTheme? ?: return@run
            missingId = 2131362630
            c_2.k(2131362630, view) as ImageViewTheme? ?: return@run
            missingId = 2131362636
            c_2.k(2131362636, view) as ImageViewTheme? ?: return@run
            missingId = 2131362641
            c_2.k(2131362641, view) as ImageView? ?: return@run
            missingId = 2131362642
            c_2.k(2131362642, view) as ImageViewTheme? ?: return@run
            missingId = 2131362651
            c_2.k(2131362651, view) as ImageViewTheme? ?: return@run
            missingId = 2131362652
            c_2.k(2131362652, view) as ImageViewTheme? ?: return@run
            missingId = 2131362653
            c_2.k(2131362653, view) as ImageViewTheme? ?: return@run
            missingId = 2131362655
            val logoImage = c_2.k(2131362655, view) as ImageView? ?: return@run
            missingId = 2131362658
            c_2.k(2131362658, view) as ImageViewTheme? ?: return@run
            missingId = 2131362659
            c_2.k(2131362659, view) as ImageViewTheme? ?: return@run
            missingId = 2131362763
            val scrollView = c_2.k(2131362763, view) as LinearLayout? ?: return@run
            missingId = 2131362764
            val sectionOne = c_2.k(2131362764, view) as ScrollView? ?: return@run
            missingId = 2131362772
            val sectionTwo = c_2.k(2131362772, view) as LinearLayout? ?: return@run
            missingId = 2131362775
            val sectionThree = c_2.k(2131362775, view) as LinearLayout? ?: return@run
            missingId = 2131363315
            val rowOne = c_2.k(2131363315, view) as RelativeLayout? ?: return@run
            missingId = 2131363316
            val rowTwo = c_2.k(2131363316, view) as RelativeLayout? ?: return@run
            missingId = 2131363318
            val rowThree = c_2.k(2131363318, view) as RelativeLayout? ?: return@run
            missingId = 2131363320
            val rowFour = c_2.k(2131363320, view) as RelativeLayout? ?: return@run
            missingId = 2131363325
            val rowFive = c_2.k(2131363325, view) as RelativeLayout? ?: return@run
            missingId = 2131363326
            val rowSix = c_2.k(2131363326, view) as RelativeLayout? ?: return@run
            missingId = 2131363329
            val rowSeven = c_2.k(2131363329, view) as RelativeLayout? ?: return@run
            missingId = 2131363330
            val rowEight = c_2.k(2131363330, view) as RelativeLayout? ?: return@run
            missingId = 2131363331
            val rowNine = c_2.k(2131363331, view) as RelativeLayout? ?: return@run
            missingId = 2131363332
            val rowTen = c_2.k(2131363332, view) as RelativeLayout? ?: return@run
            missingId = 2131363334
            val rowEleven = c_2.k(2131363334, view) as RelativeLayout? ?: return@run
            missingId = 2131363335
            val rowTwelve = c_2.k(2131363335, view) as RelativeLayout? ?: return@run
            missingId = 2131363337
            val rowThirteen = c_2.k(2131363337, view) as RelativeLayout? ?: return@run
            missingId = 2131363338
            val rowFourteen = c_2.k(2131363338, view) as RelativeLayout? ?: return@run
            missingId = 2131363340
            val rowFifteen = c_2.k(2131363340, view) as RelativeLayout? ?: return@run
            missingId = 2131363341
            val rowSixteen = c_2.k(2131363341, view) as RelativeLayout? ?: return@run
            missingId = 2131363519
            val firstSwitch = c_2.k(2131363519, view) as SwitchMaterial? ?: return@run
            missingId = 2131363520
            val secondSwitch = c_2.k(2131363520, view) as SwitchMaterial? ?: return@run
            missingId = 2131363524
            val tabLayout = c_2.k(2131363524, view) as TabLayout? ?: return@run
            missingId = 2131363653
            c_2.k(2131363653, view) as AppCompatTextView? ?: return@run
            missingId = 2131363654
            c_2.k(2131363654, view) as AppCompatTextView? ?: return@run
            missingId = 2131363667
            c_2.k(2131363667, view) as AppCompatTextView? ?: return@run
            missingId = 2131363675
            c_2.k(2131363675, view) as AppCompatTextView? ?: return@run
            missingId = 2131363686
            c_2.k(2131363686, view) as AppCompatTextView? ?: return@run
            missingId = 2131363689
            c_2.k(2131363689, view) as AppCompatTextView? ?: return@run
            missingId = 2131363695
            c_2.k(2131363695, view) as AppCompatTextView? ?: return@run
            missingId = 2131363702
            c_2.k(2131363702, view) as AppCompatTextView? ?: return@run
            missingId = 2131363707
            c_2.k(2131363707, view) as AppCompatTextView? ?: return@run
            missingId = 2131363716
            c_2.k(2131363716, view) as AppCompatTextView? ?: return@run
            missingId = 2131363719
            c_2.k(2131363719, view) as AppCompatTextView? ?: return@run
            missingId = 2131363728
            c_2.k(2131363728, view) as AppCompatTextView? ?: return@run
            missingId = 2131363730
            c_2.k(2131363730, view) as AppCompatTextView? ?: return@run
            missingId = 2131363732
            c_2.k(2131363732, view) as AppCompatTextView? ?: return@run
            missingId = 2131363735
            val versionText = c_2.k(2131363735, view) as AppCompatTextView? ?: return@run
            missingId = 2131363741
            c_2.k(2131363741, view) as AppCompatTextView? ?: return@run
            missingId = 2131363742
            c_2.k(2131363742, view) as AppCompatTextView? ?: return@run
            // The root must be a NestedScrollView. Any other root fails here with a
            // ClassCastException, not with the named missing-view error below.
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
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews(savedInstanceState: Bundle?) {
        initBottomSheet(binding.containerLayout)
        val json = JsonConverter()
        // `strDoc` is null when the argument is absent. It is passed on to `fromJson` as is.
        val strDoc = arguments?.getString("docFileJson")
        docFile = json.fromJson(DocFile::class.java, strDoc)

        // Throws NullPointerException if there are no arguments or if the options parcelable was
        // never put in them.
        val bundle = arguments?.getParcelable<ViewFileOptions>("view_file_option_bundle")!!
        // `Bundle.getBoolean` returns false for a missing key, so `!!` only fails when `arguments`
        // itself is null. A missing flag counts as "not a lib bundle".
        isLibBundle = arguments?.getBoolean("is_lib_bundle")!!
        // `option` is the value the listeners change and the value `onDismiss` reports, so edits
        // are made on it rather than on `bundle`.
        option = bundle.copy()
        val title = docFile.fileName
        binding.versionText.text = title

        // A null `iconSource` falls back to a fixed drawable.
        val iconResId = docFile.iconSource
        if (iconResId != null) {
            binding.logoImage.setImageResource(iconResId)
        } else {
            binding.logoImage.setImageResource(2131231203)
        }
        c_2.e(
            2131100493,
            0,
            2,
            binding.tabLayout
        )
        // Only UI_MODE_NIGHT_YES picks the dark colours. NIGHT_NO and NIGHT_UNDEFINED both take
        // the else branch.
        val currentNightMode =
            resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

        if (currentNightMode == Configuration.UI_MODE_NIGHT_YES) {
            val selectedColor = ContextCompat.getColor(requireContext(), 2131100815)
            val primaryColor = ContextCompat.getColor(requireContext(), 2131100506)
            binding.tabLayout.setTabTextColors(
                TabLayout.g(
                    selectedColor,
                    primaryColor
                )
            )
        } else {
            val selectedColor = ContextCompat.getColor(requireContext(), 2131100488)
            val primaryColor = ContextCompat.getColor(requireContext(), 2131100223)
            binding.tabLayout.setTabTextColors(
                TabLayout.g(
                    selectedColor,
                    primaryColor
                )
            )
        }
        c_2.G(binding.scrollView)
        c_2.r(binding.sectionOne)

        // The `idType` branch below runs after this check, so for type 3 its call on `rowTen`
        // comes after this one.
        if (!isLibBundle) {
            c_2.m(binding.rowTen)
        }

        // Type 4 and the default branch make the same calls on `rowTen`, `sectionThree` and
        // `sectionTwo`. Type 4 adds a call on `rowThirteen`. Type 3 makes different calls on its
        // own set of rows.
        when (docFile.idType) {
            4 -> {
                c_2.G(binding.rowThirteen)
                c_2.m(binding.rowTen)
                c_2.m(binding.sectionThree)
                c_2.m(binding.sectionTwo)
            }
            3 -> {
                c_2.m(binding.rowThirteen)
                c_2.G(binding.rowTen)
                c_2.G(binding.rowSeven)
                c_2.G(binding.rowFourteen)
            }
            else -> {
                c_2.m(binding.rowTen)
                c_2.m(binding.sectionThree)
                c_2.m(binding.sectionTwo)
            }
        }
        // Must come after `docFile` and `option` are assigned above. Both are lateinit, and
        // reading either one earlier throws UninitializedPropertyAccessException.
        updateOptionStates()
    }

    override fun setupListeners() {
        // Each listener class takes an index saying which action it performs. Indexes are unique
        // within a class but repeat across classes, for example 0 for both the tab listener and
        // `rowThirteen`.
        binding.tabLayout.a(OptionTabSelectedListener(this@OptionFileDialog, 0))

        binding.rowThirteen.setOnClickListener(OptionClickListener(this@OptionFileDialog, 0))
        binding.rowOne.setOnClickListener(OptionClickListener(this@OptionFileDialog, 1))
        binding.rowNine.setOnClickListener(OptionClickListener(this@OptionFileDialog, 2))
        binding.rowSixteen.setOnClickListener(OptionClickListener(this@OptionFileDialog, 3))
        binding.rowFifteen.setOnClickListener(OptionClickListener(this@OptionFileDialog, 4))

        c_2.u(
            binding.rowEight,
            DocMenuClickListener(this@OptionFileDialog, 0)
        )
        binding.secondSwitch.setOnCheckedChangeListener(
            OptionCheckedChangeListener(this@OptionFileDialog, 0)
        )

        c_2.u(
            binding.rowSix,
            DocMenuClickListener(this@OptionFileDialog, 1)
        )
        binding.firstSwitch.setOnCheckedChangeListener(
            OptionCheckedChangeListener(this@OptionFileDialog, 1)
        )

        c_2.u(
            binding.rowSeven,
            DocMenuClickListener(this@OptionFileDialog, 2)
        )
        c_2.u(
            binding.rowFourteen,
            DocMenuClickListener(this@OptionFileDialog, 3)
        )

        c_2.u(
            binding.rowTwo,
            DocMenuClickListener(this@OptionFileDialog, 4)
        )
        c_2.u(
            binding.rowEleven,
            DocMenuClickListener(this@OptionFileDialog, 5)
        )
        // `rowFour` uses `OptionClickListener` index 5. This is a different class from the
        // `DocMenuClickListener` index 5 on `rowEleven`.
        binding.rowFour.setOnClickListener(OptionClickListener(this@OptionFileDialog, 5))

        c_2.u(
            binding.footerFrame,
            DocMenuClickListener(this@OptionFileDialog, 6)
        )
        c_2.u(
            binding.rowTen,
            DocMenuClickListener(this@OptionFileDialog, 7)
        )
        c_2.u(
            binding.rowTwelve,
            DocMenuClickListener(this@OptionFileDialog, 8)
        )
        c_2.u(
            binding.rowFive,
            DocMenuClickListener(this@OptionFileDialog, 9)
        )
        c_2.u(
            binding.rowThree,
            DocMenuClickListener(this@OptionFileDialog, 10)
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context is preferred. If it is not an OptionsCallback, the cast throws and the
        // parent fragment is tried next.
        try {
            // Kiểm tra xem Context có implement callback không
            listener = context as OptionsCallback
        } catch (e: Exception) {
            try {
                // `requireParentFragment` throws IllegalStateException when there is no parent
                // fragment. Either failure is caught, and `listener` then keeps whatever value it
                // had before attach.
                listener = requireParentFragment() as OptionsCallback
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
        }
    }

    /**
     * `option` is reported on every dismissal, even when nothing was changed. With a null listener
     * the edits are dropped.
     */
    override fun onDismiss(dialogInterface: DialogInterface) {
        // Gửi callback khi dialog bị đóng
        listener?.apply2(option)
        super.onDismiss(dialogInterface)
    }

    override fun releaseResources() {
    }


    /**
     * Public so callers can refresh the views after changing `option`. Each pair of theme views is
     * kept mutually exclusive: exactly one of `themeOne`/`themeTwo` and one of
     * `themeFour`/`themeThree` is activated.
     */
    fun updateOptionStates() {
        binding.secondSwitch.isChecked = option.isNightMode

        binding.themeOne.isActivated = option.isContinuePage
        binding.themeTwo.isActivated = !option.isContinuePage

        binding.themeFour.isActivated = option.isViewVertical
        binding.themeThree.isActivated = !option.isViewVertical

        binding.firstSwitch.isChecked = option.isKeepScreen
        // The favourite state comes from `docFile`, not from `option`, so it is not part of what
        // `onDismiss` reports.
        binding.themeFive.isActivated = docFile.isFavorite
    }


}
