/*
 * Bottom sheet that asks the user to confirm a storage permission request and reports the answer
 * to a ChoiceListener.
 */
package app.dialog

import android.content.Context
import android.os.Build
import android.os.Bundle
import app.binding2.DialogConfirmBinding
import app.ui2.BaseBindingBottomSheet
import com.torvozo.R

class ConfirmDialog : BaseBindingBottomSheet<DialogConfirmBinding>() {

    var listener: ChoiceListener? = null

    override fun setupViews() {

    }

    override fun observeData() {
        binding.confirmButton.setOnClickListener {
            // Confirm reports true twice and cancel reports false twice. Both buttons dismiss
            // afterwards.
            listener?.onChoice(true, true)
            dismiss()
        }
        binding.cancelButton.setOnClickListener {
            listener?.onChoice(false, false)
            dismiss()
        }
    }

    override fun restoreState(bundle: Bundle?) {
        // Back presses and outside taps can't close the sheet, so one of the buttons must answer.
        // On Android 11 and later a different message is shown.
        isCancelable = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            binding.title.text = getString(R.string.confirmPermissions)
            binding.message.text = getString(R.string.access_dvices)
        } else {
            binding.title.text = getString(R.string.confirmPermissions)
            binding.message.text = getString(R.string.sdcard_permission)
        }
    }

    override fun inflateBinding(): DialogConfirmBinding {
        return DialogConfirmBinding.inflate(layoutInflater)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The listener is the activity if it implements ChoiceListener, else the parent
            // fragment. If both fail, it stays null and the buttons only dismiss.
            listener = context as ChoiceListener
        } catch (e: Exception) {
            try {
                listener = requireParentFragment() as ChoiceListener
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
