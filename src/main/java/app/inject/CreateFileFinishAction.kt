package app.inject

import android.content.ComponentCallbacks
import com.torvozo.ui.handlefile.create.CreateFileActivity

/** Closes the create-file screen. (kind 0 of ActionHandler) */
class CreateFileFinishAction(val target: ComponentCallbacks) : () -> Any {
    override fun invoke(): Any = (target as CreateFileActivity).finish()
}
