/*
 * Shows a non-cancelable dialog with an indeterminate circular progress bar on a transparent
 * window background. show() keeps the dialog in a field and schedules dismiss() on a main-looper
 * Handler 30 seconds later. dismiss() closes the dialog if it is still showing and drops all
 * pending handler callbacks. Whichever path closes the dialog, the optional callback runs from its
 * dismiss listener.
 */
package app.loading

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.torvozo.R

class LoadingDialog(private val context: Context) {

    var dialog: AlertDialog? = null

    var shownAt: Long = 0L
    private val handler = Handler(Looper.getMainLooper())

    fun show(callback: (() -> Unit)? = null) {
        // A second show() while the dialog is visible returns early, so the first callback and
        // timer stay in effect.
        if (dialog?.isShowing == true) return

        shownAt = System.currentTimeMillis()

        val builder = AlertDialog.Builder(context)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_download_file, null)

        val progressBar = dialogView.findViewById<CircularProgressBar>(R.id.circularProgressBar)

        progressBar?.apply {
            indeterminateMode = true
        }

        builder.setView(dialogView)

        val alertDialog = builder.create()
        alertDialog.setCancelable(false)

        alertDialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

        alertDialog.show()

        alertDialog.setOnDismissListener {
            callback?.invoke()
        }
        dialog = alertDialog
        // Dismiss automatically after 30 seconds
        handler.postDelayed({
            dismiss()
        }, 30000L)
    }

    fun dismiss() {
        if (dialog != null) {
            if (dialog?.isShowing == true) {
                dialog?.dismiss()
            }
        }
        // Passing null removes every pending runnable, including the 30-second timeout, so an old
        // timer cannot close a dialog opened by a later show().
        handler.removeCallbacksAndMessages(null)
    }
}
