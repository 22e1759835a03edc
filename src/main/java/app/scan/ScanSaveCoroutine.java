/*
 * Writes the scanned pages to external storage in one pass, without suspending. The view model's
 * type picks the PDF or the image branch. Each branch decodes every page file and skips any page
 * that fails to decode, and both set one result variable that the catch resets to null. The
 * listener call is posted to the main looper, so it runs on the UI thread after the work,
 * whichever dispatcher ran the coroutine.
 */
package app.scan;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.graphics.image.JPEGFactory;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;
import com.torvozo.data.model.Image;

import imagescan.ImageScanViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Saves the scanned pages, in list order: for the view model's type 0 as one PDF in
 * ConvertedD/ScanPdf, otherwise as JPEG images in a new folder under ConvertedD/ScanImage. quality
 * 1..4 sets how much the page images are compressed (4 the least). The listener gets the PDF file
 * or the image folder, or null when nothing could be written, on the main thread.
 */
public final class ScanSaveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList images;
    public final Function1 listener;
    public final ImageScanViewModel viewModel;
    public final int quality;

    public ScanSaveCoroutine(ArrayList images, Function1 listener, ImageScanViewModel viewModel, int quality, Continuation continuation) {
        super(2, continuation);
        this.images = images;
        this.listener = listener;
        this.viewModel = viewModel;
        this.quality = quality;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ScanSaveCoroutine(this.images, this.listener, this.viewModel, this.quality, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScanSaveCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    /** JPEG quality of the page images for a quality level. */
    static int jpegQuality(int quality) {
        // Example: quality 2 gives 60, which the PDF branch passes as 0.6 and the image branch as
        // 60. Any value other than 1 to 3, including 0 or 5, gives 100.
        switch (quality) {
            case 1:
                return 40;
            case 2:
                return 60;
            case 3:
                return 80;
            default:
                return 100;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        File result = null;
        // The PDF name and the image folder and file names all use this one timestamp, so every
        // output of a scan shares the Scan_ prefix and the same millisecond value.
        String name = "Scan_" + System.currentTimeMillis();
        try {
            if (this.viewModel.type == 0) {
                try (PDDocument document = new PDDocument()) {
                    for (Object item : this.images) {
                        Bitmap bitmap = BitmapFactory.decodeFile(((Image) item).getUrl());
                        if (bitmap == null) {
                            continue;
                        }
                        // Each page is sized to its bitmap's pixel width and height, so one pixel
                        // maps to one PDF unit and pages of different sizes are not cropped.
                        PDPage page = new PDPage(new PDRectangle(bitmap.getWidth(), bitmap.getHeight()));
                        document.addPage(page);
                        PDImageXObject image = JPEGFactory.createFromImage(document, bitmap, jpegQuality(this.quality) / 100f);
                        try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                            content.drawImage(image, 0, 0, bitmap.getWidth(), bitmap.getHeight());
                        }
                    }
                    // A document with no decoded pages is not saved, and result stays null.
                    if (document.getNumberOfPages() > 0) {
                        File folder = new File(Environment.getExternalStorageDirectory(), "ConvertedD/ScanPdf");
                        folder.mkdirs();
                        File file = new File(folder, name + ".pdf");
                        // The save runs inside the try-with-resources while the document is still
                        // open; the document is closed right after.
                        document.save(file);
                        result = file;
                    }
                }
            } else {
                // Images: one folder per scan under ConvertedD/ScanImage, the pages in list order.
                File folder = new File(Environment.getExternalStorageDirectory(), "ConvertedD/ScanImage/" + name);
                folder.mkdirs();
                int pageNumber = 1;
                for (Object item : this.images) {
                    Bitmap bitmap = BitmapFactory.decodeFile(((Image) item).getUrl());
                    if (bitmap == null) {
                        continue;
                    }
                    // pageNumber grows only for pages that decoded, so the file names run _1, _2
                    // and so on without gaps even when a page is skipped.
                    try (FileOutputStream out = new FileOutputStream(new File(folder, name + "_" + pageNumber++ + ".jpg"))) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, jpegQuality(this.quality), out);
                    }
                }
                // pageNumber above 1 means at least one JPEG was written. Otherwise the empty
                // folder stays on disk and the listener gets null.
                result = pageNumber > 1 ? folder : null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure reports null, even if some pages were already written.
            result = null;
        }
        // result is reassigned above, so the lambda captures this final copy instead.
        final File saved = result;
        new Handler(Looper.getMainLooper()).post(() -> this.listener.invoke(saved));
        return Unit.INSTANCE;
    }
}
