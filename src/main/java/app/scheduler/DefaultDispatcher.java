package app.scheduler;

import kotlin.coroutines.CoroutineContext;

public final class DefaultDispatcher extends kotlinx.coroutines.CoroutineDispatcher {
    public static final DefaultDispatcher INSTANCE = new DefaultDispatcher();

    @Override
    public final void dispatch(CoroutineContext context, Runnable runnable) {
        // Work goes to the shared DEFAULT scheduler, always marked blocking.
        CoroutineDispatcher.DEFAULT.scheduler.dispatch(runnable, Tasks.BLOCKING);
    }
}
