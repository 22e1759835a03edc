/*
 * Abstract 2D point read and written only through getX, getY and setLocation, which lets clone,
 * equals and hashCode work for any subclass.
 */
package geometry;

public abstract class Point2 implements Cloneable {
    public abstract double getX();

    public abstract double getY();

    public abstract void setLocation(double x, double y);

    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError();
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof Point2)) {
            return false;
        } else {
            Point2 p = (Point2) obj;
            // Compares through the getters, so points of different subclasses with the same double
            // coordinates are equal.
            return getX() == p.getX() && getY() == p.getY();
        }
    }

    @Override
    public final int hashCode() {
        long bits1 = Double.doubleToLongBits(getX());
        long bits2 = Double.doubleToLongBits(getY());
        // For example, (0, 0) has zero bits in both coordinates and hashes to 31 * 31 = 961.
        return 31 * (31 + (int) (bits1 ^ (bits1 >>> 32))) + (int) (bits2 ^ (bits2 >>> 32));
    }
}
