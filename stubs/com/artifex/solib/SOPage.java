// Stand-in for the office-document SDK (a document renderer/editor that no registry serves):
// plain code written from the project's callers, no rendering engine and no native code.
package com.artifex.solib;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;

/** One page of a document: a sheet with the document's name and the start of its text. */
public class SOPage
{
    private static final int WIDTH = 595;
    private static final int HEIGHT = 842;

    private final SODoc doc;
    private final int pageNumber;

    SOPage(SODoc doc, int pageNumber)
    {
        this.doc = doc;
        this.pageNumber = pageNumber;
    }

    public int getPageNumber() { return pageNumber; }

    public Point sizeAtZoom(double zoom)
    {
        return new Point((int) (WIDTH * zoom), (int) (HEIGHT * zoom));
    }

    public SORender renderAtZoom(double zoom, PointF origin, final SOBitmap bitmap, final SORenderListener listener)
    {
        final SORender render = new SORender();
        Canvas canvas = new Canvas(bitmap.getBitmap());
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        float size = (float) Math.max(6, 14 * zoom);
        paint.setTextSize(size);
        float y = size * 2 - origin.y;
        canvas.drawText(doc.getName(), size - origin.x, y, paint);
        String text = doc.getText();
        if (text != null) {
            for (String line : text.split("\n", 60)) {
                y += size * 1.4f;
                canvas.drawText(line, size - origin.x, y, paint);
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!render.isAborted())
                    listener.progress(0);
            }
        });
        return render;
    }

    public void releasePage()
    {
    }
}
