// Stand-in for the Box Android SDK (com.box:box-android-sdk, not served by the registry): plain code written
// from the project's callers. There is no Box service here: sign-in always fails and requests throw
// BoxException.
package com.box.androidsdk.content.requests;

import com.box.androidsdk.content.BoxException;
import com.box.androidsdk.content.listeners.ProgressListener;
import com.box.androidsdk.content.models.BoxSession;

/** A request to Box; sending it fails, as there is no Box service here. */
public class BoxRequest<T, R extends BoxRequest<T, R>> {
    protected final BoxSession session;
    protected ProgressListener progressListener;

    protected BoxRequest(BoxSession session) {
        this.session = session;
    }

    @SuppressWarnings("unchecked")
    public R setProgressListener(ProgressListener listener) {
        this.progressListener = listener;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R setFields(String... fields) {
        return (R) this;
    }

    public T send() throws BoxException {
        throw new BoxException("Box is not available.");
    }
}
