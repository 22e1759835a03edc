package app.task;

import app.loading.LoadingDialog;
import kotlin.jvm.functions.Function0;

/**
 * Posted to run later: closes the loading dialog, then runs the step that was waiting for it.
 * kind names the caller's posted action (17: the tool list's reindex after loading).
 */
public final class DismissThenRun implements Runnable {
    public final int kind;
    public final LoadingDialog dialog;
    public final Function0 step;

    public DismissThenRun(int kind, LoadingDialog dialog, Function0 step) {
        this.kind = kind;
        this.dialog = dialog;
        this.step = step;
    }

    @Override
    public final void run() {
        this.dialog.dismiss();
        this.step.invoke();
    }
}
