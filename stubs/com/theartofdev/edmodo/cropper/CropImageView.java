// Stand-in for Android Image Cropper (com.theartofdev.edmodo:android-image-cropper, not served by the
// registry) and the project's erase/restore variant of its view: plain code written from the project's
// callers.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** Shows an image with a crop frame over it (the whole image, inset by a margin). */
public class CropImageView extends FrameLayout {
    private final ImageView imageView;
    private boolean showCropOverlay = true;
    private final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = createImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        overlayPaint.setStyle(Paint.Style.STROKE);
        overlayPaint.setColor(Color.WHITE);
        overlayPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        setWillNotDraw(false);
    }

    /** The view that shows the image; subclasses may supply their own. */
    protected ImageView createImageView(Context context) {
        return new ImageView(context);
    }

    protected ImageView imageView() {
        return imageView;
    }

    public void setImageBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    public void setShowCropOverlay(boolean show) {
        showCropOverlay = show;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (showCropOverlay) {
            float inset = overlayPaint.getStrokeWidth() * 4;
            canvas.drawRect(new RectF(inset, inset, getWidth() - inset, getHeight() - inset), overlayPaint);
        }
    }
}
