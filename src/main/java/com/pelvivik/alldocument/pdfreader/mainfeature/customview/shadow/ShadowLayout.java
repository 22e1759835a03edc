package com.pelvivik.alldocument.pdfreader.mainfeature.customview.shadow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame that casts a shadow under its child (the dialogs' main buttons). Callers switch the shadow
 * with shadowEnabled and set forceInvalidateShadow, then request a layout and a redraw; the next
 * layout pass applies the new state.
 */
public class ShadowLayout extends FrameLayout {
    public boolean shadowEnabled = true;
    public boolean forceInvalidateShadow = true;
    public float shadowElevation;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.shadowElevation = 4 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (this.forceInvalidateShadow) {
            this.forceInvalidateShadow = false;
            setElevation(this.shadowEnabled ? this.shadowElevation : 0f);
        }
    }
}
