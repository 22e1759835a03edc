package app.inject

import android.content.ComponentCallbacks
import app.scanresult.TemplateListFragment
import com.torvozo.ui.handlefile.create.CreateFileActivity

/** The create-file screen that holds the template list. (kind 2 of ActionHandler) */
class TemplateListHostAction(val target: ComponentCallbacks) : () -> Any {
    override fun invoke(): Any = (target as TemplateListFragment).requireActivity() as CreateFileActivity
}
