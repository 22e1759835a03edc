/*
 * Writes a copy of the opened PDF to Documents/SignaturePdf/<baseName>_signature.pdf, with each
 * placed signature drawn as a PNG and stamped onto its page. It reads the input stream that the
 * activity's PageSource opened. It registers the new file with DocFileProvider, then passes the
 * success flag and any error message to SignatureSaveCoroutine on the main thread. The class below
 * wraps the function so it can be launched as a suspend lambda.
 */
package com.torvozo.ui.handlefile.signature

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.view.View
import app.docs2.DocFileProvider
import app.docs2.DocTypes
import app.document.ElementType
import app.document.SignatureSpec
import com.itextpdf.text.ExceptionConverter
import com.itextpdf.text.Image
import com.itextpdf.text.pdf.PdfDictionary
import com.itextpdf.text.pdf.PdfName
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.PdfStamper
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SignedPdfSaver(activity: PdfSignViewActivity, baseName: String) {
    // With no loaded document it returns without reporting any result.
    val pageSource = activity.pdfDocument ?: return
    var flag = false
    var message = ""
    val folder = File("${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)}/SignaturePdf")
    if (!folder.exists()) {
        folder.mkdirs()
    }
    // Example: baseName "contract" gives contract_signature.pdf. An existing file with that name
    // is deleted first, so each save replaces it.
    val outputFile = File(folder.absolutePath, "${baseName}_signature.pdf")
    val docFile = DocFileProvider.toDocFile(outputFile)
    if (outputFile.exists()) {
        outputFile.delete()
    }
    // These are kept outside the try so the catch can close whatever was opened before a failure.
    var openStream: FileOutputStream? = null
    var openReader: PdfReader? = null
    var openStamper: PdfStamper? = null
    try {
        val inputStream = pageSource.stream
        val fileOutputStream = FileOutputStream(outputFile).also { openStream = it }
        val reader = PdfReader(inputStream).also { openReader = it }
        val pageCount = pageSource.pageCount
        var viewModelHolder: PdfStamper? = null
        // PageSource pages are 0-based and iText pages are 1-based, hence pageNumber = i + 1.
        for (i in 0 until pageCount) {
            val pageNumber = i + 1
            val element = reader.getPageOrigRef(pageNumber)
            val pageDict = PdfReader.getPdfObject(element) as PdfDictionary
            reader.releasePage(pageNumber)
            val mediaBox = PdfReader.getNormalizedRectangle(pageDict.getAsArray(PdfName.MEDIABOX))
            val elementCount = pageSource.getPage(i).elements.size
            for (j in 0 until elementCount) {
                // Every element is cast to SignatureSpec. A bitmap is rendered only for the
                // signature kind.
                val signatureSpec = pageSource.getPage(i).elements[j] as SignatureSpec
                val bounds = signatureSpec.bounds
                var bitmap: Bitmap? = null
                if (signatureSpec.kind == ElementType.PDSElementTypeSignature) {
                    val signatureHolder = signatureSpec.elementViewer
                    val sourceView = signatureHolder.elementView
                    val exportMatrix = signatureHolder.pageViewer.getToViewCoordinatesMatrix()
                    val signatureView: View = SignatureViews.createViewFromSpec(activity, signatureSpec, exportMatrix)
                    // The bitmap has the on-screen element view's pixel size. It is drawn from a
                    // new view built from the spec with the page's to-view matrix.
                    bitmap = Bitmap.createBitmap(sourceView.width, sourceView.height, Bitmap.Config.ARGB_8888)
                    signatureView.draw(Canvas(bitmap))
                }
                val byteArrayOutputStream = ByteArrayOutputStream()
                bitmap?.let {
                    // PNG is lossless, so the quality argument 100 has no effect.
                    it.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
                }
                val byteArray = byteArrayOutputStream.toByteArray()
                bitmap?.recycle()
                val image = Image.getInstance(byteArray)
                // The stamp writer over the reader and output stream is created once, on the first
                // element, or after the loop when no page has any element.
                if (viewModelHolder == null) {
                    viewModelHolder = PdfStamper(reader, fileOutputStream).also { openStamper = it }
                }
                val directContent = viewModelHolder.getOverContent(pageNumber)
                image.alignment = -1
                val width = bounds.width()
                val height = bounds.height()
                image.scalePercent(100.0f)
                // Scales to fit the bounds while keeping the aspect ratio. Example: a 400×200
                // image in 200×50 bounds gives scaleX 50 and scaleY 25, so 25% is used and the
                // image becomes 100×50.
                val scaleX = (100.0f * width) / image.scaledWidth
                val scaleY = (100.0f * height) / image.scaledHeight
                image.scalePercent(if (scaleX < scaleY) scaleX else scaleY)
                image.setRotation(0.0f)
                // Centres the image horizontally in the bounds. Example: left 100, width 200,
                // scaled width 100 gives 100 − (100 − 200)/2 = 150.
                val posX = bounds.left - ((image.scaledWidth - bounds.width()) / 2)
                // PDF coordinates start at the bottom of the page
                val posY = mediaBox.height - (bounds.top + bounds.height())
                image.setAbsolutePosition(posX, posY)
                directContent.addImage(image)
            }
        }
        // The stamper is still created when no page has elements, so the output is a plain copy of
        // the input.
        if (viewModelHolder == null) {
            viewModelHolder = PdfStamper(reader, fileOutputStream).also { openStamper = it }
        }
        // Closing the stamper writes the finished document to the output stream.
        viewModelHolder?.close()
        try {
            reader.close()
        } catch (e: IOException) {
            throw ExceptionConverter(e)
        }
        fileOutputStream.close()
        // The new file is added to the shared lists and previewed.
        DocFileProvider.allFiles.add(docFile)
        DocTypes.PDF.files.add(docFile)
        DocFileProvider.showPreview(docFile)
        DocFileProvider.docDao.getAll()
        flag = true
    } catch (e2: Exception) {
        // On failure, each resource is closed with its own errors ignored, and the partial output
        // file is deleted.
        flag = false
        e2.printStackTrace()
        message = e2.message.toString()
        runCatching { openStamper?.close() }
        runCatching { openReader?.close() }
        runCatching { openStream?.close() }
        if (outputFile.exists()) {
            outputFile.delete()
        }
    }
    withContext(Dispatchers.Main) {
        // flag and message are wrapped in Ref holders, and the result coroutine body is invoked
        // directly on the main dispatcher.
        SignatureSaveCoroutine(Ref.BooleanRef().also { it.element = flag }, activity, docFile, Ref.ObjectRef<Any?>().also { it.element = message }, null).invokeSuspend(Unit)
    }
}

/**
 * The save above as the coroutine body that SaveDialogClickListener launches on IO; the
 * continuation argument of the launch site is not kept.
 */
class SignedPdfSaver(
    private val activity: PdfSignViewActivity,
    private val baseName: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = SignedPdfSaver(activity, baseName)
}
