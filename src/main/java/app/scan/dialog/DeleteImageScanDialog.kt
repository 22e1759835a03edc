/*
 * Confirmation dialog for deleting scanned images. The images arrive in the arguments under
 * "bundle_data", and the message is either the single-item text or a counted one. OK passes the
 * images to the listener and Cancel notifies it; both then dismiss.
 */
package app.scan.dialog

import android.content.Context
import android.os.Bundle
import app.binding2.DialogDeleteImageScanBinding
import app.ui2.BaseBindingDialogFragment
import com.torvozo.R
import com.torvozo.data.model.Image

class DeleteImageScanDialog : BaseBindingDialogFragment<DialogDeleteImageScanBinding>() {

    var selectedFiles = ArrayList<Image>()

    var listener: ConfirmDialogListener? = null

    override fun inflateBinding(): DialogDeleteImageScanBinding {
        return DialogDeleteImageScanBinding.inflate(layoutInflater)
    }

    /**
     * The host context is tried as the listener first, then the parent fragment. If neither
     * implements ConfirmDialogListener, the error is printed and both buttons only dismiss.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = context as ConfirmDialogListener
        } catch (e: Exception) {
            try {
                listener = requireParentFragment() as ConfirmDialogListener
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }

    override fun observeData() {
        binding.btnCancel.setOnClickListener {
            listener?.onCancel()
            dismiss()
        }
        binding.btnOk.setOnClickListener {
            listener?.onOKButtonClicked(selectedFiles)
            dismiss()
        }
    }

    override fun setupViews() {

    }

    override fun restoreState(savedInstanceState: Bundle?) {
        // The "bundle_data" argument must be present, or the !! throws here.
        selectedFiles = arguments?.getParcelableArrayList("bundle_data")!!
        binding.tvTitle.text = getString(R.string.confirm_delete)
        // An empty list closes the dialog at once, so a delete cannot be confirmed with nothing
        // selected.
        if (selectedFiles.isEmpty()) {
            dismiss()
            return
        }
        // One image gets the plain message; three images format the count 3 into the counted
        // message.
        if (selectedFiles.size == 1) {
            binding.tvContent.text = getString(R.string.delete_confirm_content)
        } else {
            binding.tvContent.text =
                getString(R.string.delete_photo_confirm_with_count, selectedFiles.size)
        }
    }
}
