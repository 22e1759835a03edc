/*
 * A square picker that fills its whole area with a saturation and brightness field for the current
 * hue. It multiplies a top-to-bottom white-to-black gradient by a left-to-right white-to-hue
 * gradient, so the top-left corner is white, the top-right corner is the pure hue, and the bottom
 * edge is black. Calling setHue swaps the hue and redraws.
 */
package com.cysania.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class ColorPickerView extends View {

        public Paint paint;
        /**
         * Hue, saturation and value for Color.HSVToColor. Only the hue slot is ever changed;
         * saturation and value stay at 1, so the right-edge color is always the fully saturated,
         * full-brightness hue.
         */
        public final float[] hsv = {1f, 1f, 1f};
        public LinearGradient verticalGradient;
        public LinearGradient horizontalGradient;


        public ColorPickerView(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public final void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (paint == null) paint = new Paint();

            // With hsv[0] = 0, this gives opaque red (0xffff0000), which becomes the right-hand
            // end of the horizontal gradient.
            int hueColor = Color.HSVToColor(hsv);

            // Both gradients are rebuilt on every draw from the measured size, so a resize or a
            // new hue needs no extra setup.
            verticalGradient = new LinearGradient(0, 0, 0, getMeasuredHeight(),
                    0xffffffff, 0xff000000, Shader.TileMode.CLAMP);
            horizontalGradient = new LinearGradient(0, 0, getMeasuredWidth(), 0,
                    0xffffffff, hueColor, Shader.TileMode.CLAMP);

            // Under MULTIPLY, each pixel is the vertical shade times the horizontal shade. For
            // example, the middle of the top edge is white times a half-blended hue.
            ComposeShader shader = new ComposeShader(verticalGradient, horizontalGradient, PorterDuff.Mode.MULTIPLY);

            paint.setShader(shader);
            canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), paint);
            setLayerType(View.LAYER_TYPE_SOFTWARE, paint);
        }

        /**
         * Stores the new hue and invalidates the view, which makes onDraw rebuild the gradients
         * with the new right-edge color.
         */
        public void setHue(float hue) {
            hsv[0] = hue;
            invalidate();
        }
    }
