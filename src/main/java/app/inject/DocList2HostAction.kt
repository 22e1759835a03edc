package app.inject

import android.content.ComponentCallbacks
import com.torvozo.ui.home.MainDocActivity

/** The main screen that holds a document page. (kind 7 of ActionHandler) */
class DocList2HostAction(val target: ComponentCallbacks) : () -> Any {
    override fun invoke(): Any = (target as app.doclist.DocListFragment2).requireActivity() as MainDocActivity
}
