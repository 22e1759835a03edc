package app.inject

import android.content.ComponentCallbacks
import com.torvozo.ui.home.MainDocActivity

/** The main screen that holds the documents page. (kind 8 of ActionHandler) */
class DocFragmentHostAction(val target: ComponentCallbacks) : () -> Any {
    override fun invoke(): Any = (target as app.obritec.DocFragment).requireActivity() as MainDocActivity
}
