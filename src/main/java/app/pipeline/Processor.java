package app.pipeline;

import java.io.IOException;
import java.util.List;

import app.engine.ContentEngine;
import app.pdf.PdfNumber;
import app.pdf.PdfObject;

public abstract class Processor {

    public abstract void process(PDFStreamEngine pdfStreamEngine,
                                 List<PdfObject> pdfObjects) throws IOException;

    public abstract String describe();

    public void setNext(ContentEngine next) {
        this.next = next;
    }

    /**
     * Public and unset until setNext is called, so it may be null.
     */
    public ContentEngine next;

    // True when every element of the list is a PdfNumber.
    public static boolean allInstancesOf(List<PdfObject> list) {
        // An empty list yields true, so a caller that needs at least one number must check the
        // size itself.
        for (PdfObject obj : list) {
            if (!PdfNumber.class.isInstance(obj)) {
                return false;
            }
        }
        return true;
    }
}
