/*
 * Renders every page of inputFile to a PNG in the tempFile folder, named by its zero-based page
 * index. Each finished page is posted to progress and its path is added to pendingRanges. The
 * first exception ends the loop quietly, and LoadingResetContinuation then runs on the main thread
 * either way. splitSetupCoroutine sets tempFile and inputFile before it calls this on the IO
 * dispatcher.
 */
package app.split

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

suspend fun SplitViewModel.pdfPageRenderCoroutine() {
        try {
            val fileDescriptor = ParcelFileDescriptor.open(
                inputFile, ParcelFileDescriptor.MODE_READ_ONLY
            )
            val pdfRenderer = PdfRenderer(fileDescriptor)
            val pageCount = pdfRenderer.pageCount

            // Closes the renderer and then the descriptor whether the loop finishes or throws; the
            // outer catch swallows the error afterwards.
            try {
            for (i in 0 .. pageCount - 1) {
                val page = pdfRenderer.openPage(i)
                val pageWidth = page.width
                val pageHeight = page.height

                // use closes each page before the next openPage, since PdfRenderer allows only one
                // open page at a time.
                val bitmap = page.use {
                    // Create an ARGB_8888 bitmap of the page size
                    val bitmap = Bitmap.createBitmap(pageWidth, pageHeight, Bitmap.Config.ARGB_8888)

                    // Create a canvas and fill it with a white background
                    val canvas = Canvas(bitmap)
                    // The page renders over whatever the bitmap holds, so without the white fill
                    // transparent page areas would stay transparent in the PNG.
                    canvas.drawColor(Color.WHITE)

                    canvas.drawBitmap(bitmap, 0f, 0f, null)
                    // Render the page to the bitmap
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    bitmap
                }

                // Page 0 is written as 0.png, and an old file of that name is deleted first; a
                // null tempFile throws here and stops rendering.
                val imageFile = File(tempFile!!, "$i.png")
                if (imageFile.exists()) {
                    imageFile.delete()
                }
                var outputStream: FileOutputStream? = null
                try {
                    outputStream = FileOutputStream(imageFile)
                    // A failed compress is only printed, so the preview below is still posted with
                    // a path that may be missing or partly written.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    outputStream?.close()
                }

                // postValue is used because this runs off the main thread; values posted faster
                // than the main thread reads them can be dropped.
                progress.postValue(ImagePreview(i, imageFile.path, false))
                pendingRanges.add(imageFile.path)
                // Recycling after the PNG is written frees the bitmap's pixel memory before the
                // next page.
                bitmap.recycle()
            }

            } finally {
            pdfRenderer.close()
            fileDescriptor.close()
            }
        } catch (e: Exception) {
            // Rendering stops at the first failure
        }

    // Reached after success or failure alike, because every exception above is caught.
    withContext(Dispatchers.Main) {
        LoadingResetContinuation(this@pdfPageRenderCoroutine, null).invokeSuspend(Unit)
    }
}
