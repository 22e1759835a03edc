/*
 * Records a date string together with a count, and passes the pair between Android components as a
 * Parcelable. The count can be changed through its setter. Equality and hashing use both fields,
 * so an instance changed while stored in a hash-based collection may no longer be found there.
 */
package com.torvozo.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class UserReward implements Parcelable
{
    @NotNull
    public static final Parcelable.Creator<UserReward> CREATOR = new Creator();
    private int countUsingReward;

    @NotNull
    private String currentDate;

    /**
     * The date must be non-null and is checked first. The count is stored as given, including zero
     * or negative values.
     */
    public UserReward(String currentDate, int countUsingReward)
    {
        Intrinsics.checkNotNullParameter(currentDate, "currentDate");
        this.currentDate = currentDate;
        this.countUsingReward = countUsingReward;
    }

    public final int getCountUsingReward()
    {
        return this.countUsingReward;
    }

    public final String getCurrentDate()
    {
        return this.currentDate;
    }

    public final void setCountUsingReward(int countUsingReward)
    {
        this.countUsingReward = countUsingReward;
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof UserReward))
        {
            return false;
        }
        UserReward userReward = (UserReward) obj;
        return Intrinsics.areEqual(this.currentDate, userReward.currentDate) && this.countUsingReward == userReward.countUsingReward;
    }

    @Override
    public final int hashCode()
    {
        // The date's hash is multiplied by 31 and the count's hash is added. For a count of 2,
        // Integer.hashCode gives 2, so the result is 31 times the date's hash plus 2.
        return Integer.hashCode(this.countUsingReward) + (this.currentDate.hashCode() * 31);
    }

    @Override
    public final String toString()
    {
        String currentDate = this.currentDate;
        int countUsingReward = this.countUsingReward;
        StringBuilder sb = new StringBuilder("UserReward(currentDate=");
        sb.append(currentDate);
        sb.append(", countUsingReward=");
        sb.append(countUsingReward);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // The date is written before the count, and createFromParcel reads them in that same
        // order. If the string read back is null, the constructor's check rejects it.
        dest.writeString(this.currentDate);
        dest.writeInt(this.countUsingReward);
    }

    public static final class Creator implements Parcelable.Creator
    {
        @Override
        public final Object createFromParcel(Parcel parcel)
        {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new UserReward(parcel.readString(), parcel.readInt());
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size)
        {
            return new UserReward[size];
        }
    }
}
