package app.scheduler;

import kotlin.coroutines.CoroutineContext;

public final class DefaultDispatcher extends kotlinx.coroutines.CoroutineDispatcher {
    public static final DefaultDispatcher INSTANCE = new DefaultDispatcher();

    @Override
    public final void dispatch(CoroutineContext context, Runnable runnable) {
        // Work goes to the shared default scheduler, always marked blocking (as Dispatchers.IO does).
        kotlinx.coroutines.Dispatchers.getIO().dispatch(context, runnable);
    }
}
