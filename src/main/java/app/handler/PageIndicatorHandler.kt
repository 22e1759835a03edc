package app.handler

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import com.torvozo.R

/**
 * Hides the page indicator of the signing screen (view_scroll_size) when message 1 arrives; the
 * screen posts one after each page change.
 */
class PageIndicatorHandler(private val activity: Activity) : Handler(Looper.getMainLooper()) {
    override fun handleMessage(msg: Message) {
        if (msg.what == 1) {
            activity.findViewById<View>(R.id.view_scroll_size)?.visibility = View.GONE
        }
    }
}
