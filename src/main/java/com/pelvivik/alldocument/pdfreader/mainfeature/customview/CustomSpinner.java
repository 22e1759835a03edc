package com.pelvivik.alldocument.pdfreader.mainfeature.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * A spinner that tells when its drop-down list has closed again (after a pick or a dismiss).
 */
public class CustomSpinner extends AppCompatSpinner {

    /** Called once the opened drop-down list is gone. */
    public interface OnSpinnerEventsListener {
        void onSpinnerClosed();
    }

    private OnSpinnerEventsListener listener;
    private boolean opened = false;

    public CustomSpinner(Context context) {
        super(context);
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSpinnerEventsListener(OnSpinnerEventsListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        opened = true;
        return super.performClick();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // The drop-down took the focus while open; getting it back means it has closed.
        if (opened && hasWindowFocus) {
            opened = false;
            if (listener != null) {
                listener.onSpinnerClosed();
            }
        }
    }
}
