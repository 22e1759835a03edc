package app.document

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.pdf.PdfRenderer
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.torvozo.ui.handlefile.signature.SignatureViews
import java.io.File

/**
 * Shows one PDF page, scaled to the view's width, and the signatures placed on it. A signature
 * added here is recorded on the page (in PDF points) so that the signed copy can stamp it.
 */
class PdfPageView(context: Context, val page: PdfPage) : FrameLayout(context) {
    private val imageView = ImageView(context)
    private var rendered: Bitmap? = null

    init {
        setBackgroundColor(Color.WHITE)
        imageView.scaleType = ImageView.ScaleType.FIT_START
        imageView.adjustViewBounds = true
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // The signing screen places a signature on the pager's focused page; the pager moves the
        // focus to its current page once one of its pages holds it.
        isFocusableInTouchMode = true
    }

    /** Pixels per PDF point at the current width. */
    private fun scale(): Float {
        val w = if (width > 0) width else resources.displayMetrics.widthPixels
        return w / page.width
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w > 0 && (rendered == null || rendered!!.width != w)) render(w)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The first page laid out takes the focus when no page of the pager holds it.
        val pager = parent?.parent as? View
        if (pager != null && !pager.hasFocus()) requestFocus()
    }

    private fun render(w: Int) {
        val renderer = page.source.renderer ?: return
        val h = Math.max(1, (page.height * w / page.width).toInt())
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        try {
            val pdfPage = renderer.openPage(page.index)
            try {
                pdfPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            } finally {
                pdfPage.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        rendered = bitmap
        imageView.setImageBitmap(bitmap)
    }

    /** Maps PDF points (origin top left) to this view's pixels. */
    fun getToViewCoordinatesMatrix(): Matrix {
        val matrix = Matrix()
        val s = scale()
        matrix.setScale(s, s)
        return matrix
    }

    /** The part of the page that is on screen, in this view's pixels. */
    fun getVisibleRect(): RectF {
        val s = scale()
        val pageRect = RectF(0f, 0f, page.width * s, page.height * s)
        val shown = android.graphics.Rect()
        if (getLocalVisibleRect(shown)) {
            val visible = RectF(shown)
            if (visible.intersect(pageRect)) return visible
        }
        return pageRect
    }

    /**
     * Places the signature saved in [file] at ([x], [y]) with the given size (pixels of this view)
     * and records it on the page.
     */
    fun addSignature(file: File, x: Float, y: Float, width: Float, height: Float) {
        val view = SignatureViews.ExtractSignatureFromSigFile(width.toInt(), height.toInt(), file, context) ?: return
        val s = scale()
        val bounds = RectF(x / s, y / s, (x + width) / s, (y + height) / s)
        val spec = SignatureSpec(ElementType.PDSElementTypeSignature, file, bounds, view.strokeWidth / s)
        spec.elementViewer = ElementViewer(view, this)
        page.elements.add(spec)
        view.x = x
        view.y = y
        addView(view, LayoutParams(width.toInt(), height.toInt()))
    }
}
