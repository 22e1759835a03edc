package app.pdf.xobject;

import com.tom_roush.pdfbox.pdmodel.ResourceCache;

import com.tom_roush.pdfbox.pdmodel.common.PDStream;
import com.tom_roush.pdfbox.pdmodel.common.COSObjectable;

import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.cos.COSDictionary;
import com.tom_roush.pdfbox.cos.COSBase;
import com.tom_roush.pdfbox.cos.COSStream;

import com.tom_roush.pdfbox.pdmodel.graphics.form.PDFormXObject;
import com.tom_roush.pdfbox.pdmodel.graphics.form.PDTransparencyGroup;

import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDResources;

import java.io.IOException;

/**
 * An XObject is an external graphics object that can be drawn by associated PDF content stream.
 * <p>
 * The supported subtypes are: {@link PDFormXObject}, {@link PDImageXObject} and {@link PdfPlainXObject}.
 */
public abstract class PdfXObject implements COSObjectable {
    /**
     * The stream associated with this XObject.
     */
    public final PDStream dictionary;

    /**
     * Creates a PDF XObject of the given subtype with the given stream.
     */
    public PdfXObject(COSStream xobject, COSName subType)
    {
        // This writes Type and Subtype into the stream the caller passed in, so that stream is
        // modified.
        dictionary = new PDStream(xobject);
        // marks the stream as an XObject
        xobject.setName(COSName.TYPE, COSName.XOBJECT.getName());
        // the subtype of this XObject
        xobject.setName(COSName.SUBTYPE, subType.getName());
    }

    /**
     * Creates a PDF XObject of the given subtype with the given wrapped stream.
     */
    public PdfXObject(PDStream s, COSName subType)
    {
        // The wrapper always holds a COSStream.
        dictionary = s;
        // marks the stream as an XObject
        dictionary.getCOSObject().setName(COSName.TYPE, COSName.XOBJECT.getName());
        // the subtype of this XObject
        dictionary.getCOSObject().setName(COSName.SUBTYPE, subType.getName());
    }

    /**
     * Creates a PDF XObject of the given subtype with a new stream for the given reader.
     */
    public PdfXObject(PDDocument c, COSName subType) {
        dictionary = new PDStream(c);
        // marks the stream as an XObject
        dictionary.getCOSObject().setName(COSName.TYPE, COSName.XOBJECT.getName());
        // the subtype of this XObject
        dictionary.getCOSObject().setName(COSName.SUBTYPE, subType.getName());
    }

    /**
     * Creates the correct type of XObject based on the Subtype value of the provided dictionary.
     * 
     * @param xobject any type of xobject dictionary
     * @param resources the current resources
     * @return the correct XObject for the subtype
     * @throws IOException if the xobject cannot be created
     */
    public static COSObjectable create(COSBase xobject, PDResources resources) throws IOException {
        // A null object yields null rather than an exception.
        if (xobject == null)
        {
            return null;
        }
        else if (xobject instanceof COSStream)
        {
            COSStream s = (COSStream) xobject;
            String subtype = s.getNameAsString(COSName.SUBTYPE);
            if (COSName.IMAGE.getName().equals(subtype))
            {
                return new PDImageXObject(new PDStream(s), resources);
            }
            else if (COSName.FORM.getName().equals(subtype))
            {
                // The form gets a null cache when no resources are given.
                ResourceCache r = null;
                if (resources != null)
                {
                    r = resources.getResourceCache();
                }
                // The Group entry is cast directly, so a Group value that is not a dictionary
                // throws ClassCastException.
                COSDictionary g = (COSDictionary) s
                       .getDictionaryObject(COSName.GROUP);
                // Only a group whose S entry is Transparency becomes a transparency group. A
                // missing group or any other group type gives a plain form.
                if (g != null && COSName.TRANSPARENCY.equals(g.getCOSName(COSName.S)))
                {
                    return new PDTransparencyGroup(s, r);
                }
                return new PDFormXObject(s, r);
            }
            else if (COSName.PS.getName().equals(subtype))
            {
                return new PdfPlainXObject(s, COSName.PS);
            }
            else
            {
                // Any subtype other than Image, Form or PS is rejected.
                throw new IOException(com.google.android.gms.internal.mlkit_common.a_2.o("Invalid XObject Subtype: ", subtype));
            }
        }
        else
        {
            // Anything that is not a stream, such as a bare dictionary, is rejected.
            throw new IOException("Unexpected object type: " + xobject.getClass().getName());
        }
    }

    /**
     * Returns the stream associated with the XObject.
     *
     * @return The stream.
     */
    @Override
    public final COSBase getCOSObject()
    {
        return dictionary.getCOSObject();
    }
}
