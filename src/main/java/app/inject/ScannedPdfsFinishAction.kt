package app.inject

import android.content.ComponentCallbacks
import com.torvozo.ui.handlefile.scan.stores.scanned.ScannedPdfsActivity

/** Closes the scanned PDFs screen. (kind 4 of ActionHandler) */
class ScannedPdfsFinishAction(val target: ComponentCallbacks) : () -> Any {
    override fun invoke(): Any = (target as ScannedPdfsActivity).finish()
}
