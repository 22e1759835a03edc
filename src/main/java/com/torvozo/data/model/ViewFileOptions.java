/*
 * Holds six on/off viewing settings and passes them between Android components as a Parcelable.
 * The no-argument constructor supplies defaults, and copy makes a separate instance with the same
 * flags. Every flag has a setter, so a copy can be changed without touching the original. Each
 * flag is written as a single int, 1 or 0, in a fixed order, and the nested Creator reads six ints
 * back in that order. Equality and hashing cover all six flags.
 */
package com.torvozo.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ViewFileOptions implements Parcelable
{
    @NotNull
    public static final Parcelable.Creator<ViewFileOptions> CREATOR = new Creator();
    private boolean inPortrait;
    private boolean isContinuePage;
    private boolean isKeepScreen;
    private boolean isNightMode;
    private boolean isOpenSlide;
    private boolean isViewVertical;

    /**
     * The defaults are isContinuePage true, isViewVertical true, isKeepScreen false, isNightMode
     * false, isOpenSlide false and inPortrait true.
     */
    public ViewFileOptions()
    {
        this(true, true, false, false, false, true);
    }

    /**
     * The parameter order here matches the order writeToParcel uses and the order createFromParcel
     * passes the values in. Adding or moving a flag means updating all three together.
     */
    public ViewFileOptions(boolean isContinuePage, boolean isViewVertical, boolean isKeepScreen, boolean isNightMode, boolean isOpenSlide, boolean inPortrait)
    {
        this.isContinuePage = isContinuePage;
        this.isViewVertical = isViewVertical;
        this.isKeepScreen = isKeepScreen;
        this.isNightMode = isNightMode;
        this.isOpenSlide = isOpenSlide;
        this.inPortrait = inPortrait;
    }

    public static ViewFileOptions copy(ViewFileOptions viewFileOptions)
    {
        // Every field is a primitive boolean, so the new instance shares no state with the
        // argument. The argument must be non-null, because its fields are read directly.
        return new ViewFileOptions(viewFileOptions.isContinuePage, viewFileOptions.isViewVertical, viewFileOptions.isKeepScreen, viewFileOptions.isNightMode, viewFileOptions.isOpenSlide, viewFileOptions.inPortrait);
    }

    public final boolean getInPortrait()
    {
        return this.inPortrait;
    }

    public final boolean isContinuePage()
    {
        return this.isContinuePage;
    }

    public final boolean isKeepScreen()
    {
        return this.isKeepScreen;
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    public final boolean isNightMode()
    {
        return this.isNightMode;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof ViewFileOptions))
        {
            return false;
        }
        ViewFileOptions viewFileOptions = (ViewFileOptions) obj;
        return this.isContinuePage == viewFileOptions.isContinuePage && this.isViewVertical == viewFileOptions.isViewVertical && this.isKeepScreen == viewFileOptions.isKeepScreen && this.isNightMode == viewFileOptions.isNightMode && this.isOpenSlide == viewFileOptions.isOpenSlide && this.inPortrait == viewFileOptions.inPortrait;
    }

    public final boolean isOpenSlide()
    {
        return this.isOpenSlide;
    }

    public final boolean isViewVertical()
    {
        return this.isViewVertical;
    }

    public final void setContinuePage(boolean isContinuePage)
    {
        this.isContinuePage = isContinuePage;
    }

    @Override
    public final int hashCode()
    {
        // Folds the flags in constructor order, multiplying the running value by 31 before adding
        // each next flag. Boolean.hashCode gives 1231 for true and 1237 for false. For example,
        // with the first two flags both true, the first two steps give 1231 * 31 + 1231 = 39392.
        return Boolean.hashCode(this.inPortrait) + ((Boolean.hashCode(this.isOpenSlide) + ((Boolean.hashCode(this.isNightMode) + ((Boolean.hashCode(this.isKeepScreen) + ((Boolean.hashCode(this.isViewVertical) + (Boolean.hashCode(this.isContinuePage) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    public final void setInPortrait(boolean inPortrait)
    {
        this.inPortrait = inPortrait;
    }

    public final void setKeepScreen(boolean isKeepScreen)
    {
        this.isKeepScreen = isKeepScreen;
    }

    public final void setNightMode(boolean isNightMode)
    {
        this.isNightMode = isNightMode;
    }

    public final void setOpenSlide(boolean isOpenSlide)
    {
        this.isOpenSlide = isOpenSlide;
    }

    public final void setViewVertical(boolean isViewVertical)
    {
        this.isViewVertical = isViewVertical;
    }

    @Override
    public final String toString()
    {
        boolean isContinuePage = this.isContinuePage;
        boolean isViewVertical = this.isViewVertical;
        boolean isKeepScreen = this.isKeepScreen;
        boolean isNightMode = this.isNightMode;
        boolean isOpenSlide = this.isOpenSlide;
        boolean inPortrait = this.inPortrait;
        StringBuilder sb = new StringBuilder("ViewFileOptions(isContinuePage=");
        sb.append(isContinuePage);
        sb.append(", isViewVertical=");
        sb.append(isViewVertical);
        sb.append(", isKeepScreen=");
        sb.append(isKeepScreen);
        sb.append(", isNightMode=");
        sb.append(isNightMode);
        sb.append(", isOpenSlide=");
        sb.append(isOpenSlide);
        sb.append(", inPortrait=");
        sb.append(inPortrait);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // The flags are written in constructor order. Any reordering here must be matched in
        // createFromParcel, or the flags will swap places on the way back.
        dest.writeInt(this.isContinuePage ? 1 : 0);
        dest.writeInt(this.isViewVertical ? 1 : 0);
        dest.writeInt(this.isKeepScreen ? 1 : 0);
        dest.writeInt(this.isNightMode ? 1 : 0);
        dest.writeInt(this.isOpenSlide ? 1 : 0);
        dest.writeInt(this.inPortrait ? 1 : 0);
    }

    public static final class Creator implements Parcelable.Creator
    {
        @Override
        public final Object createFromParcel(Parcel parcel)
        {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            boolean isContinuePage = parcel.readInt() != 0;
            // Java evaluates arguments left to right, so each readInt lands on the parameter in
            // the position it was written from. Any nonzero int reads as true.
            return new ViewFileOptions(isContinuePage, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size)
        {
            return new ViewFileOptions[size];
        }
    }
}
