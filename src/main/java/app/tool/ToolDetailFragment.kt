/*
 * Shows one ToolFile taken from the fragment arguments: its title, a list of conversion option
 * labels picked by the tool type's ordinal, and a continue button. The button's label depends on
 * whether the activity-scoped ConvertViewModel holds a pending document. restoreState reads the
 * argument and fills the adapter, and observeData wires the back and click handlers. onResume
 * shows the options section for VIP users and sets the button text. Choosing a file needs storage
 * permission; without it a ConfirmDialog is shown instead.
 */
package app.tool

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import app.binding2.ToolDetailBinding
import app.convert.ConvertViewModel
import app.dialog.ConfirmDialog
import app.handlefile.MultiTypeAdapter
import app.inject.ActionHandler
import app.storage.AppPreferences
import app.util.AppUtils
import app.util2.CommonUtils
import com.bumptech.glide.AppHelpers
import com.torvozo.R
import com.torvozo.data.model.ToolFile
import com.torvozo.ui.home.MainDocActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ToolDetailFragment: HiltToolDetailFragment<ToolDetailBinding>() {

    /**
     * Scoped to the host activity, so a pendingDocFile set elsewhere in that activity is seen here
     * in onResume.
     */
    val viewModel: ConvertViewModel by activityViewModels()
    lateinit var toolFile: ToolFile
    /**
     * Only appended to, in restoreState, and never cleared before appending.
     */
    private val options = ArrayList<String>()
    private lateinit var adapter: MultiTypeAdapter

    @Inject
    lateinit var sharedPref: AppPreferences

    override fun inflateBinding(): ToolDetailBinding {
        return ToolDetailBinding.inflate(
            layoutInflater
        )
    }

    override fun setupViews() {}

    override fun observeData() {
        bindClickAndBack(binding.flBack, ActionHandler(this, 13))

        // The choose-file button and btnContinue both run ToolClickHandler with 1, but only this
        // button checks storage permission first.
        binding.btnChooseFile.setOnClickListener {
            if (AppUtils.hasStoragePermissions(requireContext())) {
                ToolClickHandler(this, 1).invoke(it)
            } else {
                CommonUtils.showDialogOnce(this, ConfirmDialog())
            }
        }

        AppHelpers.onClick(binding.btnContinue, ToolClickHandler(this, 1))
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        AppHelpers.backgroundColors(2131100223, 0, 6, binding.layoutTitle)

        @Suppress("DEPRECATION")
        toolFile = arguments?.getParcelable("bundle_tool_file")!!

        if (requireActivity() is MainDocActivity) {
            (requireActivity() as MainDocActivity).setExitPromptVisible(true)
        }

        binding.tvSubtitle.isSelected = true
        binding.tvTitle.text = getString(toolFile.name)

        adapter = MultiTypeAdapter(3, 4)
        // Conversion options offered for each ToolConvert entry, by ordinal
        when (toolFile.type.ordinal) {
            0 -> {
                options.add(getString(R.string.pdf_to_word))
                options.add(getString(R.string.pdf_to_excel))
            }
            1 -> {
                options.add(getString(R.string.word_to_pdf))
                options.add(getString(R.string.word_to_image))
                options.add(getString(R.string.word_to_html))
            }
            2 -> {
                options.add(getString(R.string.excel_to_pdf))
                options.add(getString(R.string.excel_to_csv))
            }
            4 -> {
                options.add(getString(R.string.html_to_image))
            }
            3 -> {
                options.add(getString(R.string.image_to_pdf))
                options.add(getString(R.string.image_to_icon))
            }
            5 -> {
                options.add(getString(2131886568))
                options.add(getString(2131886569))
            }
            7 -> {
                options.add(getString(R.string.apk_to_exe))
            }
            6 -> {
                options.add(getString(R.string.json_to_yaml))
            }
            8 -> {
                options.add(getString(R.string.text_to_doc))
                options.add(getString(R.string.text_to_pdf))
            }
            9 -> {
                options.add(getString(R.string.xml_to_docx))
                options.add(getString(R.string.xml_to_csv))
            }
            else -> {}
        }

        adapter.setItems(options)
        binding.rvOptions.adapter = adapter
    }

    override fun onResume() {
        super.onResume()

        // Only ever set visible here; for non-VIP users these views keep the visibility the layout
        // gives them.
        if (sharedPref.isVip) {
            binding.tvOptionsTitle.isVisible = true
            binding.layoutOptions.isVisible = true
        }
        binding.btnContinue.isVisible = true
        // Checked on every resume, so returning with a pending document changes the label from
        // choose-file to continue.
        binding.btnContinue.text = if (viewModel.pendingDocFile != null) {
            getString(R.string.btnContinue)
        } else {
            getString(R.string.choose_file)
        }
    }

}
