package app.pdf.xobject;

import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.cos.COSStream;

/**
 * A PDF plain XObject (currently only PostScript XObjects)
 *
 * @see PdfXObject
 */
public final class PdfPlainXObject extends PdfXObject {
    /**
     * The subtype is written into the stream's Subtype entry by PdfXObject.
     */
    public PdfPlainXObject(COSStream xobject, COSName subType) {
        super(xobject, subType);
    }
}
