package app.scheduler;

import coroutinecontext.ExecutionContext;
import coroutines.BaseDispatcher;

public final class DefaultDispatcher extends BaseDispatcher {
    public static final DefaultDispatcher INSTANCE = new DefaultDispatcher();

    @Override
    public final void dispatch(ExecutionContext context, Runnable runnable) {
        // Work goes to the shared DEFAULT scheduler, always marked blocking.
        CoroutineDispatcher.DEFAULT.scheduler.dispatch(runnable, Tasks.BLOCKING);
    }
}
