/*
 * Feeds an existing file to the Android print framework as a ready-made PDF document. onLayout
 * reports a document named after the file, with the page count given to the constructor. The
 * framework then calls onWrite, which copies the file's bytes unchanged into the descriptor it
 * supplies. Print attributes and requested page ranges do not change the output, and a finished
 * write always reports all pages.
 */
package app.docs;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import kotlin.io.FilesKt;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class PdfPrintAdapter extends PrintDocumentAdapter {
    public final Context context;
    public final File file;
    public final int pageCount;

    public PdfPrintAdapter(Context context, File file, int pageCount) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(file, "file");
        this.context = context;
        this.file = file;
        this.pageCount = pageCount;
    }

    @Override
    public final void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, PrintDocumentAdapter.LayoutResultCallback callback, Bundle extras) {
        Intrinsics.checkNotNullParameter(newAttributes, "newAttributes");
        Intrinsics.checkNotNullParameter(callback, "callback");
        PrintAttributes.MediaSize mediaSize = newAttributes.getMediaSize();
        // The media size must be present here; checkNotNull throws otherwise.
        Intrinsics.checkNotNull(mediaSize);
        mediaSize.getHeightMils();
        PrintAttributes.MediaSize mediaSize2 = newAttributes.getMediaSize();
        Intrinsics.checkNotNull(mediaSize2);
        mediaSize2.getWidthMils();
        // A layout cancelled before the result is built is reported as cancelled, and no document
        // info is sent.
        if (cancellationSignal != null && cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }
        // Content type 0 is PrintDocumentInfo.CONTENT_TYPE_DOCUMENT. A file named report.docx
        // gives the name report.pdf.
        PrintDocumentInfo info = new PrintDocumentInfo.Builder(FilesKt.getNameWithoutExtension(this.file) + ".pdf").setContentType(0).setPageCount(this.pageCount).build();
        // Passing true tells the framework the layout changed, so it goes on to request a write.
        callback.onLayoutFinished(info, true);
    }

    @Override
    public final void onWrite(PageRange[] ranges, ParcelFileDescriptor parcelFileDescriptor, CancellationSignal cancellationSignal, PrintDocumentAdapter.WriteResultCallback writeResultCallback) {
        try {
            Intrinsics.checkNotNullParameter(writeResultCallback, "callback");
            // If the file cannot be opened, the write is reported as failed.
            FileInputStream fileInputStream;
            try {
                fileInputStream = new FileInputStream(this.file);
            }
            catch (IOException e0) {
                writeResultCallback.onWriteFailed(e0.toString());
                return;
            }
            // The output descriptor must be non-null; checkNotNull throws otherwise.
            Intrinsics.checkNotNull(parcelFileDescriptor);
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            FileOutputStream fileOutputStream = new FileOutputStream(fileDescriptor);
            try {
                try {
                    // read returns -1 at end of file. A 2500-byte file is copied as 1024, 1024 and
                    // 452 bytes, and then the loop reports all pages and stops.
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int read = fileInputStream.read(buffer);
                        if (read > 0) {
                            fileOutputStream.write(buffer, 0, read);
                        } else {
                            writeResultCallback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
                            break;
                        }
                    }
                }
                catch (Exception e2) {
                    writeResultCallback.onWriteFailed(e2.toString());
                }
            }
            catch (Throwable throwable) {
                // This path takes throwables the inner catch does not, such as Errors; it closes
                // both streams and then rethrows.
                try {
                    fileInputStream.close();
                    fileOutputStream.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
                throw throwable;
            }
            try {
                fileInputStream.close();
                fileOutputStream.close();
            }
            catch (IOException e3) {
                e3.printStackTrace();
            }

            // The cancel listener is registered after the copy has run; a cancel that follows is
            // passed to the callback by WriteCancelListener.
            if (cancellationSignal != null) {
                cancellationSignal.setOnCancelListener(new WriteCancelListener(writeResultCallback));
            }
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
