/*
 * Margin layout params for a refresh layout's children that add a numeric spinner style and a
 * SpinnerStyle, which neither constructor sets, so they start as 0 and null.
 */
package app.refresh.anim;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public final class RefreshLayoutParams extends ViewGroup.MarginLayoutParams {
    public int spinnerStyle;
    public SpinnerStyle styleType;

    public RefreshLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public RefreshLayoutParams(int width, int height) {
        super(width, height);
    }
}
