/*
 * Records finger strokes as flat lists of boxed floats and paints them live with one shared Paint,
 * except that a pad with editing off and a backing bitmap shows only that bitmap. drawScaled maps
 * saved strokes by scale and offset into that bitmap, creating it on first use, and onMeasure then
 * sizes the view to it. getBoundingBox and clear work on the live stroke list, and clear also
 * erases the bitmap. Touch input is ignored while editing is off or the view acts as a tappable
 * thumbnail.
 */
package com.torvozo.ui.handlefile.signature;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * The signature pad: draws finger strokes when editable, and shows saved strokes (scaled with
 * drawScaled) when not. A stroke is a list of numbers x0, y0, x1, y1, ... in view pixels, so the
 * strokes survive a JSON round trip (SignatureData.strokePoints).
 */
public class SignatureView extends View {
    /** The strokes drawn on this pad, in view coordinates. */
    public ArrayList strokes = new ArrayList();
    /** Strokes shown read-only (set before drawScaled). */
    public ArrayList points;
    /** The canvas of the backing bitmap; null until the view has a size. */
    public Canvas canvas;
    /**
     * Colour of the live Paint; strokes drawn by drawScaled use mActualColor instead, so the two
     * can differ.
     */
    public int strokeStyle = Color.BLACK;
    private int mActualColor = Color.BLACK;
    private float strokeWidth = 6f;
    private boolean editable = true;
    private boolean inClick;
    private Bitmap bitmap;
    /**
     * Used directly for live drawing and copied by drawScaled; setStrokeWidth and setStrokeColor
     * change it for every stroke on the next draw.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path scaledPath = new Path();
    private ArrayList current;

    public SignatureView(Context context) {
        this(context, (AttributeSet) null);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    /** A read-only pad of a fixed size in pixels. */
    public SignatureView(Context context, int width, int height) {
        super(context);
        initPaint();
        setMinimumWidth(width);
        setMinimumHeight(height);
        // Bitmap.createBitmap rejects a zero size, hence the floor of 1; editable still defaults
        // to true here, so the bitmap is shown only after setEditable(false).
        createCanvas(Math.max(1, width), Math.max(1, height));
    }

    private void initPaint() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(strokeStyle);
        paint.setStrokeWidth(strokeWidth);
    }

    private void createCanvas(int width, int height) {
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only a read-only pad with a bitmap asks for the bitmap's size; resolveSize lets an exact
        // or smaller parent spec win.
        if (bitmap != null && !editable) {
            setMeasuredDimension(resolveSize(bitmap.getWidth(), widthMeasureSpec), resolveSize(bitmap.getHeight(), heightMeasureSpec));
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setStrokeWidth(float width) {
        this.strokeWidth = width;
        paint.setStrokeWidth(width);
        invalidate();
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeColor(int color) {
        this.strokeStyle = color;
        paint.setColor(color);
        invalidate();
    }

    /** The colour the strokes are saved with. */
    public void setmActualColor(int color) {
        this.mActualColor = color;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /** A thumbnail that is tapped as a whole rather than drawn on. */
    public void setInClick(boolean inClick) {
        this.inClick = inClick;
    }

    /** Removes every stroke. */
    public void clear() {
        strokes.clear();
        current = null;
        if (canvas != null) {
            // CLEAR mode sets every pixel to transparent rather than painting over it, so strokes
            // already drawn by drawScaled are erased too.
            canvas.drawColor(Color.TRANSPARENT, android.graphics.PorterDuff.Mode.CLEAR);
        }
        invalidate();
    }

    /** The box around all strokes, in view coordinates (empty when there are none). */
    public RectF getBoundingBox() {
        RectF box = null;
        for (Object stroke : strokes) {
            ArrayList list = (ArrayList) stroke;
            // Points are read in pairs, so an odd trailing value is skipped and a list with fewer
            // than two values adds nothing.
            for (int i = 0; i + 1 < list.size(); i += 2) {
                float x = ((Number) list.get(i)).floatValue();
                float y = ((Number) list.get(i + 1)).floatValue();
                if (box == null) {
                    box = new RectF(x, y, x, y);
                } else {
                    box.union(x, y);
                }
            }
        }
        // With no points an empty RectF at the origin is returned instead of null, so callers
        // always get a rectangle, here with width and height 0.
        return box == null ? new RectF() : box;
    }

    /**
     * Draws the given strokes into the backing bitmap: each point becomes (x * scaleX - tx,
     * y * scaleY - ty), so that the part inside bounds lands where the caller placed it.
     */
    public void drawScaled(ArrayList strokeList, RectF bounds, float scaleX, float scaleY, float tx, float ty) {
        if (strokeList == null) {
            return;
        }
        if (canvas == null) {
            // The bitmap is made only when none exists, sized for the mapped bounds plus the
            // offset; e.g. bounds 100 wide starting at 0, scaleX 0.5, tx -10: 100*0.5 + |0*0.5 -
            // (-10)| = 60 pixels.
            int w = (int) Math.max(1, bounds.width() * scaleX + Math.abs(bounds.left * scaleX - tx));
            int h = (int) Math.max(1, bounds.height() * scaleY + Math.abs(bounds.top * scaleY - ty));
            createCanvas(w, h);
        }
        Paint scaled = new Paint(paint);
        scaled.setColor(mActualColor);
        // Width follows the smaller scale factor: width 6 at scales 0.5 and 0.8 gives 3, and it
        // never drops below 1 pixel.
        scaled.setStrokeWidth(Math.max(1f, strokeWidth * Math.min(scaleX, scaleY)));
        for (Object stroke : strokeList) {
            ArrayList list = (ArrayList) stroke;
            // One Path field is reset per stroke rather than allocated; the strokes go only into
            // the bitmap, which onDraw shows while the pad is not editable.
            scaledPath.reset();
            for (int i = 0; i + 1 < list.size(); i += 2) {
                float x = ((Number) list.get(i)).floatValue() * scaleX - tx;
                float y = ((Number) list.get(i + 1)).floatValue() * scaleY - ty;
                if (i == 0) {
                    scaledPath.moveTo(x, y);
                } else {
                    scaledPath.lineTo(x, y);
                }
            }
            // A single point yields a path with only moveTo, which draws nothing, so it is drawn
            // as a point; the round cap makes it a dot.
            if (list.size() == 2) {
                canvas.drawPoint(((Number) list.get(0)).floatValue() * scaleX - tx, ((Number) list.get(1)).floatValue() * scaleY - ty, scaled);
            } else {
                canvas.drawPath(scaledPath, scaled);
            }
        }
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        if (!editable && bitmap != null) {
            c.drawBitmap(bitmap, 0, 0, null);
            return;
        }
        drawStrokes(c);
    }

    private void drawStrokes(Canvas c) {
        for (Object stroke : strokes) {
            ArrayList list = (ArrayList) stroke;
            Path path = new Path();
            for (int i = 0; i + 1 < list.size(); i += 2) {
                float x = ((Number) list.get(i)).floatValue();
                float y = ((Number) list.get(i + 1)).floatValue();
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            if (list.size() == 2) {
                c.drawPoint(((Number) list.get(0)).floatValue(), ((Number) list.get(1)).floatValue(), paint);
            } else {
                c.drawPath(path, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Handing the event to View.onTouchEvent keeps normal click handling for thumbnails and
        // read-only pads.
        if (!editable || inClick) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new ArrayList();
                // The stroke joins the list at once, so the invalidate below shows it while it is
                // still being drawn.
                strokes.add(current);
                addPoint(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (current != null) {
                    addPoint(event.getX(), event.getY());
                }
                // UP adds the final point first, then ends the stroke and reports a click so click
                // listeners and accessibility see the gesture.
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    current = null;
                    performClick();
                }
                break;
            default:
                // Other actions, such as cancel or extra pointers, are not consumed and cause no
                // redraw; a cancelled stroke keeps the points it already has.
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void addPoint(float x, float y) {
        current.add(x);
        current.add(y);
    }
}
