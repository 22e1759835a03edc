package app.inject

import android.content.ComponentCallbacks
import com.torvozo.ui.handlefile.signature.PdfPageFragment
import com.torvozo.ui.handlefile.signature.PdfSignViewActivity

/** The signing screen that holds a page. (kind 5 of ActionHandler) */
class PdfPageHostAction(val target: ComponentCallbacks) : () -> Any {
    override fun invoke(): Any = (target as PdfPageFragment).requireActivity() as PdfSignViewActivity
}
