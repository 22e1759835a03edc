package app.inject

import android.content.ComponentCallbacks
import android.support.v4.media.session.navigateBack
import app.ui.split.FolderPickerFragment

/** Back on the folder picker. (kind 18 and above of ActionHandler) */
class FolderPickerBackAction(val target: ComponentCallbacks) : () -> Any {
    override fun invoke(): Any = (target as FolderPickerFragment).navigateBack()
}
