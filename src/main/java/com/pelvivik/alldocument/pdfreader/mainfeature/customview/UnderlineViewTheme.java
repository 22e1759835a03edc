package com.pelvivik.alldocument.pdfreader.mainfeature.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Thin divider line under a row of the option lists; the layouts give it its height and colour,
 * the code only hides it under the last row.
 */
public class UnderlineViewTheme extends View {

    public UnderlineViewTheme(Context context) {
        super(context);
    }

    public UnderlineViewTheme(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UnderlineViewTheme(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
