package app.convert;

import android.util.Log;

import com.artifex.solib.SODoc;
import com.artifex.sonui.editor.SODocSessionS;

import ea.l_2;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.logging.Logger;

import org.json.JSONObject;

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
                    l_2 result = (l_2) this.extra;
                    ConvertViewModel owner = (ConvertViewModel) this.callback;
                    String fileName = (String) this.input;
                    // pass the file name to the document, completion is reported to the task callback
                    doc.b(fileName, false, new TaskCallback(owner, fileName, result, 0));
                }
                return;
            }
            case 1: {
                z3.j_2 event = (z3.j_2) this.input;
                String backendName = event.a;
                w3.g_2 scheduleCallback = (w3.g_2) this.callback;
                z3.i eventData = (z3.i) this.extra;
                E3.a_2 scheduler = (E3.a_2) this.source;
                Logger logger = E3.a_2.f;
                try {
                    A3.i backend = scheduler.c.a(backendName);
                    // An unregistered backend is reported to the callback as an
                    // IllegalArgumentException instead of being thrown.
                    if (backend == null) {
                        String message = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(message);
                        scheduleCallback.a(new IllegalArgumentException(message));
                    } else {
                        z3.i decoratedEvent = ((x3.b_2) backend).a(eventData);
                        H3.b_2 eventStore = scheduler.e;
                        TaskCallback storeTask = new TaskCallback(scheduler, event, decoratedEvent, 1);
                        ((G3.h_2) eventStore).r(storeTask);
                        // Null signals success and is sent only if handing the task to the event
                        // store did not throw.
                        scheduleCallback.a(null);
                    }
                } catch (Exception e) {
                    logger.warning("Error scheduling event " + e.getMessage());
                    scheduleCallback.a(e);
                }
                return;
            }
            default: {
                // persist the user id, custom keys and list entries for the session
                M4.c_2 userMetadata = (M4.c_2) this.source;
                String userId = (String) ((AtomicMarkableReference) userMetadata.g).getReference();
                String sessionId = (String) this.input;
                I4.g_2 metaDataStore = (I4.g_2) userMetadata.b;
                // The user-data file is written only when a user id is set. Keys and entries are
                // handled either way.
                if (userId != null) {
                    String currentUserId = (String) ((AtomicMarkableReference) userMetadata.g).getReference();
                    File userDataFile = metaDataStore.a.c(sessionId, "user-data");
                    BufferedWriter bufferedWriter = null;
                    try {
                        JSONObject jsonFile_json = new I4.f_2();
                        jsonFile_json.put("userId", currentUserId);
                        String userApp_file_s = jsonFile_json.toString();
                        // This replaces any existing user-data file for the session.
                        bufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(userDataFile), I4.g_2.b));
                        bufferedWriter.write(userApp_file_s);
                        bufferedWriter.flush();
                    } catch (Exception e_file) {
                        Log.w("FirebaseCrashlytics", "Error serializing user metadata.", e_file);
                    } finally {
                        // Closing happens even after a failed write. The writer is still null if
                        // opening the stream failed.
                        G4.h_2.b(bufferedWriter, "Failed to close user metadata file.");
                    }
                }
                Map keys = (Map) this.callback;
                // An empty map or list skips its write, so stored data for the session is left
                // unchanged.
                if (!keys.isEmpty()) {
                    metaDataStore.h(sessionId, keys, false);
                }
                List entries = (List) this.extra;
                if (!entries.isEmpty()) {
                    metaDataStore.i(sessionId, entries);
                }
                return;
            }
        }
    }
}
