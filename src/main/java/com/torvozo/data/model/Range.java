/*
 * Holds a named span given by a start index and an end index, and carries it between Android
 * components as a Parcelable. writeToParcel sends the values out, and the nested Creator brings
 * them back; the Creator must read the name, start and end in the same order they are written.
 * Equality and hashing use all three fields, and setters can change all three. A range changed
 * after it goes into a hash-based collection may then not be found there.
 */
package com.torvozo.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import org.bouncycastle.asn1.cms.a_2;
import org.jetbrains.annotations.NotNull;

public final class Range implements Parcelable
{
    @NotNull
    public static final Parcelable.Creator<Range> CREATOR = new Creator();

    @NotNull
    private String name;
    private int startIndex;
    private int endIndex;

    /**
     * The name is checked for null before it is assigned. The two indices are stored as given,
     * with no check that start is at most end or that either one is non-negative.
     */
    public Range(String name, int startIndex, int endIndex)
    {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    public final int getEndIndex()
    {
        return this.endIndex;
    }

    public final String getName()
    {
        return this.name;
    }

    public final int getStartIndex()
    {
        return this.startIndex;
    }

    public final void setEndIndex(int endIndex)
    {
        this.endIndex = endIndex;
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    public final void setName(String name)
    {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof Range))
        {
            return false;
        }
        Range range = (Range) obj;
        return Intrinsics.areEqual(this.name, range.name) && this.startIndex == range.startIndex && this.endIndex == range.endIndex;
    }

    public final void setStartIndex(int startIndex)
    {
        this.startIndex = startIndex;
    }

    @Override
    public final int hashCode()
    {
        // The hash combines the name, then startIndex, then endIndex, which are the same fields
        // that equals compares, so equal ranges give equal hashes.
        return Integer.hashCode(this.endIndex) + a_2.a(this.startIndex, this.name.hashCode() * 31, 31);
    }

    @Override
    public final String toString()
    {
        String name = this.name;
        int startIndex = this.startIndex;
        return com.google.android.gms.internal.mlkit_common.a_2.i(this.endIndex, ")", new StringBuilder("Range(name=").append(name).append(", startIndex=").append(startIndex).append(", endIndex="));
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeString(this.name);
        dest.writeInt(this.startIndex);
        dest.writeInt(this.endIndex);
    }

    public static final class Creator implements Parcelable.Creator
    {
        @Override
        public final Object createFromParcel(Parcel parcel)
        {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the first readInt gives startIndex and
            // the second gives endIndex, which matches writeToParcel. If the parcel yields a null
            // string, the constructor's name check rejects it.
            return new Range(parcel.readString(), parcel.readInt(), parcel.readInt());
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size)
        {
            return new Range[size];
        }
    }
}
