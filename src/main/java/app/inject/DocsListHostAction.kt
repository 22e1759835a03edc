package app.inject

import android.content.ComponentCallbacks
import com.torvozo.ui.home.MainDocActivity

/** The main screen that holds the documents list. (kind 6 of ActionHandler) */
class DocsListHostAction(val target: ComponentCallbacks) : () -> Any {
    override fun invoke(): Any = (target as app.docs.list.DocListFragment).requireActivity() as MainDocActivity
}
