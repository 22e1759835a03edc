package app.convert;

import S9.m_2;

import app.core.AppContext;

import ea.l_2;

import java.io.File;

// Stores the received bytes in a timestamped .docx or .pdf file in the app's files directory
public final class FileWriteCallback implements l_2 {

    /**
     * Kind 0 writes a .docx file, and every other kind writes a .pdf file.
     */
    public final int kind;
    public final ConvertViewModel owner;
    public final l_2 result;

    public FileWriteCallback(ConvertViewModel convertViewModel, l_2 callback, int kind) {
        this.kind = kind;
        this.owner = convertViewModel;
        this.result = callback;
    }

    @Override
    public final Object f(Object obj) {
        m_2 unit_s9 = m_2.a;
        l_2 result = this.result;
        ConvertViewModel owner = this.owner;
        byte[] bytes = (byte[]) obj;
        switch (this.kind) {
            case 0:
                fa.i.f(owner, "this$0");
                //get filesDir
                String filesDir = AppContext.getContext().getFilesDir().getAbsolutePath();
                File dir = new File(filesDir);
                // This creates only the last directory level, and the result of mkdir is ignored.
                if (!dir.exists()) {
                    dir.mkdir();
                }
                // The name is the current time in milliseconds, for example 12345.docx. Two calls
                // within the same millisecond produce the same name.
                String currentTime = System.currentTimeMillis() + ".docx";
                // outputFile is replaced before writeBytes is called, so it always refers to the
                // newest file.
                owner.outputFile = new File(dir, currentTime);
                owner.writeBytes(bytes, result);
                return unit_s9;
            case 1:
                fa.i.f(owner, "this$0");
                String string = AppContext.getContext().getFilesDir().getAbsolutePath();
                File file3 = new File(string);
                if (!file3.exists()) {
                    file3.mkdir();
                }
                owner.outputFile = new File(file3, System.currentTimeMillis() + ".pdf");
                owner.writeBytes(bytes, result);
                return unit_s9;
            default:
                fa.i.f(owner, "this$0");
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
