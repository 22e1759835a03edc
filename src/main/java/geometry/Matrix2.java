/*
 * 2D affine matrix of six doubles with a lazily computed type bitmask, point mapping, value
 * equality and cloning. A point (x, y) maps to (scaleX*x + shearX*y + translateX, shearY*x +
 * scaleY*y + translateY). The type field caches the bitmask, and -1 makes getType compute it from
 * the current elements. The field is transient and is reset to -1 after deserialization.
 */
package geometry;

import android.supportv1.v7.widget.L0_2;

import com.itextpdf.awt.geom.misc.HashCode;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public final class Matrix2 implements Cloneable, Serializable {
    public transient int type;
    public double scaleY;
    public double scaleX;
    public double translateY;
    public double translateX;
    public double shearX;
    public double shearY;

    public Matrix2() {
        type = 0;
        scaleX = scaleY = 1.0;
        translateX = translateY = shearX = shearY = 0.0;
    }

    public final int getType() {
        // -1 marks a type that still has to be computed
        if (type != -1) {
            return type;
        }
        // Bits by condition: 32 alone when the columns are not perpendicular; otherwise 1 for a
        // translation, 64 for a negative determinant, 4 for unequal column lengths or 2 for equal
        // lengths other than 1, then 8 or 16 from the zero and sign pattern; identity gives 0.
        int t = 0;
        double shearMagnitude = scaleX * shearX + scaleY * shearY;
        if (shearMagnitude != 0.0) {
            // columns are not perpendicular
            t |= 32;
            return t;
        }
        if (translateX != 0.0 || translateY != 0.0) {
            t |= 1;
        } else if (scaleX == 1.0 && scaleY == 1.0 && shearX == 0.0 && shearY == 0.0) {
            return 0;
        }
        // negative determinant
        if (scaleX * scaleY - shearX * shearY < 0.0) {
            t |= 0x40;
        }
        // Worked case: scaleX = scaleY = 2 with no shear or translation gives dot 0, determinant 4
        // and both norms 4, so only bit 2 is set and the result is 2.
        double norm0 = scaleX * scaleX + shearY * shearY;
        double norm1 = scaleY * scaleY + shearX * shearX;
        if (norm0 != norm1) {
            t |= 4;
        } else if (norm0 != 1.0) {
            t |= 2;
        }
        if ((scaleX == 0.0 && scaleY == 0.0) ||
            (shearY == 0.0 && shearX == 0.0 && (scaleX < 0 || scaleY < 0))) {
            t |= 8;
        } else if (shearX != 0.0 || shearY != 0.0) {
            t |= 0x10;
        }
        return t;
    }

    // transforms exactly four points from srcPts into dstPts
    public final void transformPoints(Point2[] srcPts, Point2[] dstPts) {
        int i = 0;
        int j = 0;
        int end = 4;
        // The loop runs four times whatever the array lengths, so both arrays need at least four
        // slots and the four source points must be non-null.
        while (--end >= 0) {
            Point2 src = srcPts[i++];
            double m00 = src.getX();
            double m01 = src.getY();
            Point2 dst = dstPts[j];
            // An empty destination slot gets a new point of the source's kind, and an existing
            // point is overwritten in place.
            if (dst == null) {
                if (src instanceof DoublePoint) {
                    dst = new DoublePoint();
                } else {
                    dst = new FloatPoint();
                }
            }
            // For example, scaleX 2, scaleY 3, translation (10, 20) and no shear take (1, 2) to
            // (12, 26).
            dst.setLocation(
                scaleX * m00 + shearX * m01 + translateX, 
                shearY * m00 + scaleY * m01 + translateY);
            dstPts[j++] = dst;
        }
    }

    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof Matrix2)) {
            return false;
        } else {
            Matrix2 m = (Matrix2) obj;
            // type is left out, so two matrices with the same six elements are equal whether or
            // not their type has been computed.
            return scaleX == m.scaleX && shearX == m.shearX && translateX == m.translateX && 
                   shearY == m.shearY && scaleY == m.scaleY && translateY == m.translateY;
        }
    }

    @Override
    public final int hashCode() {
        HashCode hash = new HashCode();
        hash.append(scaleX);
        hash.append(shearX);
        hash.append(translateX);
        hash.append(shearY);
        hash.append(scaleY);
        hash.append(translateY);
        return hash.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        L0_2.w(Matrix2.class, builder, "[[");
        return builder.append(scaleX).append(", ").append(shearX).append(", ").append(translateX).append("], [")
                .append(shearY).append(", ").append(scaleY).append(", ").append(translateY).append("]]").toString();
    }

    // leaves every element at zero
    public Matrix2(int i) {
        type = -1;
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // Since type is transient it arrives as 0, and setting -1 makes the next getType recompute
        // it from the restored elements.
        type = -1;
    }
}
