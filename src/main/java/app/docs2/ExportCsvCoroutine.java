package app.docs2;

import app.convert.BooleanCallback;

import com.torvozo.data.model.DocFile;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * Writes a document to outputFile one index at a time. It reports TRUE or FALSE while
 * DocFileProvider.isActive is set.
 */
public final class ExportCsvCoroutine extends X9.h_2 implements ea.p_2 {

    public final DocFile docFile;

    public final File outputFile;

    public final BooleanCallback callback;

    @Override
    public final Object j(Object obj, Object obj2) {
        oa.z_2 scope = (oa.z_2) obj;
        ExportCsvCoroutine exportCsvCoroutine = (ExportCsvCoroutine) m((V9.d_2) obj2, scope);
        S9.m_2 unit = S9.m_2.a;
        exportCsvCoroutine.o(unit);
        return unit;
    }

    @Override
    public final V9.d_2 m(V9.d_2 continuation, Object obj) {
        File file = this.outputFile;
        BooleanCallback booleanCallback = this.callback;
        return new ExportCsvCoroutine(this.docFile, file, booleanCallback, continuation);
    }

    @Override
    public final Object o(Object obj) {
        BooleanCallback booleanCallback = this.callback;
        DocFile docFile = this.docFile;
        W9.a_2 coroutineSuspended = W9.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.F(obj);
        try {
            E7.b_2 document = E7.b_2.s(new File(docFile.getFile()), docFile.getPassword());
            // FileWriter replaces any existing content of outputFile.
            Writer fileWriter = new FileWriter(this.outputFile);
            try {
                i8.d_2 csvFormatter = new i8.d_2();
                // If n() returns 3, pageCount is 4 and the loop writes indices 1, 2 and 3.
                int pageCount = document.n() + 1;
                // write the document one page at a time
                for (int i = 1; i < pageCount; i++) {
                    // v and w get the same index on each pass.
                    csvFormatter.v = i;
                    csvFormatter.w = i;
                    fileWriter.write(csvFormatter.z(document));
                    // Flushing each pass puts the text in the file before the TRUE callback, which
                    // runs before the finally block closes the writer.
                    fileWriter.flush();
                }
                if (DocFileProvider.isActive) {
                    booleanCallback.f(Boolean.TRUE);
                }
            } finally {
                document.close();
                fileWriter.close();
            }
        } catch (IOException e) {
            if (DocFileProvider.isActive) {
                booleanCallback.f(Boolean.FALSE);
            }
        }
        return S9.m_2.a;
    }

    public ExportCsvCoroutine(DocFile docFile, File file, BooleanCallback booleanCallback, V9.d_2 continuation) {
        super(2, continuation);
        this.docFile = docFile;
        this.outputFile = file;
        this.callback = booleanCallback;
    }
}
