package app.inject

import android.content.ComponentCallbacks
import com.torvozo.ui.handlefile.scan.result.ResultScanActivity

/** Closes the scan result screen. (kind 3 of ActionHandler) */
class ResultScanFinishAction(val target: ComponentCallbacks) : () -> Any {
    override fun invoke(): Any = (target as ResultScanActivity).finish()
}
