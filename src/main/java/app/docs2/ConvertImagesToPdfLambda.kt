/*
 * Builds a PDF with one page per image path. Each image is re-encoded into a shared cache JPEG,
 * then drawn scaled down and centred on a page whose size depends on pageType. The document is
 * saved to outputFile. On the main thread the callback receives that file, or null when the list
 * is empty or any step throws. The cache file is always deleted at the end, and the document is
 * always closed.
 */
package app.docs2

import android.util.Log
import com.App
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject
import com.torvozo.data.model.DimensionUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal suspend fun convertImagesToPdfLambda(imagePaths: java.util.ArrayList<String>, pageType: Int, outputFile: File, callback: (File?) -> Unit) {
    DocFileProvider.scanning = true

    var resultFile: File? = null
    val document: PDDocument
    document = PDDocument()
    val app: App
    app = App.instance
    val cacheFile: File
    // One cache file is overwritten for every image and deleted at the end, with the document closed.
    cacheFile = File(app.cacheDir, "cacheI.jpg")

    try {
        val iterator: Iterator<String>
        iterator = imagePaths.iterator()

        while (iterator.hasNext()) {
            val imagePath: String
            imagePath = iterator.next()
            val page: PDPage
            val dimension: DimensionUtil
            val path: String
            // pageType 2 uses LETTER at quality 100; 3 uses A4 at quality 80; 4 uses A4 at quality 100;
            // any other value uses LETTER at quality 100 with the last argument true.
            if (pageType != 2) {
                if (pageType != 3) if (pageType == 4) {
                    val rectangle: PDRectangle
                    rectangle = PDRectangle.A4
                    page = PDPage(rectangle)
                    dimension = DimensionUtil(rectangle.width.toInt(), rectangle.height.toInt())
                    DocFileProvider.saveCompressedJpeg(imagePath, 100, cacheFile, false)
                    path = cacheFile.path
                } else {
                    val rectangle: PDRectangle
                    rectangle = PDRectangle.LETTER
                    page = PDPage(rectangle)
                    dimension = DimensionUtil(rectangle.width.toInt(), rectangle.height.toInt())
                    DocFileProvider.saveCompressedJpeg(imagePath, 100, cacheFile, true)
                    path = cacheFile.path
                } else {
                    val rectangle: PDRectangle
                    rectangle = PDRectangle.A4
                    page = PDPage(rectangle)
                    dimension = DimensionUtil(rectangle.width.toInt(), rectangle.height.toInt())
                    DocFileProvider.saveCompressedJpeg(imagePath, 80, cacheFile, false)
                    path = cacheFile.path
                }
            } else {
                val rectangle: PDRectangle
                rectangle = PDRectangle.LETTER
                page = PDPage(rectangle)
                dimension = DimensionUtil(rectangle.width.toInt(), rectangle.height.toInt())
                DocFileProvider.saveCompressedJpeg(imagePath, 100, cacheFile, false)
                path = cacheFile.path
            }

            // The page is added before its image is read, but a failure while reading or drawing
            // aborts the whole conversion and the callback gets null.
            document.addPage(page)
            val contentStream: PDPageContentStream
            val image: PDImageXObject
            image = PDImageXObject.createFromFile(path, document)
            contentStream = PDPageContentStream(document, page)
            val width: Int
            width = image.width
            val height: Int
            height = image.height
            var drawWidth: Int
            drawWidth = dimension.getWidth()
            var drawHeight: Int
            drawHeight = dimension.getHeight()

            // Scale the image down to fit the page, keeping its aspect ratio
            val scaledHeight: Int
            // Integer arithmetic, truncating. A4 here is 595×841. A 1190×1000 image gives
            // scaledHeight 595*1000/1190 = 500, which fits, so it is drawn at 595×500. A 600×2000
            // image gives 1983 > 841, so its width becomes 600*841/2000 = 252 and it is drawn at
            // 252×841. A 300×400 image is drawn at its own size.
            if (width > drawWidth) {
                scaledHeight = drawWidth * height / width
            } else {
                drawWidth = width
                scaledHeight = height
            }

            if (scaledHeight > drawHeight) {
                // Uses the image's original size, not the first step's result; the ratio is the
                // same, so the height is capped at the page height and the width is scaled to
                // match.
                drawWidth = width * drawHeight / height
            } else {
                drawHeight = scaledHeight
            }

            // Center the image on the page
            val left: Float
            // Centring uses the media box's float size, not the truncated ints. With A4 and a
            // 252-wide image, left is (595.28 - 252) / 2 ≈ 171.6.
            left = (page.mediaBox.width - drawWidth.toFloat()) / 2f
            val bottom: Float
            bottom = (page.mediaBox.height - drawHeight.toFloat()) / 2f
            try {
                contentStream.drawImage(image, left, bottom, drawWidth.toFloat(), drawHeight.toFloat())
            } finally {
                // Closing in finally ends the page's content stream even when drawing throws,
                // before the error reaches the outer catch.
                contentStream.close()
            }
        }

        // With no images nothing is saved, so an empty PDF is never written and the callback gets
        // null.
        if(imagePaths.isEmpty() != true){
            document.save(outputFile)
            resultFile = outputFile
        } else {
            resultFile = null
        }
    } catch (exception: Exception){
        Log.d("TAG", "convertImageToPdf: " + exception.message)
        resultFile = null
    } finally {
        document.close()
        // The shared cache image is removed whether the conversion succeeded or failed.
        cacheFile.delete()
    }

    // The callback runs on the main thread with either the saved file or null.
    withContext(Dispatchers.Main) {
        callback(resultFile)
    }

}
