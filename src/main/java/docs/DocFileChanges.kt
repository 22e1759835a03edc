package docs

import app.event.MainChangeEvent
import org.greenrobot.eventbus.EventBus

/** Tells the document lists that a file was written, so that they load the files again. */
object DocFileChanges {
    @JvmStatic
    fun notifyChanged() {
        EventBus.getDefault().post(MainChangeEvent())
    }
}
