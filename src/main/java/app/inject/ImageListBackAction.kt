package app.inject

import android.content.ComponentCallbacks
import android.support.v4.media.session.navigateBack
import app.docs.list.ImageListFragment

/** Back on the image list. (kind 16 of ActionHandler) */
class ImageListBackAction(val target: ComponentCallbacks) : () -> Any {
    override fun invoke(): Any = (target as ImageListFragment).navigateBack()
}
