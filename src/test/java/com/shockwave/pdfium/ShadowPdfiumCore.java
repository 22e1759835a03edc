/*
 * Replaces PdfiumCore's native calls on the Robolectric host. Opening reads the whole document
 * into iText, stores only each page's size in points in a static map under a new handle, and
 * closes the reader. A page pointer packs the handle and the page index into one long, so every
 * size lookup decodes both from it. Pixel sizes convert points at 72 per inch. Bitmap rendering
 * fills white; surface rendering and page closing do nothing; metadata, bookmarks and links come
 * back empty or null.
 */
package com.shockwave.pdfium;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.ParcelFileDescriptor;
import android.view.Surface;

import com.itextpdf.text.Rectangle;
import com.itextpdf.text.exceptions.BadPasswordException;
import com.itextpdf.text.pdf.PdfReader;
import com.shockwave.pdfium.util.Size;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.FileInputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The PDF viewer library's native part (pdfium, built for Android only) on the Robolectric host:
 * documents are opened with iText, which gives the page count and the page sizes; pages are
 * drawn blank (white). Put it in a test's or the start launcher's shadows.
 */
@Implements(PdfiumCore.class)
public class ShadowPdfiumCore {
    /**
     * Handles start at 1 and are never reused, since the counter only grows; AtomicLong keeps them
     * unique across threads.
     */
    private static final AtomicLong NEXT = new AtomicLong(1);
    /** Open documents: handle -> page sizes in points ({width, height} per page). */
    private static final Map<Long, float[][]> DOCS = new ConcurrentHashMap<>();
    /**
     * A page pointer is handle * PAGE_BASE + index. For example, handle 3 and page 4 give 3000004,
     * and 3000004 / 1000000 = 3 and 3000004 % 1000000 = 4. An index must stay below PAGE_BASE or
     * it would spill into the handle.
     */
    private static final long PAGE_BASE = 1_000_000L;

    private static long open(byte[] bytes, String password) throws IOException {
        PdfReader reader;
        try {
            // A null password opens without one; otherwise the password's bytes in the default
            // charset are passed to iText.
            reader = password == null ? new PdfReader(bytes) : new PdfReader(bytes, password.getBytes());
        } catch (BadPasswordException e) {
            // iText's password error is rethrown as PdfPasswordException, carrying iText's
            // message.
            throw new PdfPasswordException(e.getMessage());
        }
        float[][] sizes = new float[reader.getNumberOfPages()][];
        for (int i = 0; i < sizes.length; i++) {
            // iText numbers pages from 1 while the array starts at 0, and the rotated size swaps
            // width and height for pages turned by 90 degrees.
            Rectangle r = reader.getPageSizeWithRotation(i + 1);
            sizes[i] = new float[]{r.getWidth(), r.getHeight()};
        }
        reader.close();
        long handle = NEXT.getAndIncrement();
        // Only the size table is kept under the handle; the document bytes are dropped once the
        // sizes are read.
        DOCS.put(handle, sizes);
        return handle;
    }

    private static float[] page(long pagePtr) {
        float[][] sizes = DOCS.get(pagePtr / PAGE_BASE);
        // A closed or unknown handle yields a 0 by 0 page, while an index past the last page
        // throws ArrayIndexOutOfBoundsException.
        return sizes == null ? new float[]{0, 0} : sizes[(int) (pagePtr % PAGE_BASE)];
    }

    @Implementation
    protected PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        // The host gives no native descriptor number: the document is read through the descriptor
        PdfDocument document = new PdfDocument();
        document.parcelFileDescriptor = fd;
        try (FileInputStream in = new FileInputStream(fd.getFileDescriptor())) {
            // The bytes are read from the descriptor's current position to its end.
            document.mNativeDocPtr = open(in.readAllBytes(), password);
        }
        return document;
    }

    @Implementation
    protected long nativeOpenMemDocument(byte[] data, String password) throws IOException {
        return open(data, password);
    }

    @Implementation
    protected void nativeCloseDocument(long docPtr) {
        // After removal, the page count for this handle is 0 and its page sizes are 0 by 0.
        DOCS.remove(docPtr);
    }

    @Implementation
    protected int nativeGetPageCount(long docPtr) {
        float[][] sizes = DOCS.get(docPtr);
        return sizes == null ? 0 : sizes.length;
    }

    @Implementation
    protected long nativeLoadPage(long docPtr, int pageIndex) {
        return docPtr * PAGE_BASE + pageIndex;
    }

    @Implementation
    protected long[] nativeLoadPages(long docPtr, int fromIndex, int toIndex) {
        // The range is inclusive: fromIndex 2 and toIndex 4 give three pointers.
        long[] pages = new long[toIndex - fromIndex + 1];
        for (int i = 0; i < pages.length; i++) {
            pages[i] = nativeLoadPage(docPtr, fromIndex + i);
        }
        return pages;
    }

    /**
     * Pages hold nothing of their own, so closing one has nothing to free.
     */
    @Implementation
    protected void nativeClosePage(long pagePtr) {
    }

    @Implementation
    protected void nativeClosePages(long[] pagesPtr) {
    }

    @Implementation
    protected int nativeGetPageWidthPixel(long pagePtr, int dpi) {
        // Points times dpi over 72, truncated: a 612-point width at 144 dpi gives 612 * 144 / 72 =
        // 1224 pixels.
        return (int) (page(pagePtr)[0] * dpi / 72);
    }

    @Implementation
    protected int nativeGetPageHeightPixel(long pagePtr, int dpi) {
        return (int) (page(pagePtr)[1] * dpi / 72);
    }

    @Implementation
    protected int nativeGetPageWidthPoint(long pagePtr) {
        // The float size is truncated, so 595.3 points is reported as 595.
        return (int) page(pagePtr)[0];
    }

    @Implementation
    protected int nativeGetPageHeightPoint(long pagePtr) {
        return (int) page(pagePtr)[1];
    }

    @Implementation
    protected Size nativeGetPageSizeByIndex(long docPtr, int pageIndex, int dpi) {
        // Decodes the same pointer nativeLoadPage would build, without going through it.
        float[] size = page(docPtr * PAGE_BASE + pageIndex);
        return new Size((int) (size[0] * dpi / 72), (int) (size[1] * dpi / 72));
    }

    @Implementation
    protected void nativeRenderPage(long pagePtr, Surface surface, int dpi, int startX, int startY,
                                    int drawSizeHor, int drawSizeVer, boolean renderAnnot) {
    }

    @Implementation
    protected void nativeRenderPageBitmap(long pagePtr, Bitmap bitmap, int dpi, int startX, int startY,
                                          int drawSizeHor, int drawSizeVer, boolean renderAnnot) {
        // Opaque white in ARGB; the dpi, offsets and draw sizes are ignored.
        bitmap.eraseColor(0xFFFFFFFF);
    }

    @Implementation
    protected String nativeGetDocumentMetaText(long docPtr, String tag) {
        return "";
    }

    @Implementation
    protected Long nativeGetFirstChildBookmark(long docPtr, Long bookmarkPtr) {
        // Returning null means no first bookmark, so the bookmark tree comes out empty.
        return null;
    }

    @Implementation
    protected Long nativeGetSiblingBookmark(long docPtr, long bookmarkPtr) {
        return null;
    }

    @Implementation
    protected long[] nativeGetPageLinks(long pagePtr) {
        return new long[0];
    }

    @Implementation
    protected Point nativePageCoordsToDevice(long pagePtr, int startX, int startY, int sizeX, int sizeY,
                                             int rotate, double pageX, double pageY) {
        // Scales page coordinates onto the drawn area and flips y, because PDF y grows upward. On
        // an 800-point-high page drawn 400 pixels high at startY 0, pageY 800 maps to y 0 and
        // pageY 0 maps to y 400. Math.max(1, ...) keeps the 0 by 0 size of an unknown page from
        // dividing by zero, and rotate is ignored.
        float[] size = page(pagePtr);
        return new Point(startX + (int) (pageX * sizeX / Math.max(1, size[0])),
                startY + (int) ((size[1] - pageY) * sizeY / Math.max(1, size[1])));
    }
}
