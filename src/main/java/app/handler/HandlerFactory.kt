/*
 * Builds Handlers whose messages are asynchronous, so sync barriers on the looper do not hold them
 * back. On API 28 and later it uses the createAsync factory. Before that it uses the hidden
 * three-argument constructor, falling back to a plain Handler if that constructor is missing. The
 * object's initializer calls it once for the main looper.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher
import java.lang.reflect.Constructor

object HandlerFactory {

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // A failure while building the main-looper dispatcher is swallowed
        val mainDispatcher = runCatching {
            createMainHandler(Looper.getMainLooper()).asCoroutineDispatcher()
        }.getOrNull()
    }

    @JvmStatic
    fun createMainHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= 28) {
            val handler = Handler::class.java
                .getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper)
            return handler as Handler
        }
        // Before API 28 the async constructor is hidden, so it is looked up reflectively
        val constructor: Constructor<Handler> = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                java.lang.Boolean.TYPE
            )
        } catch (e: NoSuchMethodException) {
            // Without the hidden constructor, the Handler returned is an ordinary synchronous one.
            return Handler(looper)
        }
        return constructor.newInstance(looper, null, true)
    }

}
