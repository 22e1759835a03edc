// Stand-in for the office-document SDK (a document renderer/editor that no registry serves):
// plain code written from the project's callers, no rendering engine and no native code.
package com.artifex.sonui.editor;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;

import com.artifex.solib.ExtensionUtils;
import com.artifex.solib.SODoc;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Prints a document through the system print service. Only PDF files can be printed here. */
public class PrintHelperPdf
{
    private static boolean printing;

    public static void setPrinting(boolean value) { printing = value; }

    public static boolean isPrinting() { return printing; }

    public void print(final Activity activity, SODoc doc)
    {
        final String path = doc == null ? null : doc.getDocPath();
        if (!"pdf".equals(ExtensionUtils.getExtension(path))) {
            Utilities.showMessage(activity, "", "Only PDF documents can be printed.");
            return;
        }
        PrintManager pm = (PrintManager) activity.getSystemService(Context.PRINT_SERVICE);
        setPrinting(true);
        pm.print(doc.getName(), new PrintDocumentAdapter() {
            @Override
            public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancel,
                                 LayoutResultCallback callback, Bundle extras) {
                callback.onLayoutFinished(new PrintDocumentInfo.Builder("document.pdf")
                        .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build(), true);
            }

            @Override
            public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancel,
                                WriteResultCallback callback) {
                try (InputStream in = new FileInputStream(path);
                     OutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0)
                        out.write(buf, 0, n);
                    callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
                } catch (IOException e) {
                    callback.onWriteFailed(e.getMessage());
                }
            }

            @Override
            public void onFinish() {
                setPrinting(false);
            }
        }, null);
    }
}
