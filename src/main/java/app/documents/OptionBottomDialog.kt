/*
 * Bottom sheet that lists actions for one document in two lists, whose contents depend on the
 * arguments. restoreState reads the document, its position and the justCommon flag, picks the
 * option sets and fills two ToolsAdapter instances. observeData then attaches
 * OptionItemClickHandler to each adapter: index 0 for the primary list and 1 for the secondary
 * list. That handler uses this dialog's listener, preferences, file and position. Closing the
 * sheet tells the listener that the document was toggled, with false.
 */
package app.documents

import app.dialog.UiActionHandler
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import app.binding2.DialogOptionBinding
import app.docs.ToolsAdapter
import app.docs2.OptionLists
import app.storage.AppPreferences
import com.torvozo.R
import com.torvozo.data.model.DocFile
import com.torvozo.data.model.Option
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject

@AndroidEntryPoint
class OptionBottomDialog : HiltInjectedSheetBase<DialogOptionBinding>() {
    @Inject
    lateinit var sharedPref: AppPreferences
    var optionListener: DocFileActionListener? = null
    lateinit var docFile: DocFile
    lateinit var file: File
    var position = 0
    /**
     * Stays empty when justCommon is set, so the primary adapter gets no rows.
     */
    var primaryItems = ArrayList<Option>()
    var secondaryItems = ArrayList<Option>()
    lateinit var primaryAdapter: ToolsAdapter
    lateinit var secondaryAdapter: ToolsAdapter
    var justCommon = false

    override fun inflateBinding(): DialogOptionBinding = DialogOptionBinding.inflate(layoutInflater)


    /**
     * Reads the adapters that restoreState builds; if this ran first, the lateinit access would
     * throw.
     */
    override fun observeData() {
        primaryAdapter.itemClickListener = OptionItemClickHandler(this, 0)
        secondaryAdapter.itemClickListener = OptionItemClickHandler(this, 1)
    }

    override fun restoreState(bundle: Bundle?) {
        // Each !! throws when the fragment has no arguments bundle.
        docFile = arguments?.getParcelable("docFile_bundle")!!
        position = arguments?.getInt("pos_bundle")!!
        justCommon = arguments?.getBoolean("justCommon")!!
        file = File(docFile.file)
        if (docFile.iconSource != null) binding.iconView.setImageResource(docFile.iconSource!!)
        else binding.iconView.setImageResource(R.drawable.ic_file_other)
        binding.titleText.text = docFile.fileName

        // With justCommon set, the primary list is hidden and only file options without print are
        // offered. Otherwise idType 3 gives tool options plus file options, dropping print when
        // blockFeature is set. Any other idType gives convert options plus file options without
        // print.
        if (justCommon) {
            com.bumptech.glide.AppHelpers.gone(binding.primaryList)
            secondaryItems = OptionLists.fileOptionsWithoutPrint
        } else {
            when (docFile.idType) {
                3 -> {
                    primaryItems = OptionLists.toolOptions
                    secondaryItems = if (docFile.blockFeature) OptionLists.fileOptionsWithoutPrint else {
                        OptionLists.fileOptions
                    }
                }
                else -> {
                    primaryItems = OptionLists.convertOptions
                    secondaryItems = OptionLists.fileOptionsWithoutPrint
                }
            }
            // Outside the justCommon case, blockFeature also hides the primary list, though its
            // items are still loaded below.
            if (docFile.blockFeature) com.bumptech.glide.AppHelpers.gone(binding.primaryList)
        }

        primaryAdapter = ToolsAdapter({ _: Option -> }, 0)
        secondaryAdapter = ToolsAdapter(UiActionHandler(this, 10), 0)


        binding.primaryList.adapter = primaryAdapter
        binding.secondaryList.adapter = secondaryAdapter
        primaryAdapter.setItems(primaryItems)
        secondaryAdapter.setItems(secondaryItems)
    }

    override fun setupViews() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            optionListener = context as DocFileActionListener
        } catch (e: Exception) {
            try {
                optionListener = requireParentFragment() as DocFileActionListener
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        optionListener?.onDocToggled(docFile, position, false)
    }
}
