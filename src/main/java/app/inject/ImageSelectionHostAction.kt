package app.inject

import android.content.ComponentCallbacks
import app.scanresult.ImageSelectionFragment
import com.torvozo.ui.handlefile.create.CreateFileActivity

/** The create-file screen that holds the image picker. (kind 1 of ActionHandler) */
class ImageSelectionHostAction(val target: ComponentCallbacks) : () -> Any {
    override fun invoke(): Any = (target as ImageSelectionFragment).requireActivity() as CreateFileActivity
}
