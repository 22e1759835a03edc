/*
 * Reads the URI's display name on the IO dispatcher, then posts it as a SaveAsEvent on the default
 * EventBus for any registered subscriber.
 */
package app.handlefile

import android.net.Uri
import app.docs2.DocFileProvider
import app.event.SaveAsEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class UriPathLoader(
    private val uri: Uri
) {
    suspend fun load()  {
        val path = withContext(Dispatchers.IO) {
            DocFileProvider.getDisplayName(uri)
        }
        EventBus.getDefault().post(SaveAsEvent(path))
    }
}
