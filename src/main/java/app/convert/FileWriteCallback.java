/*
 * Receives a byte array and makes sure the app's files directory exists. It then points the
 * owner's outputFile at a new file named by the current time in milliseconds and passes the bytes
 * and the wrapped callback to the owner's writeBytes. Kind 0 uses a .docx suffix; kind 1 and every
 * other kind use .pdf.
 */
package app.convert;


import app.core.AppContext;

import kotlin.jvm.functions.Function1;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

// Stores the received bytes in a timestamped .docx or .pdf file in the app's files directory
public final class FileWriteCallback implements Function1 {

    public final int kind;
    public final ConvertViewModel owner;
    public final Function1 result;

    public FileWriteCallback(ConvertViewModel convertViewModel, Function1 callback, int kind) {
        this.kind = kind;
        this.owner = convertViewModel;
        this.result = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit_s9 = Unit.INSTANCE;
        Function1 result = this.result;
        ConvertViewModel owner = this.owner;
        // The cast throws ClassCastException if the argument is not a byte array.
        byte[] bytes = (byte[]) obj;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                //get filesDir
                String filesDir = AppContext.getContext().getFilesDir().getAbsolutePath();
                File dir = new File(filesDir);
                // mkdir creates only the last directory level, and its boolean result is not
                // checked.
                if (!dir.exists()) {
                    dir.mkdir();
                }
                // Example: a call at 1700000000000 ms gives 1700000000000.docx; two calls in the
                // same millisecond would produce the same name.
                String currentTime = System.currentTimeMillis() + ".docx";
                // outputFile is set first, so it already holds this file when writeBytes is
                // called.
                owner.outputFile = new File(dir, currentTime);
                owner.writeBytes(bytes, result);
                return unit_s9;
            case 1:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                String string = AppContext.getContext().getFilesDir().getAbsolutePath();
                File file3 = new File(string);
                if (!file3.exists()) {
                    file3.mkdir();
                }
                // The steps match kind 0 but use a .pdf suffix; the default branch repeats them
                // exactly.
                owner.outputFile = new File(file3, System.currentTimeMillis() + ".pdf");
                owner.writeBytes(bytes, result);
                return unit_s9;
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                String doLoadFile = AppContext.getContext().getFilesDir().getAbsolutePath();
                File outputResult = new File(doLoadFile);
                if (!outputResult.exists()) {
                    outputResult.mkdir();
                }
                owner.outputFile = new File(outputResult, System.currentTimeMillis() + ".pdf");
                owner.writeBytes(bytes, result);
                return unit_s9;
        }
    }
}
