/*
 * The constructor reads the whole file once with iText and keeps only the page sizes. Each page
 * shadow finds its size through the renderer's shadow, so a Page can only be built after the
 * renderer constructor has run. Both close methods do nothing.
 */
package android.graphics.pdf;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.ParcelFileDescriptor;

import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfReader;

import java.io.FileInputStream;
import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The platform's PdfRenderer (native pdfium) on the Robolectric host: the document is read with iText, which gives
 * the page count and the page sizes in points; pages are rendered blank. Registered in robolectric.properties.
 */
@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    @RealObject private PdfRenderer real;
    /**
     * sizes[i] is {width, height} in points of 0-based page i, with the page rotation applied.
     */
    private float[][] sizes;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        FileInputStream in = new FileInputStream(input.getFileDescriptor());
        // Rewinds the shared file offset, so the read starts at the beginning even if the
        // descriptor was read before.
        in.getChannel().position(0);
        PdfReader reader = new PdfReader(in.readAllBytes());
        // iText pages are 1-based, hence i + 1 below.
        sizes = new float[reader.getNumberOfPages()][];
        for (int i = 0; i < sizes.length; i++) {
            // With rotation a 612 by 792 page turned 90 degrees reports 792 by 612.
            Rectangle r = reader.getPageSizeWithRotation(i + 1);
            sizes[i] = new float[]{r.getWidth(), r.getHeight()};
        }
        reader.close();
    }

    @Implementation
    protected int getPageCount() {
        return sizes.length;
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        // Checked here because the page constructor indexes sizes directly.
        if (index < 0 || index >= sizes.length) throw new IllegalArgumentException("Invalid page index");
        // Building the Page through its constructor runs the ShadowPage constructor with this
        // renderer.
        return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, real), ClassParameter.from(int.class, index));
    }

    @Implementation
    protected void close() {
    }

    /** A page of the document: its size in points; rendering leaves the bitmap as it is (blank). */
    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        private int index;
        private float[] size;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            this.index = index;
            // Shadow.extract returns the renderer's shadow, whose sizes array this page shares.
            this.size = ((ShadowPdfRenderer) Shadow.extract(renderer)).sizes[index];
        }

        @Implementation
        protected int getIndex() {
            return index;
        }

        @Implementation
        protected int getWidth() {
            // Truncates the point size: 595.3 points gives 595.
            return (int) size[0];
        }

        @Implementation
        protected int getHeight() {
            return (int) size[1];
        }

        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
        }

        @Implementation
        protected void close() {
        }
    }
}
