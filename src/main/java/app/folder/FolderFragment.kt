/*
 * Lists the entries of one folder, or of a zip-type folder, as selectable documents and deletes or
 * drops the ones the user picks. restoreState reads the FolderFile argument, sets theme colours,
 * decides whether the folder is a zip and creates the adapter. onResume uses dir and the adapter,
 * so restoreState must run first; it then lists the directory, sorts it and turns each entry into
 * a DocFile. The files list is the fragment's own copy of the rows: onConfirm and onFileChosen
 * edit it, give the adapter a fresh ArrayList and call updateUi, which rebuilds the header, the
 * select-all label and the delete card. Removals are announced with RemoveMultipleFilesEvent,
 * while UpdateDocFileEvent only redraws the list.
 */
package app.folder

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources.getDrawable
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.FrameRecyclerBinding
import app.binding2.RecyclerListBinding
import app.dialog.DocLoadingDialog
import app.dialog.DocOptionsFragment
import app.dialog.FileChoiceListener
import app.dialog.OnConfirmListener
import app.docs2.DocFileProvider
import app.docs2.DocTypes
import app.documents.DocFileActionListener
import app.documents.DocFileCheckListener
import app.documents.HintPrintDialog
import app.event.RemoveMultipleFilesEvent
import app.event.UpdateDocFileEvent
import app.range.DocFileAdapter
import app.R
import app.scanresult.ScanActionCallback
import app.util2.CommonUtils
import com.bumptech.glide.AppHelpers
import com.torvozo.data.model.DocFile
import com.torvozo.data.model.DocType
import com.torvozo.data.model.FolderFile
import com.torvozo.data.model.Option
import com.torvozo.ui.home.MainDocActivity
import java.io.File
import java.io.IOException
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import androidx.viewbinding.ViewBindings
import android.view.View
import androidx.core.os.bundleOf

/**
 * Acts as its own confirm, file action, check and file-choice listener, so dialogs and the adapter
 * call straight back into it.
 */
class FolderFragment : HiltBaseScreen<RecyclerListBinding>(),
    OnConfirmListener, DocFileActionListener,
    DocFileCheckListener, FileChoiceListener {

    private lateinit var folderFile: FolderFile
    private lateinit var dir: File
    /**
     * Scratch value in onResume: it is reset for each non-directory file and then replaced by that
     * file's matching type.
     */
    private var docType: DocType? = null
    /**
     * False only for ZIP folders; it decides which type each file starts from in onResume.
     */
    private var isNotZip = true
    lateinit var adapter: DocFileAdapter
    /**
     * Rows as last loaded; the adapter always receives a copy, so a change here shows only after
     * setItems.
     */
    private val files = mutableListOf<DocFile>()
    /**
     * Header text shown when nothing is selected and selection mode is off.
     */
    private var title = ""
    /**
     * Finds the first run of digits in a name for the sort in onResume; for example "scan12_3.pdf"
     * yields 12.
     */
    @JvmField val numberRegex = Regex("\\d+")

    /**
     * Looks up each required child in a fixed order, setting missingId just before each lookup, so
     * that when one is absent the exception names that resource. The empty-state child is wrapped
     * in its own FrameRecyclerBinding.
     */
    override fun inflateBinding(): RecyclerListBinding {
        val view = layoutInflater.inflate(2131558508, null, false)
        var missingId = 2131362064
        val header = ViewBindings.findChildViewById<View>(view, 2131362064) as FrameLayout?
        if (header != null) {
            missingId = 2131362010
            val card = ViewBindings.findChildViewById<View>(view, 2131362010) as CardView?
            if (card != null) {
                missingId = 2131362049
                val selectAll = ViewBindings.findChildViewById<View>(view, 2131362049) as TextView?
                if (selectAll != null) {
                    missingId = 2131362668
                    val avatar = ViewBindings.findChildViewById<View>(view, 2131362668) as AppCompatImageView?
                    if (avatar != null) {
                        missingId = 2131362716
                        val row = ViewBindings.findChildViewById<View>(view, 2131362716) as LinearLayout?
                        if (row != null) {
                            missingId = 2131363071
                            val emptyView = ViewBindings.findChildViewById<View>(view, 2131363071)
                            if (emptyView != null) {
                                val emptyBinding = FrameRecyclerBinding.bind(emptyView)
                                missingId = 2131363193
                                val list = ViewBindings.findChildViewById<View>(view, 2131363193) as RecyclerView?
                                if (list != null) {
                                    missingId = 2131363736
                                    val footer = ViewBindings.findChildViewById<View>(view, 2131363736) as TextView?
                                    if (footer != null) {
                                        return RecyclerListBinding(
                                            view as ConstraintLayout, header, card, selectAll, avatar, row,
                                            emptyBinding, list, footer
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into a readable
        // name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Deletes every selected entry from disk, directories together with their contents. A row
     * leaves files only when deletion reports success, so entries that could not be removed stay
     * listed; an IOException shows a toast naming that file, and the loop carries on.
     */
    override fun onConfirm() {
        for (file in adapter.getSelectedFiles() as List<DocFile>) {
            try {
                val target = File(file.file)
                if (target.isDirectory) {
                    if (target.deleteRecursively()) {
                        files.remove(file)
                    }
                } else {
                    if (target.delete()) {
                        files.remove(file)
                    }
                }
            } catch (e: IOException) {
                val message = getString(R.string._container_err, file.fileName)
                Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show()
            }
        }
        // The adapter is refreshed once, after the whole loop.
        adapter.setItems(ArrayList(files))
        updateUi()
        // Posted even when nothing was deleted.
        EventBus.getDefault().post(RemoveMultipleFilesEvent())
    }


    override fun observeData() {
        bindClickAndBack(binding.container) { popView() }


        // The title doubles as the select-all toggle.
        binding.title.setOnClickListener { dispatchClicked() }

        // Tapping the card calls onConfirm directly, so the selected files are deleted at once.
        AppHelpers.onClick(binding.card) {
            onConfirm()
        }
    }

    override fun restoreState(bundle: Bundle?) {
        // The !! makes a missing argument fail here with a NullPointerException.
        folderFile = arguments?.getParcelable<FolderFile>("bundle_folder_file")!!

        // Prefers the string resource when iconRes is set, then the folder name, then an empty
        // string.
        title = folderFile.iconRes?.let { getString(it) } ?: folderFile.name ?: ""
        binding.tvHint.text = title

        // Masking uiMode keeps only the night bits, so any other mode flags don't affect the
        // choice.
        when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            // Night mode is on, we're using dark theme
            Configuration.UI_MODE_NIGHT_YES -> {
                binding.footer.setBackgroundColor(ContextCompat.getColor(requireActivity(),R.color.recent_bg))
                binding.root.setBackgroundColor(ContextCompat.getColor(requireActivity(),R.color.recent_bg))
            }
            else -> {
                // Night mode is off/undefined, we're using light theme
                binding.footer.setBackgroundColor(ContextCompat.getColor(requireActivity(),R.color.white))
                binding.root.setBackgroundColor(ContextCompat.getColor(requireActivity(),R.color.home_bg))
            }
        }

       // Only ZIP folders preset docType; other folders leave it as it was, null at first.
       when (folderFile.type) {
            FolderFile.Type.ZIP -> { // zip
                isNotZip = false
                docType = DocTypes.ZIP
            }
            else -> {
                isNotZip = true
            }
        }

        dir = File(folderFile.path)
        adapter = DocFileAdapter(FileActionListener(this, 0), ScanActionCallback(this, 4))

        binding.list.adapter = adapter

        // set exit prompt
        if (requireActivity() is MainDocActivity) {
            (requireActivity() as MainDocActivity)
                .setExitPromptVisible(true)
        }
    }

    override fun requiresEventBus() = true

    override fun onDocSelected(docFile: DocFile) {
        val converterDialog = HintPrintDialog()
        val args = bundleOf(
            "docFileJson" to DocFileProvider.toJson(docFile),
            "bundle_change_to_print" to true
        )
        converterDialog.arguments = args
        CommonUtils.showDialogOnce(this, converterDialog)
    }

    override fun onDocItemClick(docFile: DocFile, position: Int) {
        val args = bundleOf(
            "arg_doc_file" to docFile,
            "position_adapter" to position
        )
        val docOptionsFragment = DocOptionsFragment()
        docOptionsFragment.arguments = args
        CommonUtils.showDialogOnce(this, docOptionsFragment)
    }

    override fun onDocToggled(docFile: DocFile, position: Int, checked: Boolean) {
        if (checked) {
            val loadingDialog = DocLoadingDialog()
            val args = bundleOf(
                "arg_doc_file" to docFile
            )
            loadingDialog.arguments = args
            CommonUtils.showDialogOnce(this, loadingDialog)
        }
        docFile.isSelected = false
        adapter.notifyItemChanged(position)
    }

    override fun onChecked(docFile: DocFile, isChecked: Boolean) {
        if (!isChecked) {
            try {
                val index = adapter.items.indexOf(docFile)
                if (index != -1)
                    adapter.itemListener
                        .invoke(docFile, index)
            } catch (e: Exception) {
            }
        }
    }

    override fun onOptionSelected(option: Option, docFile: DocFile) {

    }

    override fun onFileChosen(docFile: DocFile) {
        files.remove(docFile)
        adapter.setItems(ArrayList(files))
        updateUi()
        EventBus.getDefault().post(RemoveMultipleFilesEvent())
    }

    /**
     * Rebuilds files from the directory on every resume, so changes made on other screens show up.
     */
    override fun onResume() {
        files.clear()
        // Case-insensitive tie-break used when two names carry the same number.
        val byName = Comparator<File> { first, second -> first.name.compareTo(second.name, ignoreCase = true) }
        // Orders names by their first number (names without one first), then by name
        val result =
            dir.listFiles()?.sortedWith(Comparator { first, second ->
                val firstNumber = numberRegex.find(first.name)?.value?.toLongOrNull()
                // toLongOrNull gives null for a digit run too long for a Long, which sorts with
                // the names without a number.
                val secondNumber = numberRegex.find(second.name)?.value?.toLongOrNull()
                // compareValues puts null first, so "a.pdf", "b2.pdf" and "a10.pdf" sort in that
                // order by their numbers none, 2 and 10. Equal numbers, as in "x5" and "Y5", fall
                // back to byName.
                if (firstNumber != secondNumber) {
                    compareValues(firstNumber, secondNumber)
                } else {
                    byName.compare(first, second)
                }
            })
        // listFiles gives null when dir cannot be listed; files then stays empty.
        if (result != null)
            for (file in result) {
                // Directories keep the folder icon and type id 0.
                var iconId: Int = R.drawable.ic_folder
                var docTypeId = 0
                if (!file.isDirectory) {
                    // Each file starts from the folder's own type: none, or zip in a zip folder.
                    docType = if (isNotZip) null else DocTypes.ZIP
                    // Every type whose extension list holds the lowercased extension overwrites
                    // docType, so the last match in TYPES wins.
                    for (type in DocTypes.TYPES as List<DocType>) {
                        if (type.extensionFile.contains(file.extension.lowercase())) {
                            docType = type
                        }
                    }
                    if (docType != null) {
                        // Falls back to the folder icon when the type has no iconFileId.
                        iconId = docType!!.iconFileId ?: iconId
                        docTypeId = docType!!.id
                    }
                }

                // Both time fields take lastModified, and the selection flag starts false.
                files.add(
                    DocFile(
                        file.path,
                        file.name,
                        file.lastModified(),
                        file.lastModified(),
                        iconId,
                        false,
                        docTypeId,
                        DocFileProvider.daysSinceModified(file),
                        0f,
                        0x4000
                    )
                )

            }

        adapter.setItems(ArrayList(files))

        // Shows the empty state when the folder has no entries.
        if (files.isEmpty()) {
            AppHelpers.visible(binding.bottom.root)
        }

        super.onResume()
    }

    /**
     * Runs on the main thread and only redraws the rows; files is not reloaded.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateDocFile(event: UpdateDocFileEvent) {
        adapter.notifyDataSetChanged()
    }

    override fun setupViews() {}

    /** Leaves the folder page: back to the screen that opened it. */
    private fun popView() {
        parentFragmentManager.popBackStack()
    }

    /** The select-all button: selects every file, or clears them all when all are selected. */
    private fun dispatchClicked() {
        // updateUi sets selectable to true when every row is selected, so with three rows all
        // selected this click clears all three, and otherwise it selects them all.
        val selectAll = !adapter.selectable
        for (item in adapter.items) (item as DocFile).isSelected = selectAll
        adapter.notifyDataSetChanged()
        updateUi()
    }

    /**
     * Call after any change to the selection or to files; it derives every header element from the
     * adapter's current state.
     */
    fun updateUi() {

        binding.title.apply {
            // In selection mode the select-all label shows and the refresh icon switches to the
            // settings drawable.
            if (adapter.selectionMode) {
                AppHelpers.visible(this)
                binding.refresh.setImageDrawable(
                    getDrawable(
                        requireActivity(),
                        R.drawable.ic_setting
                    )
                )
            } else {
                AppHelpers.gone(this)
                binding.refresh.setImageDrawable(
                    getDrawable(
                        requireActivity(),
                        R.drawable.ic_check_all_doc
                    )
                )
            }
        }

        // all() returns true on an empty list, so an empty folder gets the deselect label.
        adapter.selectable = (adapter.items.all {
            (it as DocFile).isSelected
        })

        if (adapter.selectable) {
            binding.title.text = getString(R.string.deSelectAll)
        } else {
            binding.title.text = getString(R.string.select_all)
        }

        // Shows the folder title only when nothing is selected outside selection mode; otherwise
        // it shows the selected string followed by the count, as in " (2)".
        binding.tvHint.text = if (adapter.getSelectedFiles().size == 0
            && !adapter.selectionMode
        ) {
            title
        } else {
            getString(R.string.selected) +
                    " (${adapter.getSelectedFiles().size})"
        }

        binding.card.apply {
            // The delete card is visible only while at least one file is selected.
            if (adapter.getSelectedFiles().size == 0) {
                AppHelpers.gone(this)
            } else {
                AppHelpers.visible(this)
            }
        }

        if (files.isEmpty()) {
            AppHelpers.visible(binding.bottom.root)
        }
    }
}
