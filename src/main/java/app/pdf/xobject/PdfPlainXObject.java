package app.pdf.xobject;

import app.pdf.cos.COSName;
import app.pdf.cos.PdfStream;

/**
 * A PDF plain XObject (currently only PostScript XObjects)
 *
 * @see PdfXObject
 */
public final class PdfPlainXObject extends PdfXObject {
    /**
     * The subtype is written into the stream's Subtype entry by PdfXObject.
     */
    public PdfPlainXObject(PdfStream xobject, COSName subType) {
        super(xobject, subType);
    }
}
