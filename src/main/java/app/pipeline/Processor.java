/*
 * Abstract base for steps that process a list of PDF objects against a PDFStreamEngine. It holds a
 * settable next engine and a static check that a list holds only numbers.
 */
package app.pipeline;

import java.io.IOException;
import java.util.List;

import com.tom_roush.pdfbox.contentstream.PDFStreamEngine;
import com.tom_roush.pdfbox.cos.COSNumber;
import com.tom_roush.pdfbox.cos.COSBase;

public abstract class Processor {

    public abstract void process(PDFStreamEngine pdfStreamEngine,
                                 List<COSBase> pdfObjects) throws IOException;

    public abstract String describe();

    public void setNext(PDFStreamEngine next) {
        this.next = next;
    }

    public PDFStreamEngine next;

    // True when every element of the list is a COSNumber.
    public static boolean allInstancesOf(List<COSBase> list) {
        // An empty list skips the loop and yields true; a null element fails isInstance and yields
        // false.
        for (COSBase obj : list) {
            if (!COSNumber.class.isInstance(obj)) {
                return false;
            }
        }
        return true;
    }
}
