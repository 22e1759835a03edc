/*
 * Wheel adapter over an object array that shows elements as text like the plain array adapter, but
 * draws any entry whose text ends in "(red)" in red with that marker removed.
 */
package app.ui.wheel;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public final class ColorArrayWheelAdapter extends AbstractWheelAdapter {

    public final Object[] items;

    public ColorArrayWheelAdapter(Context context, Object[] objArr) {
        super(context, 0);
        this.items = objArr;
    }

    @Override // app.ui.wheel.AbstractWheelAdapter
    public final void styleTextView(TextView textView) {
        // The base styling runs first, so the red color set below replaces the default textColor
        // rather than being overwritten by it.
        super.styleTextView(textView);
        String charSequence = textView.getText().toString();
        // The check reads the text that getItem has just set, because getItem calls styleTextView
        // after setText.
        if (charSequence.endsWith("(red)")) {
            // replace removes every occurrence of the marker and keeps surrounding spaces. For
            // example, "Sunday (red)" becomes "Sunday " with its trailing space.
            textView.setText(charSequence.replace("(red)", ""));
            textView.setTextColor(Color.parseColor("#ff0000"));
            }
    }

    @Override // app.ui.wheel.AbstractWheelAdapter
    public final CharSequence getItemText(int index) {
        if (index >= 0) {
            Object[] objArr = this.items;
            if (index < objArr.length) {
                Object obj = objArr[index];
                return obj instanceof CharSequence ? (CharSequence) obj : obj.toString();
            }
            }
        return null;
    }

    @Override // app.ui.wheel.WheelAdapter
    public final int getItemsCount() {
        return this.items.length;
    }
}
