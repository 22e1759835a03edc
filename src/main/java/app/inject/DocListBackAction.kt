package app.inject

import android.content.ComponentCallbacks
import android.support.v4.media.session.navigateBack

/** Back on the documents list: unchecks all first. (kind 17 of ActionHandler) */
class DocListBackAction(val target: ComponentCallbacks) : () -> Any {
    override fun invoke(): Any = (target as app.doclist.DocListFragment).run {
        // When everything is checked, back first unchecks all the documents instead of
        // leaving.
        if (isAllCheck) {
            isAllCheck = false
            updateDocCheck()
        } else {
            navigateBack()
        }
    }
}
