/*
 * Bottom sheet that shows four hint pages in a pager, with one icon per page, and reports back to
 * a listener when it closes. restoreState decodes the document from JSON in the arguments and
 * builds the pages and the adapter. observeData then wires the pager callback and both buttons,
 * each of which receives this dialog. On dismissal the listener gets the same document, with a
 * flag chosen by dismissCount.
 */
package app.documents

import ui.walkthrough.PageChangeDispatcher
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.widget.ImageView
import app.binding2.DialogHintPrintBinding
import app.ui2.BaseBindingFragment
import com.torvozo.R
import com.torvozo.data.model.DocFile
import dagger.hilt.android.AndroidEntryPoint
import com.google.gson.Gson
import pager.PageCollectionAdapter
import tabs.PageFactory

@AndroidEntryPoint
class HintPrintDialog : HiltInjectedBottomSheet<DialogHintPrintBinding>() {

    /**
     * Set in onAttach from the host activity or, failing that, the parent fragment; if neither
     * implements DocFileCheckListener it stays null and dismissal reports nothing.
     */
    var hintListener: DocFileCheckListener? = null
    lateinit var docFile: DocFile
    /**
     * Compared with 3 in onDismiss: 0 to 2 sends false to the listener, while 3 or more sends
     * true.
     */
    var dismissCount = 0
    var changeToPrint = false

    lateinit var tabIcons: ArrayList<ImageView>
    lateinit var tabFragments: ArrayList<BaseBindingFragment<*>>
    lateinit var viewPagerAdapter: PageCollectionAdapter

    override fun setupViews() {}

    override fun inflateBinding(): DialogHintPrintBinding = DialogHintPrintBinding.inflate(layoutInflater)

    override fun observeData() {
        binding.pager.registerOnPageChangeCallback(PageChangeDispatcher(this, 4))
        binding.okButton.setOnClickListener(DialogClickListener(this, 0))
        binding.cancelButton.setOnClickListener(DialogClickListener(this, 1))
    }

    override fun restoreState(bundle: Bundle?) {
        val gson = Gson()
        // onDismiss reads docFile, so this assignment has to run before the sheet can be
        // dismissed.
        docFile = gson.fromJson(arguments?.getString("docFileJson"), DocFile::class.java)


        // The !! throws when there is no arguments bundle; an absent key reads as false.
        this.changeToPrint = arguments?.getBoolean("bundle_change_to_print")!!

        // Only the first icon starts highlighted, matching page 0, which the pager shows first.
        binding.tab1Icon.setBackgroundResource(R.drawable.bg_oval_focused_tab)
        tabIcons = arrayListOf(binding.tab1Icon, binding.tab2Icon, binding.tab3Icon, binding.tab4Icon)

        tabFragments = arrayListOf(
            PageFactory.create(0),
            PageFactory.create(1),
            PageFactory.create(2),
            PageFactory.create(3)
        )

        viewPagerAdapter = PageCollectionAdapter(childFragmentManager, lifecycle, tabFragments)


        binding.pager.offscreenPageLimit = 1
        binding.pager.adapter = viewPagerAdapter
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            hintListener = context as DocFileCheckListener
        } catch (e: Exception) {
            try {
                hintListener = requireParentFragment() as DocFileCheckListener
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        if (dismissCount < 3) hintListener?.onChecked(docFile, false)
        else hintListener?.onChecked(docFile, true)
    }

}
