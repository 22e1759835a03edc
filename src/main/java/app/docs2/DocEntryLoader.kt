/*
 * Renders each page of the PDF at docFile.file, opened with docFile.password, into an image in
 * page order. It then hands a copy of those images to SendListCoroutine together with the callback
 * on the main thread. A load or render error is only printed. Because the hand-off sits in
 * finally, the pages rendered before the error are still delivered, and the list is empty if the
 * document never opened.
 */
package app.docs2

import app.convert.PageExportCallback
import com.torvozo.data.model.DocFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.rendering.PDFRenderer

class DocEntryLoader(
    private val docFile: DocFile,
    private val callback: PageExportCallback
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val entries = mutableListOf<Any?>()
        var reader: PDDocument? = null
        try {
            try {
                reader = PDDocument.load(File(docFile.file), docFile.password)
                val arReader = PDFRenderer(reader)
                // Pages are indexed from 0, so a document with zero pages produces an empty list
                // rather than an error.
                for (i in 0 until reader.numberOfPages) {
                    entries.add(arReader.renderImage(i))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } finally {
            reader?.close()
            withContext(Dispatchers.Main) {
                SendListCoroutine(callback, ArrayList(entries), null).invokeSuspend(Unit)
            }
        }
    }
}
