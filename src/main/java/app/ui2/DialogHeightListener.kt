/*
 * When the bottom sheet's dialog is shown, its root layout gets half of maxHeight, so 1600 becomes
 * 800. A null root is left alone.
 */
package app.ui2

import android.content.DialogInterface
import android.view.ViewGroup

class DialogHeightListener(
    val owner: BaseBindingBottomSheet<*>,
    val maxHeight: Int
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        val view = owner.rootLayout
        if (view != null) {
            val lP = view.layoutParams as ViewGroup.LayoutParams
            lP.height = maxHeight / 2
            view.layoutParams = lP
        }
    }
}
