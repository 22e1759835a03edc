// Stand-in for the office-document SDK (a document renderer/editor that no registry serves):
// plain code written from the project's callers, no rendering engine and no native code.
package com.artifex.sonui.editor;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * The view for PDF documents, with the annotation modes: highlight, ink drawing and erasing.
 * The stand-in keeps the modes and the ink colour but draws no marks.
 */
public class NUIDocViewSPdf extends NUIDocView
{
    /** The PDF page view and its drawing mode. */
    public static class PdfDocView extends DocView
    {
        private boolean drawMode;
        private int inkColor = Color.BLACK;

        public PdfDocView(Context context)
        {
            super(context);
        }

        public boolean getDrawMode() { return drawMode; }

        /** Switches draw mode on or off. */
        public void onDrawMode() { drawMode = !drawMode; }

        public void setInkLineColor(int color) { inkColor = color; }

        public int getInkLineColor() { return inkColor; }
    }

    private boolean highlightMode;
    private boolean eraseMode;

    public NUIDocViewSPdf(Context context)
    {
        super(context);
    }

    @Override
    protected DocView createDocView(Context context) { return new PdfDocView(context); }

    public PdfDocView getPdfDocView() { return (PdfDocView) getDocView(this); }

    public void onDrawButton(View button)
    {
        PdfDocView v = getPdfDocView();
        v.onDrawMode();
        eraseMode = false;
        if (v.getDrawMode())
            highlightMode = false;
        button.setSelected(v.getDrawMode());
    }

    public void onHighlightButton(View button)
    {
        highlightMode = !highlightMode;
        button.setSelected(highlightMode);
    }

    /** Erasing works on ink, so only in draw mode. */
    public void onDeleteButton(View button)
    {
        eraseMode = getPdfDocView().getDrawMode() && !eraseMode;
        button.setSelected(eraseMode);
    }

    public void setInkLineColor(int color) { getPdfDocView().setInkLineColor(color); }
}
