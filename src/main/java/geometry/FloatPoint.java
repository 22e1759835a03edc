/*
 * Point2 kept as two floats: the getters widen them to double, and setLocation narrows doubles
 * back to float, so precision is lost on the way in.
 */
package geometry;

import android.supportv1.v7.widget.L0_2;

public final class FloatPoint extends Point2 {
    public float posX;
    public float posY;

    public FloatPoint(float posX, float posY) {
        this.posX = posX;
        this.posY = posY;
    }

    @Override
    public final double getX() {
        return posX;
    }

    @Override
    public final double getY() {
        return posY;
    }

    @Override
    public final void setLocation(double x, double y) {
        // For example, setLocation(0.1, 0) stores 0.1f, and getX then returns 0.10000000149011612
        // rather than 0.1.
        posX = (float) x;
        posY = (float) y;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        L0_2.w(FloatPoint.class, builder, "[x=");
        return builder.append(this.posX).append(",y=").append(this.posY).append("]").toString();
    }

    public FloatPoint() {
    }
}
