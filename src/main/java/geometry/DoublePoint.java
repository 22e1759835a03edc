/*
 * A mutable point kept in two public double fields; the getters return them and setLocation
 * overwrites both together.
 */
package geometry;

/**
 * Stores a point as two doubles.
 */
public final class DoublePoint extends Point2 {
    public double posX;
    public double posY;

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
        posX = x;
        posY = y;
    }

    public DoublePoint() {
    }
}
