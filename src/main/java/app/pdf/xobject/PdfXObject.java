package app.pdf.xobject;

import app.cache.ResourceCache;

import app.pdf.common.PdfStreamWrapper;
import app.pdf.common.StyleProvider;

import app.pdf.cos.COSName;
import app.pdf.cos.PdfDictionary;
import app.pdf.cos.PdfObject;
import app.pdf.cos.PdfStream;

import app.pdf.form.PdfFormXObject;
import app.pdf.form.PdfTransparencyGroup;

import app.pdf.image.PdfImageXObject;

import app.pdf.model.ArchiveReader;
import app.pdf.model.PdfResources;

import java.io.IOException;

/**
 * An XObject is an external graphics object that can be drawn by associated PDF content stream.
 * <p>
 * The supported subtypes are: {@link PdfFormXObject}, {@link PdfImageXObject} and {@link PdfPlainXObject}.
 */
public abstract class PdfXObject implements StyleProvider {
    /**
     * The stream associated with this XObject.
     */
    public final PdfStreamWrapper dictionary;

    /**
     * Creates a PDF XObject of the given subtype with the given stream.
     */
    public PdfXObject(PdfStream xobject, COSName subType)
    {
        // This writes Type and Subtype into the stream the caller passed in, so that stream is
        // modified.
        dictionary = new PdfStreamWrapper(xobject);
        // marks the stream as an XObject
        xobject.setName(COSName.TYPE, COSName.XOBJECT.name);
        // the subtype of this XObject
        xobject.setName(COSName.SUBTYPE, subType.name);
    }

    /**
     * Creates a PDF XObject of the given subtype with the given wrapped stream.
     */
    public PdfXObject(PdfStreamWrapper s, COSName subType)
    {
        // The stream held by the wrapper must be a PdfStream. Any other kind fails the cast with
        // ClassCastException.
        dictionary = s;
        // marks the stream as an XObject
        ((PdfStream)dictionary.stream).setName(COSName.TYPE, COSName.XOBJECT.name);
        // the subtype of this XObject
        ((PdfStream)dictionary.stream).setName(COSName.SUBTYPE, subType.name);
    }

    /**
     * Creates a PDF XObject of the given subtype with a new stream for the given reader.
     */
    public PdfXObject(ArchiveReader c, COSName subType) {
        dictionary = new PdfStreamWrapper(c);
        // marks the stream as an XObject
        ((PdfStream)dictionary.stream).setName(COSName.TYPE, COSName.XOBJECT.name);
        // the subtype of this XObject
        ((PdfStream)dictionary.stream).setName(COSName.SUBTYPE, subType.name);
    }

    /**
     * Creates the correct type of XObject based on the Subtype value of the provided dictionary.
     * 
     * @param xobject any type of xobject dictionary
     * @param resources the current resources
     * @return the correct subclass of PdfXObject
     * @throws IOException if the xobject cannot be created
     */
    public static PdfXObject create(PdfObject xobject, PdfResources resources) throws IOException {
        // A null object yields null rather than an exception.
        if (xobject == null)
        {
            return null;
        }
        else if (xobject instanceof PdfStream)
        {
            PdfStream s = (PdfStream) xobject;
            String subtype = s.getNameAsString(COSName.SUBTYPE);
            if (COSName.IMAGE.name.equals(subtype))
            {
                return new PdfImageXObject(new PdfStreamWrapper(s), resources);
            }
            else if (COSName.FORM.name.equals(subtype))
            {
                // The form gets a null cache when no resources are given.
                ResourceCache r = null;
                if (resources != null)
                {
                    r = resources.resourceCache;
                }
                // The Group entry is cast directly, so a Group value that is not a dictionary
                // throws ClassCastException.
                PdfDictionary g = (PdfDictionary) s
                       .getDictionaryObject(COSName.GROUP);
                // Only a group whose S entry is Transparency becomes a transparency group. A
                // missing group or any other group type gives a plain form.
                if (g != null && COSName.TRANSPARENCY.equals(g.getCOSName(COSName.S)))
                {
                    return new PdfTransparencyGroup(s, r);
                }
                return new PdfFormXObject(s, r);
            }
            else if (COSName.PS.name.equals(subtype))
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
    public final PdfObject getCOSObject()
    {
        return (PdfStream) dictionary.stream;
    }
}
