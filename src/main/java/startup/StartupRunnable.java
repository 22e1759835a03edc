package startup;

import com.pelvivik.alldocument.pdfreader.mainfeature.SplashJoinActivity;

/**
 * Posted by the splash screen on every start (and again once consent gathering ends). Kind 26
 * waits, polling on the splash's main-thread handler, until the document scan is done or not
 * possible (pendingNavigation) or delayMillis have passed since the splash started, then hands
 * the launching intent to handleIntent once.
 */
public final class StartupRunnable implements Runnable {
    /** How often the splash re-checks whether it may leave. */
    public static final long POLL_MILLIS = 100L;

    public final Object target;
    public final int kind;

    public StartupRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        SplashJoinActivity activity = (SplashJoinActivity) target;
        // The intent is handled once; a later post (onStart again, consent callback) does nothing.
        if (activity.intentHandled || activity.isFinishing()) {
            return;
        }
        long elapsed = System.currentTimeMillis() - activity.startTimeMillis;
        if (activity.pendingNavigation || elapsed >= activity.delayMillis) {
            activity.handleIntent(activity.getIntent());
        } else if (activity.handler != null) {
            activity.handler.postDelayed(this, POLL_MILLIS);
        }
    }
}
