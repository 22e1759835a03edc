/*
 * Holds mutable drawing settings: a color, an alpha, a stroke width and an eraser flag. Every
 * field has a getter and a setter. Equality and hashing are over all four values.
 */
package com.torvozo.data.model;

public final class PaintOptions {
    private int color;
    private float strokeWidth;
    private int alpha;
    private boolean isEraserOn;

    /**
     * The parameter order is color, alpha, strokeWidth, isEraserOn, which differs from the field
     * order. Callers passing values by position must follow the parameter order.
     */
    public PaintOptions(int color, int alpha, float strokeWidth, boolean isEraserOn) {
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.alpha = alpha;
        this.isEraserOn = isEraserOn;
    }

    public final int getAlpha() {
        return this.alpha;
    }

    public final int getColor() {
        return this.color;
    }

    public final float getStrokeWidth() {
        return this.strokeWidth;
    }

    public final boolean isEraserOn() {
        return this.isEraserOn;
    }

    public final void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PaintOptions)) return false;

        PaintOptions paintOptions = (PaintOptions) other;
        if (this.color != paintOptions.color) return false;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which agrees
        // with the Float.hashCode used in hashCode.
        if (Float.compare(this.strokeWidth, paintOptions.strokeWidth) != 0) return false;
        if (this.alpha != paintOptions.alpha) return false;
        if (this.isEraserOn != paintOptions.isEraserOn) return false;

        return true;
    }

    public final void setColor(int color) {
        this.color = color;
    }

    public final void setEraserOn(boolean isEraserOn) {
        this.isEraserOn = isEraserOn;
    }

    public final void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public final int hashCode() {
        int hashCode = Integer.hashCode(this.color) * 31;
        // Combines color, strokeWidth, alpha and then the eraser flag, with the flag adding 1231
        // or 1237. Changing any setter value changes the hash.
        return (this.isEraserOn ? 1231 : 1237) + org.bouncycastle.asn1.cms.a_2.a(this.alpha, (Float.hashCode(this.strokeWidth) + hashCode) * 31, 31);
    }

    public final String toString() {
        return "PaintOptions(color=" + this.color + ", strokeWidth=" + this.strokeWidth + ", alpha=" + this.alpha + ", isEraserOn=" + this.isEraserOn + ")";
    }
}
