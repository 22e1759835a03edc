/*
 * Handles a tap on one entry of a document options dialog by switching on an action id fixed when
 * the listener is built. Each branch works from the owning dialog's binding, document file, shared
 * preferences or host activity. It then toggles a settings switch, launches a tool, split or
 * information activity, opens another dialog, starts a print job or shares the file. Most branches
 * dismiss the owner, but 0, 1 and 6 leave it open. The "first_print" preference links branches 6
 * and 7: once it is set, action 7 prints directly instead of showing the print hint.
 */
package app.dialog

import android.content.Context
import android.print.PrintAttributes
import android.print.PrintManager
import android.view.View
import app.R
import app.binding2.SettingsBinding
import androidx.core.os.bundleOf
import app.docs.PdfPrintAdapter
import app.docs2.DocFileProvider
import app.documents.HintPrintDialog
import prefs.PrefsHelper
import app.files.ToolDefaults
import app.share.ShareHelper
import app.split.AppContext
import app.support.AppBridge
import app.ui2.BaseActivity2
import app.util2.CommonUtils
import com.tom_roush.pdfbox.io.MemoryUsageSetting
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.torvozo.ui.handlefile.view.ViewDocumentActivity
import java.io.File

/**
 * Implementing (View) -> Unit lets an instance be passed anywhere a click lambda is expected, and
 * actionId picks the branch that invoke runs.
 */
class DocMenuClickListener(
    val owner: OptionFileDialog,
    val actionId: Int,
) : (View) -> Unit {

    override fun invoke(view: View) {

        when (actionId) {

            0 -> {
                // The cast throws ClassCastException if the owner's binding is not a
                // SettingsBinding, so ids 0 and 1 only work with that layout.
                val b = owner.binding as SettingsBinding

                // performClick goes through the switch's normal click handling, so its listeners
                // run as if the user had tapped it.
                b.secondSwitch.performClick()
            }

            1 -> {
                val b = owner.binding as SettingsBinding

                b.firstSwitch.performClick()
            }

            2 -> {
                owner.dismiss()

                // The document goes into the intent as JSON from DocFileProvider, together with
                // ToolDefaults.mergePdf and the integer 8.
                owner.startActivity(
                    AppBridge.createToolFileIntent(
                        owner.requireContext(),
                        DocFileProvider.toJson(owner.docFile),
                        ToolDefaults.mergePdf,
                        8,
                    )
                )
            }

            3 -> {
                owner.startActivity(
                    AppContext.createSplitIntent(
                        owner.requireContext(),
                        owner.docFile
                    )
                )

                owner.dismiss()
            }


            4 -> {
                // The host activity type decides the intent: from ViewDocumentActivity the viewer
                // is finished first and the intent carries 4, while any other host stays open and
                // the intent carries 12.
                when (owner.requireActivity()) {
                    is ViewDocumentActivity -> {
                        owner.requireActivity().finish()

                        owner.startActivity(
                            AppBridge.createToolFileIntent(
                                owner.requireContext(),
                                DocFileProvider.toJson(owner.docFile),
                                null,
                                4
                            )
                        )
                    }

                    else -> {
                        owner.startActivity(
                            AppBridge.createToolFileIntent(
                                owner.requireContext(),
                                DocFileProvider.toJson(owner.docFile),
                                null,
                                12
                            )
                        )
                    }
                }

                owner.dismiss()
            }


            5 -> {
                DocOptionsFragment()
                    .apply {
                        // "position_adapter" is put into the bundle explicitly as null.
                        arguments = bundleOf(
                            "arg_doc_file" to owner.docFile,
                            "position_adapter" to null
                        )
                    }
                    .show(
                        owner.requireActivity().supportFragmentManager,
                        "RenameFileDialog"
                    )

                owner.dismiss()
            }

            6 -> {
                // Marking the hint as shown here means a later action 7 prints straight away.
                PrefsHelper.putBoolean(owner.sharedPref.preferences, "first_print", true)

                HintPrintDialog().apply {
                    arguments = bundleOf(
                        "docFileJson" to DocFileProvider.toJson(owner.docFile),
                        "bundle_change_to_print" to true
                    )
                }.show(
                    owner.requireActivity().supportFragmentManager,
                    "HintPrintBottomDialog"
                )
            }

            7 -> {
                // Print directly once the print hint has been shown before
                if (owner.sharedPref.preferences.getBoolean("first_print", false)) {
                    // Any exception from loading the file, counting pages, looking up the print
                    // service or starting the job ends in the print_failed toast.
                    try {
                        val file = File(owner.docFile.file)
                        // The activity itself is used when it is a BaseActivity2. Otherwise it is
                        // cast to the editor BaseActivity and its primaryBaseActivity is used, and
                        // a host of neither type throws inside the try.
                        val context =
                            if (
                                (
                                        owner.requireActivity() is BaseActivity2)
                            )
                                owner.requireActivity()
                            else
                                (owner.requireActivity() as com.artifex.sonui.editor.BaseActivity).primaryBaseActivity
                        val account =
                            PDDocument.load(file, "", MemoryUsageSetting.setupMainMemoryOnly())
                        // use closes the document once the page count is read, so only the File
                        // and the count reach the adapter.
                        val pageCount = account.use { it.numberOfPages }
                        val printService =
                            context?.getSystemService(Context.PRINT_SERVICE)

                        // If context is null, the safe call gives null and this cast throws, which
                        // the catch below handles.
                        val printManager = printService as PrintManager
                        val jobName = file.name
                        // The attribute builder sets nothing, so the print job starts with no
                        // preset attributes.
                        val attributes = PrintAttributes.Builder().build()
                        val printAdapter =
                            PdfPrintAdapter(owner.requireContext(), file, pageCount)

                        printManager.print(
                            jobName,
                            printAdapter,
                            attributes
                        )
                    } catch (e: Exception) {
                        CommonUtils.showToast(owner, R.string.print_failed)
                    }
                } else {
                    // This is the first time: the flag is recorded and the hint is shown instead
                    // of printing.
                    PrefsHelper.putBoolean(owner.sharedPref.preferences, "first_print", true)

                    HintPrintDialog().apply {
                        arguments = bundleOf(
                            "docFileJson" to DocFileProvider.toJson(owner.docFile),
                            "bundle_change_to_print" to true
                        )
                    }.show(
                        owner.requireActivity().supportFragmentManager,
                        "HintPrintBottomDialog"
                    )
                }

                // The dialog is dismissed on both the print path and the hint path.
                owner.dismiss()
            }

            8 -> {
                owner.dismiss()

                ShareHelper.shareFile(
                    owner.requireContext(),
                    File(owner.docFile.file)
                )
            }

            9 -> {
                owner.dismiss()

                owner.startActivity(
                    com.bumptech.glide.InformationIntents.create(owner.requireActivity(), owner.docFile),
                )
            }

            else -> {

                // The else branch catches every id outside 0 to 9, for example 10.
                DocLoadingDialog()
                    .apply {
                        arguments = bundleOf(
                            "arg_doc_file" to owner.docFile
                        )
                    }
                    .show(
                        owner.requireActivity().supportFragmentManager,
                        "DeleteFileDialog"
                    )

                owner.dismiss()
            }
        }
    }
}
