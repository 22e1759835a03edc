/*
 * Click handler for the option rows of OptionBottomDialog. The constructor index selects the list
 * it serves: 0 forwards the chosen option to the dialog's listener, and any other value acts on
 * the option type. Print, share, rename, information and delete each work through the owner's
 * file, document, position or listener. The sheet is dismissed after every click, whichever branch
 * ran.
 */
package app.documents

import android.content.Context
import android.print.PrintAttributes
import android.print.PrintManager
import app.binding2.OptionItemBinding
import app.docs.PdfPrintAdapter
import app.share.ShareHelper
import app.ui2.BaseActivity2
import app.util2.CommonUtils
import com.torvozo.R
import com.torvozo.data.model.Option
import prefs.PrefsHelper
import com.tom_roush.pdfbox.io.MemoryUsageSetting
import com.tom_roush.pdfbox.pdmodel.PDDocument

internal class OptionItemClickHandler(private val owner: OptionBottomDialog, private val index: Int) : (Option, OptionItemBinding, Int) -> Unit {
        override fun invoke(option: Option, binding: OptionItemBinding, index: Int) {
            // Uses the constructor index, not the invoke parameter of the same name.
            when (this.index) {

            0 -> owner.optionListener?.onOptionSelected(option, owner.docFile)
            else -> {
                val optionType: Option.Type? = option.type
                when (optionType) {
                    Option.Type.PRINT -> {
                        //check first print
                        if (owner.sharedPref.preferences.getBoolean("first_print", false)) {
                            try {
                                val context = owner.requireActivity()
                                // Opens the PDF with an empty password in main memory only, and
                                // use closes it once the page count, which PdfPrintAdapter needs,
                                // is read.
                                val pageCount = PDDocument.load(owner.file, "", MemoryUsageSetting.setupMainMemoryOnly()).use { it.numberOfPages }
                                val printManager = context.getSystemService(Context.PRINT_SERVICE) as PrintManager
                                printManager.print(owner.file.name, PdfPrintAdapter(owner.requireContext(), owner.file, pageCount), PrintAttributes.Builder().build())
                            } catch (e: Exception) {
                                CommonUtils.showToast(owner, R.string.print_failed)
                            }

                        } else {
                            PrefsHelper.putBoolean(owner.sharedPref.preferences, "first_print", true)
                            owner.optionListener?.onDocSelected(owner.docFile)
                        }
                    }
                    Option.Type.SHARE_DOCUMENT -> ShareHelper.shareFile(owner.requireContext(), owner.file)
                    Option.Type.RENAME -> owner.optionListener?.onDocItemClick(owner.docFile, owner.position)
                    Option.Type.INFORMATION -> owner.startActivity(com.bumptech.glide.InformationIntents.create(owner.requireActivity(), owner.docFile))
                    // Delete sends onDocToggled with true; the dismiss that follows also triggers
                    // the dialog's onDismiss, which sends false.
                    Option.Type.DELETE -> owner.optionListener?.onDocToggled(owner.docFile, owner.position, true)
                    else -> {}
                }
            }
        }.also { owner.dismiss() }
        }
    }
