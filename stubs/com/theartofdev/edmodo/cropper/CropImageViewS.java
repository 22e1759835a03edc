// Stand-in for Android Image Cropper (com.theartofdev.edmodo:android-image-cropper, not served by the
// registry) and the project's erase/restore variant of its view: plain code written from the project's
// callers.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayDeque;

/**
 * The crop view with two brush modes: erase (paints the touched pixels transparent) and restore
 * (paints the original pixels back). Strokes go onto a copy of the image; getCurrentImage gives it.
 */
public class CropImageViewS extends CropImageView {
    private Bitmap original;
    private Bitmap current;
    private boolean modeErase = true;
    private boolean croped;
    private android.graphics.Rect cropRect;
    private float widthStroke = 10f;
    private int strokeColor;
    private int strokeAlpha = 255;
    private final ArrayDeque<Bitmap> undone = new ArrayDeque<>();
    private final ArrayDeque<Bitmap> redone = new ArrayDeque<>();

    public CropImageViewS(Context context) {
        super(context);
    }

    public CropImageViewS(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ImageView createImageView(Context context) {
        return new DrawImageView(context, this);
    }

    public DrawImageView getImageView() {
        return (DrawImageView) imageView();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        original = bitmap;
        current = bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        undone.clear();
        redone.clear();
        super.setImageBitmap(current);
    }

    /** The image with the strokes made so far, or null when none is loaded. */
    public Bitmap getCurrentImage() {
        return current;
    }

    /** The image to share or save: the current image with its strokes (null when none is loaded). */
    public Bitmap getCurrentImageShare() {
        return current;
    }

    /** The crop frame in image pixels, as the user drags it; null (the default) is the whole image. */
    public void setCropRect(android.graphics.Rect rect) {
        cropRect = rect;
    }

    /** The part of the current image inside the crop frame. */
    public Bitmap getCroppedImage() {
        if (current == null) return null;
        if (cropRect == null) return current.copy(Bitmap.Config.ARGB_8888, false);
        return Bitmap.createBitmap(current, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
    }

    /** Takes back the last stroke. */
    public void undoDraw() {
        if (current == null || undone.isEmpty()) {
            return;
        }
        redone.push(current);
        current = undone.pop();
        super.setImageBitmap(current);
        reDraw();
    }

    /** Makes the last taken-back stroke again. */
    public void redoDraw() {
        if (current == null || redone.isEmpty()) {
            return;
        }
        undone.push(current);
        current = redone.pop();
        super.setImageBitmap(current);
        reDraw();
    }

    public void reDraw() {
        imageView().invalidate();
        invalidate();
    }

    public void setModeErase(boolean erase) {
        this.modeErase = erase;
    }

    public void setWidthStroke(float width) {
        this.widthStroke = width;
    }

    public void setColorAlpha(int color, int alpha) {
        this.strokeColor = color;
        this.strokeAlpha = alpha;
    }

    public void setCroped(boolean croped) {
        this.croped = croped;
    }

    /** Paints one stroke, given in the image view's coordinates, onto the current image. */
    void paintStroke(Path viewPath, Matrix imageMatrix) {
        if (current == null || original == null) {
            return;
        }
        Matrix toBitmap = new Matrix();
        if (!imageMatrix.invert(toBitmap)) {
            return;
        }
        undone.push(current.copy(Bitmap.Config.ARGB_8888, true));
        redone.clear();
        Path path = new Path();
        viewPath.transform(toBitmap, path);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(widthStroke / Math.max(0.01f, toBitmapScale(imageMatrix)));
        if (modeErase) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            paint.setShader(new BitmapShader(original, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }
        new Canvas(current).drawPath(path, paint);
        reDraw();
    }

    private static float toBitmapScale(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Told after each stroke drawn on the image. */
    public interface DrawListener {
        void onDraw();
    }

    /** The image view of CropImageViewS: turns touches into strokes when the crop frame is off. */
    public static class DrawImageView extends ImageView {
        private final CropImageViewS owner;
        private final Path path = new Path();
        private DrawListener drawListener;

        DrawImageView(Context context, CropImageViewS owner) {
            super(context);
            this.owner = owner;
        }

        public void setDrawListener(DrawListener listener) {
            this.drawListener = listener;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    path.reset();
                    path.moveTo(event.getX(), event.getY());
                    return true;
                case MotionEvent.ACTION_MOVE:
                    path.lineTo(event.getX(), event.getY());
                    return true;
                case MotionEvent.ACTION_UP:
                    path.lineTo(event.getX(), event.getY());
                    owner.paintStroke(path, getImageMatrix());
                    path.reset();
                    if (drawListener != null) {
                        drawListener.onDraw();
                    }
                    return true;
                default:
                    return super.onTouchEvent(event);
            }
        }
    }
}
