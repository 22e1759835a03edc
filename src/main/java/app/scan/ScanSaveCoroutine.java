package app.scan;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.pdf.PdfDocument;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.torvozo.data.model.Image;

import imagescan.ImageScanViewModel;

import java.io.ByteArrayOutputStream;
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
 * Saves the scanned pages, in list order, as one PDF in ConvertedD/ScanPdf. quality 1..4 sets how
 * much the page images are compressed (4 keeps them as scanned). The listener gets the PDF file, or
 * null when nothing could be written, on the main thread.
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
        PdfDocument document = new PdfDocument();
        try {
            int pageNumber = 1;
            for (Object item : this.images) {
                Bitmap bitmap = BitmapFactory.decodeFile(((Image) item).getUrl());
                if (bitmap == null) {
                    continue;
                }
                if (this.quality < 4) {
                    ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, jpegQuality(this.quality), jpeg);
                    byte[] bytes = jpeg.toByteArray();
                    Bitmap compressed = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    if (compressed != null) {
                        bitmap = compressed;
                    }
                }
                PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), pageNumber++).create());
                Canvas canvas = page.getCanvas();
                canvas.drawBitmap(bitmap, null, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), null);
                document.finishPage(page);
            }
            if (pageNumber > 1) {
                File folder = new File(Environment.getExternalStorageDirectory(), "ConvertedD/ScanPdf");
                folder.mkdirs();
                File file = new File(folder, "Scan_" + System.currentTimeMillis() + ".pdf");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    document.writeTo(out);
                }
                result = file;
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        } finally {
            document.close();
        }
        final File saved = result;
        new Handler(Looper.getMainLooper()).post(() -> this.listener.invoke(saved));
        return Unit.INSTANCE;
    }
}
