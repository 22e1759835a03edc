/*
 * Carries a width and height that compare by value and move between Android components as a
 * Parcelable. writeToParcel writes width and then height, and the Creator reads them back in that
 * same order, so changing one side without the other would swap the two dimensions.
 */
package com.torvozo.data.model;

import util.StringUtils;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DimensionUtil implements Parcelable {
    @NotNull
    public static final Parcelable.Creator<DimensionUtil> CREATOR = new DimensionUtil.Creator();

    private int width;
    private int height;

    public DimensionUtil(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getWidth() {
        return this.width;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DimensionUtil)) {
            return false;
        }
        DimensionUtil dimensionUtil = (DimensionUtil) obj;
        if (this.width != dimensionUtil.width) {
            return false;
        }
        return this.height == dimensionUtil.height;
    }

    @Override
    public final int hashCode() {
        // Equals 31 * width + height, because Integer.hashCode returns the value itself; width 2
        // and height 3 give 65.
        return Integer.hashCode(this.height) + ((Integer.hashCode(this.width) + 0) * 31);
    }

    @Override
    public final String toString() {
        return StringUtils.concatIntPair(this.width, this.height, "DimensionUtil(width=", ", height=", ")");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Throws before anything is written if parcel is null.
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
    }

    public static final class Creator implements Parcelable.Creator<DimensionUtil> {
        @Override
        public final DimensionUtil createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the first readInt becomes width and the
            // second becomes height.
            return new DimensionUtil(parcel.readInt(), parcel.readInt());
        }

        @Override
        public final DimensionUtil[] newArray(int size) {
            return new DimensionUtil[size];
        }
    }
}
