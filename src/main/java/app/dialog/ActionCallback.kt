/*
 * Works as a one-argument function that screens pass out as click or result callbacks. The type
 * fixed at construction picks one branch of invoke, which casts the argument, target and payload
 * to the types that branch expects. Branches forward the payload to an adapter listener, finish a
 * rename dialog, open or start a document screen, delete a signature file, or update document
 * selection in a view model. If type and the objects passed in don't match, invoke throws
 * ClassCastException at the first cast.
 */
package app.dialog

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.docs.DocFileAdapter
import app.docs.ToolsAdapter
import app.docs2.DocFileProvider
import android.app.Activity
import app.binding2.SpinnerListBinding
import app.util.AppUtils
import app.util2.CommonUtils
import com.bumptech.glide.gone
import app.range.DocFileAdapter2
import app.range.RangeAdapter
import app.scanresult.ImageSelectionFragment
import app.ui2.BaseActivity2
import com.artifex.sonui.editor.UtilitiesS
import app.R
import com.torvozo.data.model.DocFile
import com.torvozo.data.model.Option
import com.torvozo.data.model.Range
import com.torvozo.data.model.ToolFile
import com.torvozo.ui.handlefile.signature.SignatureListAdapter
import com.torvozo.ui.toolpremium.ToolFileActivity
import java.io.File
import ui.tools.DocFileListFragmentAlt
import ui.tools.ToolSelectFragment

/**
 * Click and result callbacks of several screens; [type] selects which one runs.
 */
class ActionCallback(
    val type: Int,
    val target: Any?,
    val payload: Any?
) : Function1<Any, Any> {
    /**
     * When confirmed is true it shows the name-exists toast and returns, leaving the dialog open.
     * Otherwise it copies the entered text into the document's password, notifies the listener,
     * hides the keyboard and dismisses.
     */
    private fun handle2(confirmed: Boolean) {
        val dialog = target as RenameDialogFragment
        val docFile = payload as DocFile
        dialog.confirmed = confirmed
        if (confirmed) {
            CommonUtils.showToast(dialog, R.string.file_name_already_exists)
            return
        }
        // The same text goes into every pinned and listed DocFileProvider entry whose file equals
        // this one, so those copies match the instance handed to onFileSelected.
        docFile.password =
            dialog.binding.nameInput.text.toString()
        (DocFileProvider.pinnedFiles as List<DocFile>).filter {
            it.file == docFile.file
        }.forEach {
            it.password = docFile.password
        }
        (DocFileProvider.allFiles as List<DocFile>).filter {
            it.file == docFile.file
        }.forEach {
            it.password = docFile.password
        }
        dialog.listener?.onFileSelected(docFile)
        UtilitiesS.hideKeyboard(
            dialog.requireActivity(),
            dialog.binding.nameInput
        )
        dialog.dismiss()
    }

    /**
     * Every branch returns Unit. The argument is a Boolean, View, File or Int depending on type.
     */
    override fun invoke(p1: Any): Any {
        when (type) {
            0 -> handle2(p1 as Boolean)

            // Same confirm flow as handle2 but for a bare name, and a null payload is passed on
            // unchanged to onNameEntered.
            1 -> {
                val confirmed = p1 as Boolean
                val dialog = target as RenameDialogFragment
                val name = payload as String?
                dialog.confirmed = confirmed
                if (confirmed) {
                    CommonUtils.showToast(dialog, R.string.file_name_already_exists)
                } else {
                    dialog.listener?.onNameEntered(name)
                    UtilitiesS.hideKeyboard(
                        dialog.requireActivity(),
                        dialog.binding.nameInput
                    )
                    dialog.dismiss()
                }
            }

            2 -> {
                val file = p1 as File
                val fragment = target as ImageSelectionFragment
                val scLevelDir = payload as File?
                (fragment.binding as SpinnerListBinding).run {
                    progress.gone()
                    recycler.alpha = 1F
                    title.alpha = 1F
                    title.isEnabled = true
                }
                AppUtils.openDocumentFromFile(
                    fragment.itemsLazy.value as Activity,
                    DocFileProvider.toDocFile(scLevelDir),
                    30
                )
            }

            3 -> {
                val view = p1 as View
                val adapter = target as DocFileAdapter
                val item = payload as DocFile
                adapter.onSelectionChanged.invoke(item)
            }

            4 -> {
                val view = p1 as View
                val adapter = target as ToolsAdapter
                val option = payload as Option
                adapter.listener.invoke(option)
            }

            // Deletes the signature file only if it still exists. The list is refreshed and
            // selectListener is called even when the file was already gone.
            5 -> {
                val view = p1 as View
                val file = target as File
                val adapter = payload as SignatureListAdapter
                if (file.exists()) {
                    file.delete()
                }
                adapter.notifyDataSetChanged()
                adapter.selectListener.invoke()
            }

            // True opens a rename dialog seeded with the document's JSON under docFileJson. False
            // selects the document, through setSelectedDocs with a one-item list while the view
            // model is loading and through selectDocFile otherwise.
            6 -> {
                val p1 = p1 as Boolean
                val activity = target as ToolFileActivity
                val docFile = payload as DocFile
                if (p1) {
                    val json = DocFileProvider.toJson(docFile)
                    val renameDialog = RenameDialogFragment().apply {
                        this.arguments = bundleOf(Pair("docFileJson", json))
                    }
                    AppUtils.showDialogSafely(activity, renameDialog)
                } else {
                    if (activity.viewModel.loading) {
                        activity.viewModel.setSelectedDocs(arrayListOf(docFile), true)
                    } else {
                        activity.viewModel.selectDocFile(docFile)
                    }
                }
            }

            7 -> {
                val view = p1 as View
                val adapter = target as RangeAdapter
                val item = payload as Range
                adapter.listener.invoke(item)
            }

            // Types 8 and 9 both pass the element to the adapter's onSelect.
            8 -> {
                val view = p1 as View
                val adapter = target as DocFileAdapter2
                val element = payload as DocFile
                adapter.onSelect.invoke(element)
            }

            9 -> {
                val view = p1 as View
                val adapter = target as DocFileAdapter2
                val element = payload as DocFile
                adapter.onSelect.invoke(element)
            }

            10 -> {
                val view = p1 as View
                val adapter = target as ToolsAdapter
                val toolFile = payload as ToolFile
                adapter.listener.invoke(toolFile)
            }

            // Stores the page index under START_PAGE, so invoking with 3 starts the intent's
            // screen with START_PAGE set to 3.
            11 -> {
                val p1 = p1 as Int
                val intent = target as Intent
                val context = payload as FragmentActivity
                intent.putExtra("START_PAGE", p1)
                context.startActivity(intent)
            }

            // Loading is hidden before either path. The true path casts the fragment's activity to
            // BaseActivity2 to host the rename dialog.
            12 -> {
                val p1 = p1 as Boolean
                val fragment = target as ToolSelectFragment
                val docFile = payload as DocFile
                fragment.getViewModel().hideLoading()
                if (p1) {
                    val activity = fragment.requireActivity() as BaseActivity2
                    val json = DocFileProvider.toJson(docFile)
                    AppUtils.showDialogSafely(
                        activity, RenameDialogFragment().apply {
                            arguments = bundleOf(Pair("docFileJson", json))
                        })
                } else {
                    // While loading, all items the adapter reports as selected are sent to the
                    // view model, so selections add up. Otherwise every item is cleared first,
                    // which resets docFile too if it is in the list, and selection is left to
                    // selectDocFile.
                    docFile.isSelected = !docFile.isSelected
                    if (fragment.getViewModel().loading) {
                        fragment.getViewModel().setSelectedDocs(fragment.toolAdapter.getSelectedItems(), true)
                    } else {
                        fragment.toolAdapter.items.forEach {
                            (it as DocFile).isSelected = false
                        }
                        fragment.getViewModel().selectDocFile(docFile)
                    }
                }
            }

            else -> {
                // Any type other than 0 to 12 runs the same steps as type 12, but against a
                // DocFileListFragmentAlt.
                val p1 = p1 as Boolean
                val fragment = target as DocFileListFragmentAlt
                val docFile = payload as DocFile
                fragment.getViewModel().hideLoading()
                if (p1) {
                    val activity = fragment.requireActivity() as BaseActivity2
                    val json = DocFileProvider.toJson(docFile)
                    AppUtils.showDialogSafely(
                        activity, RenameDialogFragment().apply {
                            arguments = bundleOf(Pair("docFileJson", json))
                        })
                } else {
                    docFile.isSelected = !docFile.isSelected
                    if (fragment.getViewModel().loading) {
                        fragment.getViewModel().setSelectedDocs(fragment.toolAdapter.getSelectedItems(), true)
                    } else {
                        fragment.toolAdapter.items.forEach {
                            (it as DocFile).isSelected = false
                        }
                        fragment.getViewModel().selectDocFile(docFile)
                    }
                }
            }
        }
        return Unit
    }

}
