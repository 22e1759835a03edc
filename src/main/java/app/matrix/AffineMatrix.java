/*
 * Holds a 2D affine transform as six doubles that map a point (x, y) to (scaleX*x + shearX*y +
 * transX, shearY*x + scaleY*y + transY). Factories build pure translations and scales, and
 * concatenate multiplies another transform into this one in place, which is how scale works.
 * Results are read out through getValues, toAndroidMatrix, mapPoint and mapPoints. The transient
 * type field is a tag: 0 for identity, 1 for a translation, -1 for anything else. equals and
 * hashCode ignore it, and it is not serialized.
 */
package app.matrix;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.supportv1.v7.widget.L0_2;

import java.io.Serializable;

public final class AffineMatrix implements Cloneable, Serializable {

    public transient int type;

    public double scaleX;
    public double shearY;
    public double shearX;
    public double scaleY;
    public double transX;
    public double transY;

    /**
     * Starts as the identity transform, tagged type 0.
     */
    public AffineMatrix() {
        this.type = 0;
        this.scaleY = 1.0d;
        this.scaleX = 1.0d;
        this.transY = 0.0d;
        this.transX = 0.0d;
        this.shearX = 0.0d;
        this.shearY = 0.0d;
    }

    /**
     * Arguments are stored in the order getValues writes them (scaleX, shearY, shearX, scaleY,
     * transX, transY), whatever the parameter names say. The tag is set to -1 even when the values
     * form an identity.
     */
    public AffineMatrix(float m00, float m11, float m02, float m12, float m01, float m10) {
        this.type = -1;
        this.scaleX = m00;
        this.shearY = m11;
        this.shearX = m02;
        this.scaleY = m12;
        this.transX = m01;
        this.transY = m10;
    }

    /**
     * Copies the type tag as well as all six components.
     */
    public AffineMatrix(AffineMatrix Tx) {
        this.type = Tx.type;
        this.scaleX = Tx.scaleX;
        this.shearY = Tx.shearY;
        this.shearX = Tx.shearX;
        this.scaleY = Tx.scaleY;
        this.transX = Tx.transX;
        this.transY = Tx.transY;
    }

    // Leaves every component at zero.
    public AffineMatrix(int i) {
    }

    /**
     * Tagged 0 only when both offsets are exactly zero, otherwise 1.
     */
    public static AffineMatrix ofTranslation(double tx, double ty) {
        AffineMatrix affineMatrix = new AffineMatrix();
        affineMatrix.scaleY = 1.0d;
        affineMatrix.scaleX = 1.0d;
        affineMatrix.shearY = 0.0d;
        affineMatrix.shearX = 0.0d;
        affineMatrix.transX = tx;
        affineMatrix.transY = ty;
        if (tx == 0.0d && ty == 0.0d) {
            affineMatrix.type = 0;
            return affineMatrix;
        }
        affineMatrix.type = 1;
        return affineMatrix;
    }

    /**
     * A scale of (1, 1) is tagged 0 as identity. Every other scale gets -1, since there is no
     * separate scale tag.
     */
    public static AffineMatrix ofScale(double sx, double sy) {
        AffineMatrix affineMatrix = new AffineMatrix();
        affineMatrix.scaleX = sx;
        affineMatrix.scaleY = sy;
        affineMatrix.transY = 0.0d;
        affineMatrix.transX = 0.0d;
        affineMatrix.shearX = 0.0d;
        affineMatrix.shearY = 0.0d;
        if (sx == 1.0d && sy == 1.0d) {
            affineMatrix.type = 0;
            return affineMatrix;
        }
        affineMatrix.type = -1;
        return affineMatrix;
    }

    /**
     * Replaces this with this × Tx, so Tx is applied to a point first and this second. Example:
     * this = translation (10, 0) and Tx = scale (2, 2) gives scaleX 2 and transX 10, so (1, 0)
     * maps to (12, 0). All six results are computed into locals before any field is written, so Tx
     * may be this itself.
     */
    public final void concatenate(AffineMatrix Tx) {
        double m000 = Tx.scaleX;
        double m001 = this.scaleX;
        double m010 = Tx.shearY;
        double m011 = this.shearX;
        double m100 = Tx.shearX;
        double m101 = this.shearY;
        double m110 = Tx.scaleY;
        double m111 = this.scaleY;
        double m02 = (m100 * m001) + (m110 * m011);
        double m12 = (Tx.transY * m011) + (Tx.transX * m001) + this.transX;
        double m13 = (Tx.transY * m111) + (Tx.transX * m101) + this.transY;
        double m002 = (m010 * m011) + (m000 * m001);
        double m102 = (m010 * m111) + (m000 * m101);
        double m112 = (m111 * m110) + (m101 * m100);
        // The tag is always -1 after a product, even when the result happens to be the identity.
        this.type = -1;
        this.scaleX = m002;
        this.shearY = m102;
        this.shearX = m02;
        this.scaleY = m112;
        this.transX = m12;
        this.transY = m13;
    }


    /**
     * The scale runs before the existing transform; translation (10, 0) then scale(2, 2) maps (1,
     * 0) to (12, 0), not (22, 0).
     */
    public final void scale(double sx, double sy) {
        concatenate(ofScale(sx, sy));
    }

    /**
     * A four-element array gets only the linear part; a six-element array also gets transX and
     * transY.
     */
    public final void getValues(double[] matrix) {
        matrix[0] = this.scaleX;
        matrix[1] = this.shearY;
        matrix[2] = this.shearX;
        matrix[3] = this.scaleY;
        if (matrix.length > 4) {
            matrix[4] = this.transX;
            matrix[5] = this.transY;
        }
    }


    /**
     * Field-by-field copy through Object.clone, type tag included. The catch cannot trigger
     * because the class implements Cloneable.
     */
    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError();
        }
    }

    /**
     * Compares the six components with ==, so the type tag plays no part. 0.0 and -0.0 count as
     * equal, and any NaN component makes the matrix unequal even to an equal-valued copy.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AffineMatrix)) {
            return false;
        }
        AffineMatrix affineMatrix = (AffineMatrix) obj;
        return this.scaleX == affineMatrix.scaleX && this.shearX == affineMatrix.shearX && this.transX == affineMatrix.transX && this.shearY == affineMatrix.shearY && this.scaleY == affineMatrix.scaleY && this.transY == affineMatrix.transY;
    }

    @Override
    public final int hashCode() {
        // Adding 0.0 turns -0.0 into 0.0, so matrices that equals treats as equal also hash alike.
        // The 64-bit accumulator is folded to 32 bits on return.
        long bits = Double.doubleToLongBits(this.scaleX + 0.0d);
        bits = bits * 31 + Double.doubleToLongBits(this.shearX + 0.0d);
        bits = bits * 31 + Double.doubleToLongBits(this.transX + 0.0d);
        bits = bits * 31 + Double.doubleToLongBits(this.shearY + 0.0d);
        bits = bits * 31 + Double.doubleToLongBits(this.scaleY + 0.0d);
        bits = bits * 31 + Double.doubleToLongBits(this.transY + 0.0d);
        return (int) (bits ^ (bits >>> 32));
    }

    /**
     * Android matrices are 3×3 row-major, so row 0 is scaleX, shearX, transX and row 1 is shearY,
     * scaleY, transY. The bottom row 0, 0, 1 keeps it affine. Each double is narrowed to float.
     */
    public final Matrix toAndroidMatrix() {
        Matrix matrix = new Matrix();
        float[] values = new float[9];

        values[0] = (float) this.scaleX;
        values[1] = (float) this.shearX;
        values[2] = (float) this.transX;
        values[3] = (float) this.shearY;
        values[4] = (float) this.scaleY;
        values[5] = (float) this.transY;
        values[6] = 0.0f;
        values[7] = 0.0f;
        values[8] = 1.0f;

        matrix.setValues(values);
        return matrix;
    }

    /**
     * Reads src into locals before writing, so src and dst may be the same PointF.
     */
    public final void mapPoint(PointF src, PointF dst) {
        double x = src.x;
        double y = src.y;
        double newX = (this.scaleX * x) + (this.shearX * y) + this.transX;
        double newY = (x * this.shearY) + (y * this.scaleY) + this.transY;
        dst.set((float) newX, (float) newY);
    }


    /**
     * The counter starts at 1, so the body runs once. It maps only the single point in src[0..1]
     * into dst[0..1], whatever the array lengths are beyond those first two slots.
     */
    public final void mapPoints(float[] src, float[] dst) {
        int srcIndex = 0;
        int dstIndex = 0;
        int i = 1;
        do {
            i--;
            if (i >= 0) {
                double x = src[srcIndex];
                double y = src[srcIndex + 1];
                double newX = (y * this.shearX) + (this.scaleX * x) + this.transX;
                double newY = (x * this.shearY) + (y * this.scaleY) + this.transY;
                dst[dstIndex] = (float) newX;
                dst[dstIndex + 1] = (float) newY;
                srcIndex += 2;
                dstIndex += 2;
            } else {
                return;
            }
        } while (i >= 0);
    }

    /**
     * After what L0_2.w adds, rows appear in the same order as toAndroidMatrix, e.g. "[[1.0, 0.0,
     * 5.0], [0.0, 1.0, 0.0]]" for a translation by (5, 0).
     */
    @Override
    public String toString() {
        Class<AffineMatrix> c = AffineMatrix.class;
        StringBuilder builder = new StringBuilder();
        L0_2.w(c, builder, "[[");
        return builder.append(this.scaleX).append(", ").append(this.shearX).append(", ").append(this.transX)
                .append("], [").append(this.shearY).append(", ").append(this.scaleY).append(", ")
                .append(this.transY).append("]]").toString();
    }
}
