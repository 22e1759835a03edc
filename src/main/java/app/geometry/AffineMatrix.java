/*
 * Holds a 2D affine transform as a 3x3 matrix stored row by row in nine floats, laid out like a
 * PDF matrix: a, b in entries 0 and 1, c, d in 3 and 4, translation e, f in 6 and 7, with 2 and 5
 * at 0 and 8 at 1. Points are row vectors, so x' = a·x + c·y + e and y' = b·x + d·y + f. Matrices
 * come from factories, PDF arrays or an AffineTransform, combine through multiply, and convert
 * back with toAffineTransform.
 */
package app.geometry;

import android.graphics.PointF;
import android.supportv1.v7.widget.L0_2;

import java.util.Arrays;

import com.tom_roush.harmony.awt.geom.AffineTransform;
import com.tom_roush.pdfbox.cos.COSArray;
import com.tom_roush.pdfbox.cos.COSNumber;
import com.tom_roush.pdfbox.cos.COSBase;

public final class AffineMatrix implements Cloneable {

    /**
     * Stored as given by the float[] constructor without copying; clone is what produces an
     * independent array.
     */
    public float[] values;

    public AffineMatrix() {
        this.values = new float[]{1.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 1.0f};
    }

    public AffineMatrix(float[] values) {
        this.values = values;
    }

    /**
     * Reads a PDF-style array [a b c d e f] into indices 0, 1, 3, 4, 6, 7. The first six entries
     * must all be COSNumber, or the cast throws; fromPdf checks this first.
     */
    public AffineMatrix(COSArray array) {
        float[] result = new float[9];
        this.values = result;
        result[0] = ((COSNumber) array.getObject(0)).floatValue();
        this.values[1] = ((COSNumber) array.getObject(1)).floatValue();
        this.values[3] = ((COSNumber) array.getObject(2)).floatValue();
        this.values[4] = ((COSNumber) array.getObject(3)).floatValue();
        this.values[6] = ((COSNumber) array.getObject(4)).floatValue();
        this.values[7] = ((COSNumber) array.getObject(5)).floatValue();
        this.values[8] = 1.0f;
    }

    public AffineMatrix(float a, float b, float c, float d, float e, float f) {
        float[] result = new float[9];
        this.values = result;
        result[0] = a;
        result[1] = b;
        result[3] = c;
        result[4] = d;
        result[6] = e;
        result[7] = f;
        result[8] = 1.0f;
    }

    public AffineMatrix(AffineTransform affineTransform) {
        float[] result = new float[9];
        this.values = result;
        result[0] = (float) affineTransform.getScaleX();
        this.values[1] = (float) affineTransform.getShearY();
        this.values[3] = (float) affineTransform.getShearX();
        this.values[4] = (float) affineTransform.getScaleY();
        this.values[6] = (float) affineTransform.getTranslateX();
        this.values[7] = (float) affineTransform.getTranslateY();
        this.values[8] = 1.0f;
    }

    /**
     * Returns identity instead of throwing when the object is not an array, has fewer than six
     * entries, or any of the first six is not a number; entries past the sixth are ignored.
     */
    public static AffineMatrix fromPdf(COSBase pdfObject) {
        if (!(pdfObject instanceof COSArray)) {
            return new AffineMatrix();
        }
        COSArray array = (COSArray) pdfObject;
        if (array.size() < 6) {
            return new AffineMatrix();
        }
        for (int i = 0; i < 6; i++) {
            if (!(array.getObject(i) instanceof COSNumber)) {
                return new AffineMatrix();
            }
        }
        return new AffineMatrix(array);
    }

    /**
     * Rotation followed by translation: with radians π/2 and zero offsets, the point (1, 0) maps
     * to about (0, 1).
     */
    public static AffineMatrix rotate(double radians, float translateX, float translateY) {
        float cos = (float) Math.cos(radians);
        float sin = (float) Math.sin(radians);
        return new AffineMatrix(cos, sin, -sin, cos, translateX, translateY);
    }

    public static AffineMatrix scale(float scaleX, float scaleY) {
        return new AffineMatrix(scaleX, 0.0f, 0.0f, scaleY, 0.0f, 0.0f);
    }

    public static AffineMatrix translate(float translateX, float translateY) {
        return new AffineMatrix(1.0f, 0.0f, 0.0f, 1.0f, translateX, translateY);
    }

    /**
     * False for NaN and both infinities, since their absolute value never compares <= MAX_VALUE.
     */
    public static boolean isFinite(float value) {
        return Math.abs(value) <= Float.MAX_VALUE;
    }

    @Override
    public final AffineMatrix clone() {
        return new AffineMatrix((float[]) this.values.clone());
    }

    public final AffineTransform toAffineTransform() {
        return new AffineTransform(this.values[0], this.values[1], this.values[3], this.values[4], this.values[6], this.values[7]);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires the exact class and compares all nine entries, including the fixed third
        // column.
        if (AffineMatrix.class != obj.getClass()) {
            return false;
        }
        return Arrays.equals(this.values, ((AffineMatrix) obj).values);
    }

    /**
     * Length of the first row when it carries a shear term, else the raw a, which may be negative;
     * rotate(π/2, 0, 0) gives 1.
     */
    public final float getScaleX() {
        if (this.values[1] != 0.0f) {
            return (float) Math.sqrt(Math.pow(this.values[1], 2.0d) + Math.pow(this.values[0], 2.0d));
        }
        return this.values[0];
    }

    /**
     * Same rule on the second row: sqrt(c² + d²) when c is nonzero, else d.
     */
    public final float getScaleY() {
        if (this.values[3] != 0.0f) {
            return (float) Math.sqrt(Math.pow(this.values[4], 2.0d) + Math.pow(this.values[3], 2.0d));
        }
        return this.values[4];
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.values);
    }

    public final float getTranslateX() {
        return this.values[6];
    }

    public final float getTranslateY() {
        return this.values[7];
    }

    /**
     * Computes this × m2, which under row vectors applies this first and then m2; e.g.
     * translate(2, 3).multiply(scale(4, 5)) has translation (8, 15), so (1, 1) goes to (3, 4) and
     * then (12, 20).
     */
    public final AffineMatrix multiply(AffineMatrix m2) {
        return multiplyInto(m2, new AffineMatrix());
    }

    public final AffineMatrix multiplyInto(AffineMatrix matrix2, AffineMatrix affineMatrix) {
        float[] result;
        // A fresh array is used when the target is null or aliases an operand, so inputs are not
        // overwritten while still being read; otherwise the target's own array is filled in place.
        if (affineMatrix == null || affineMatrix == matrix2 || affineMatrix == this) {
            result = new float[9];
        } else {
            result = affineMatrix.values;
        }
        float[] left = this.values;
        float[] right = matrix2.values;
        result[0] = (left[1] * right[3]) + (left[0] * right[0]) + (left[2] * right[6]);
        result[1] = (left[0] * right[1]) + (left[1] * right[4]) + (left[2] * right[7]);
        result[2] = (left[0] * right[2]) + (left[1] * right[5]) + (left[2] * right[8]);
        result[3] = (left[4] * right[3]) + (left[3] * right[0]) + (left[5] * right[6]);
        result[4] = (left[4] * right[4]) + (left[3] * right[1]) + (left[5] * right[7]);
        result[5] = (left[4] * right[5]) + (left[3] * right[2]) + (left[5] * right[8]);
        result[6] = (left[7] * right[3]) + (left[6] * right[0]) + (left[8] * right[6]);
        result[7] = (left[7] * right[4]) + (left[6] * right[1]) + (left[8] * right[7]);
        result[8] = (left[7] * right[5]) + (left[6] * right[2]) + (left[8] * right[8]);
        // Overflow or NaN in any entry rejects the product; when a separate target was given, its
        // array is already overwritten by the time this throws.
        if (isFinite(result[0]) && isFinite(result[1]) && isFinite(result[2]) && isFinite(result[3]) && isFinite(result[4]) && isFinite(result[5]) && isFinite(result[6]) && isFinite(result[7]) && isFinite(result[8])) {
            if (affineMatrix == null) {
                return new AffineMatrix(result);
            }
            // When the target is this or m2, that operand now holds the product.
            affineMatrix.values = result;
            return affineMatrix;
        }
        throw new IllegalArgumentException("Multiplying two matrices produces illegal values");
    }

    public final PointF mapPoint(float x, float y) {
        float[] matrix = this.values;
        float translateX = matrix[6];
        float translateY = matrix[7];
        return new PointF(L0_2.a(y, matrix[3], x * matrix[0], translateX), L0_2.a(y, matrix[4], x * matrix[1], translateY));
    }

    @Override
    public final String toString() {
        // Prints only the six PDF entries, omitting the fixed third column.
        return "[" + this.values[0] + "," + this.values[1] + "," + this.values[3] + "," + this.values[4] + "," + this.values[6] + "," + this.values[7] + "]";
    }
}
