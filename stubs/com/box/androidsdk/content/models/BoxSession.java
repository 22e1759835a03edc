// Stand-in for the Box Android SDK (com.box:box-android-sdk, not served by the registry): plain code written
// from the project's callers. There is no Box service here: sign-in always fails and requests throw
// BoxException.
package com.box.androidsdk.content.models;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.box.androidsdk.content.BoxException;
import com.box.androidsdk.content.BoxFutureTask;
import com.box.androidsdk.content.auth.BoxAuthentication;

/** A Box user session. Authenticating fails: the listener is told onAuthFailure. */
public class BoxSession {
    private BoxAuthentication.AuthListener authListener;

    public BoxSession(Context context) {
    }

    public void setSessionAuthListener(BoxAuthentication.AuthListener listener) {
        this.authListener = listener;
    }

    public BoxFutureTask<BoxSession> authenticate(Context context) {
        final BoxSession session = this;
        BoxFutureTask<BoxSession> task = new BoxFutureTask<>(() -> {
            throw new BoxException("Box sign-in is not available.");
        });
        task.run();
        final BoxAuthentication.AuthListener listener = authListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onAuthFailure(new BoxAuthentication.BoxAuthenticationInfo(),
                    new BoxException("Box sign-in is not available.")));
        }
        return task;
    }

    public BoxFutureTask<BoxSession> logout() {
        BoxFutureTask<BoxSession> task = new BoxFutureTask<>(() -> this);
        task.run();
        return task;
    }
}
