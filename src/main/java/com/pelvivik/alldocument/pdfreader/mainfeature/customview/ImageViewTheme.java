package com.pelvivik.alldocument.pdfreader.mainfeature.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view of the app's themed icons (list rows, settings, headers). The layouts give it its
 * icon and tint; the code only swaps the icon with setImageResource.
 */
public class ImageViewTheme extends AppCompatImageView {

    public ImageViewTheme(Context context) {
        super(context);
    }

    public ImageViewTheme(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageViewTheme(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
