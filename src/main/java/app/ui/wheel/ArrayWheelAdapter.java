/*
 * Wheel adapter over a fixed object array that shows each element as text, using the base class's
 * TextView handling.
 */
package app.ui.wheel;

import android.content.Context;

public final class ArrayWheelAdapter extends AbstractWheelAdapter {

    public Object[] items;

    public ArrayWheelAdapter(Context context, Object[] objArr) {
        super(context, 0);
        this.items = objArr;
    }

    @Override // app.ui.wheel.AbstractWheelAdapter
    public final CharSequence getItemText(int index) {
        // A CharSequence is returned as is and any other element goes through toString. An index
        // outside the array gives null, which getItem shows as empty text.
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
        // The count always matches the array's current length.
        return this.items.length;
    }
}
