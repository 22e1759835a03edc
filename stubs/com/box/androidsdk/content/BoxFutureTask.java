// Stand-in for the Box Android SDK (com.box:box-android-sdk, not served by the registry): plain code written
// from the project's callers. There is no Box service here: sign-in always fails and requests throw
// BoxException.
package com.box.androidsdk.content;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/** A Box call run as a task. */
public class BoxFutureTask<E> extends FutureTask<E> {
    public BoxFutureTask(Callable<E> callable) {
        super(callable);
    }
}
