package app.document

import android.content.Context
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

/**
 * A PDF opened for signing: its pages (sizes in PDF points, rendered on demand) and the signatures
 * placed on them. The document's bytes are copied once into the cache, so [stream] can be read
 * again when the signed copy is written.
 */
class PageSource {
    @JvmField var uri: Uri? = null
    @JvmField var context: Context? = null
    @JvmField var pages: HashMap<Int, PdfPage>? = null
    @JvmField var pageCount = -1
    @JvmField var renderer: PdfRenderer? = null
    /** Height of the pager that shows the pages, in pixels. */
    @JvmField var viewHeight = 0
    private var copy: File? = null

    /** The document's bytes; after [initPages], a fresh stream on each read. */
    var stream: InputStream? = null
        get() = copy?.let { FileInputStream(it) } ?: field

    /** Copies the document into the cache and opens it; pageCount becomes the number of pages. */
    fun initPages() {
        val ctx = context ?: throw IllegalStateException("no context")
        val input = stream ?: throw IllegalStateException("no document")
        val file = File.createTempFile("sign", ".pdf", ctx.cacheDir)
        input.use { src -> file.outputStream().use { src.copyTo(it) } }
        copy = file
        val fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        val pdfRenderer = try {
            PdfRenderer(fd)
        } catch (e: Exception) {
            fd.close()
            throw e
        }
        renderer = pdfRenderer
        pageCount = pdfRenderer.pageCount
        if (pages == null) pages = HashMap()
    }

    /** The page at [index] (0-based), made on first use. */
    fun getPage(index: Int): PdfPage {
        val map = pages ?: HashMap<Int, PdfPage>().also { pages = it }
        return map.getOrPut(index) {
            val page = renderer!!.openPage(index)
            try {
                PdfPage(this, index, page.width.toFloat(), page.height.toFloat())
            } finally {
                page.close()
            }
        }
    }
}

/** One page: its size in PDF points and the elements (signatures) placed on it. */
class PdfPage(@JvmField val source: PageSource, @JvmField val index: Int, @JvmField val width: Float, @JvmField val height: Float) {
    @JvmField val elements = ArrayList<Any>()
}

/** Kinds of elements placed on a page. */
enum class ElementType {
    PDSElementTypeSignature,
}

/**
 * A signature placed on a page: [bounds] in PDF points (origin top left), the stroke width
 * [radius] in points, and the saved signature [file].
 */
class SignatureSpec(
    @JvmField var kind: ElementType,
    @JvmField var file: File,
    @JvmField var bounds: android.graphics.RectF,
    @JvmField var radius: Float,
) {
    /** The view showing this signature and the page view it sits on; set when it is shown. */
    lateinit var elementViewer: ElementViewer
}

/** The view of a placed element and the page view it belongs to. */
class ElementViewer(val elementView: android.view.View, val pageViewer: PdfPageView)
