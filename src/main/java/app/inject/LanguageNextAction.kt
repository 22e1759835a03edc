package app.inject

import android.content.ComponentCallbacks
import android.content.Intent
import com.torvozo.ui.home.MainDocActivity
import com.torvozo.ui.language.LanguageActivity
import app.util.AppUtils

/**
 * Leaves the language screen for the main screen, or straight for a file opened from outside.
 * (kind 10 of ActionHandler)
 */
class LanguageNextAction(val target: ComponentCallbacks) : () -> Any {
    override fun invoke(): Any = (target as LanguageActivity).run {
        // With handleFileDirectly set, an incoming URI goes straight to its viewer and skips
        // MainDocActivity.
        if (!handleFileDirectly) {
            val data = intent.data
            val mainIntent = Intent(this, MainDocActivity::class.java)
            mainIntent.data = data
            // NEW_TASK with CLEAR_TASK starts MainDocActivity as the only activity in a fresh
            // task, so back cannot return to this screen.
            mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            if (data != null) {
                // The read grant passes access to the incoming content URI on to
                // MainDocActivity. It is added only when a URI exists.
                mainIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            startActivity(mainIntent)
        } else {
            val data = intent.data
            if (data != null) {
                AppUtils.importDocumentUri(this, data, null)
            } else {
                val mainIntent = Intent(this, MainDocActivity::class.java)
                mainIntent.data = null
                mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(mainIntent)
            }
        }
    }
}
