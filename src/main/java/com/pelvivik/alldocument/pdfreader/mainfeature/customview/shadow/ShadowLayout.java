package com.pelvivik.alldocument.pdfreader.mainfeature.customview.shadow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame that draws a soft shadow under its child while shadowEnabled is set (the raised buttons
 * of the dialogs); callers set forceInvalidateShadow and request a new layout after a change.
 */
public class ShadowLayout extends FrameLayout {
    public boolean shadowEnabled = true;
    public boolean forceInvalidateShadow;
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF shadowRect = new RectF();

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        shadowPaint.setColor(Color.argb(40, 0, 0, 0));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed || forceInvalidateShadow) {
            forceInvalidateShadow = false;
            shadowRect.set(0, getHeight() * 0.08f, getWidth(), getHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (shadowEnabled) {
            float radius = getHeight() / 4f;
            canvas.drawRoundRect(shadowRect, radius, radius, shadowPaint);
        }
        super.onDraw(canvas);
    }
}
