package app.inject

import android.content.ComponentCallbacks
import com.torvozo.ui.home.MainDocActivity

/** The main screen that holds the recent list. (kind 9 of ActionHandler) */
class PinnedListHostAction(val target: ComponentCallbacks) : () -> Any {
    override fun invoke(): Any = (target as app.dorletor.DocListFragment).requireActivity() as MainDocActivity
}
