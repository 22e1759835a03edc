package app.convert;

import com.artifex.solib.SODoc;
import com.artifex.sonui.editor.SODocSessionS;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;

import kotlin.jvm.functions.Function1;

/**
 * The kind decides how the untyped fields are cast. Kind 0 saves a document, kind 1 schedules an
 * event, and any other kind persists user metadata.
 */
public final class ConversionTask implements Runnable {

    public final int kind;
    public final Object callback;
    public final Object extra;
    public final Object input;
    public final Object source;

    public ConversionTask(Object source, Object input, Object callback, Object extra, int kind) {
        this.kind = kind;
        this.source = source;
        this.input = input;
        this.callback = callback;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                SODoc doc = ((SODocSessionS) this.source).getDoc();
                // Without a document nothing runs, and the result callback is never invoked.
                if (doc != null) {
                    Function1 result = (Function1) this.extra;
                    ConvertViewModel owner = (ConvertViewModel) this.callback;
                    String fileName = (String) this.input;
                    // pass the file name to the document, completion is reported to the task callback
                    doc.saveToPDF(fileName, false, new TaskCallback(owner, fileName, result, 0));
                }
                return;
            }
            case 1: {
                TransportContext event = (TransportContext) this.input;
                TransportScheduleCallback scheduleCallback = (TransportScheduleCallback) this.callback;
                EventInternal eventData = (EventInternal) this.extra;
                DefaultScheduler scheduler = (DefaultScheduler) this.source;
                // The scheduler looks up the event's backend, decorates the event and stores it;
                // an unregistered backend is reported to the callback instead of being thrown.
                scheduler.schedule(event, eventData, scheduleCallback);
                return;
            }
            default: {
                // persist the user id, custom keys and list entries for the session
                UserMetadata userMetadata = (UserMetadata) this.source;
                String sessionId = (String) this.input;
                // The user-data file is written only when a user id is set; an empty key map or
                // entry list skips its write, so stored data for the session is left unchanged.
                userMetadata.setNewSession(sessionId);
                return;
            }
        }
    }
}
