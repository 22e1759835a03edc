/*
 * Describes one entry in a split listing: an icon value, a name, a size, a list of Image objects
 * and a selection flag. It passes these between Android components as a Parcelable. writeToParcel
 * flattens the images as a count followed by each Image's own parcel data, and the nested Creator
 * rebuilds them through Image.CREATOR in the same order. Of the fields, only the selection flag
 * has a setter. Equality and hashing include that flag, so toggling the selection changes whether
 * two entries compare equal.
 */
package com.torvozo.data.model;

import util.StringUtils;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

import org.bouncycastle.asn1.cms.a_2;
import org.jetbrains.annotations.NotNull;

public final class SplitPdfFile implements Parcelable
{
    @NotNull
    public static final Parcelable.Creator<SplitPdfFile> CREATOR = new Creator();
    private final int icon;

    @NotNull
    private final ArrayList<Image> images;

    @NotNull
    private final String name;
    private boolean isSelected;
    private int size;

    public SplitPdfFile(int icon, String name, int size, ArrayList<Image> images, boolean isSelected)
    {
        Intrinsics.checkNotNullParameter(name, "name");
        this.icon = icon;
        this.name = name;
        this.size = size;
        // The list is stored as it is passed in, so the caller and this object hold the same list,
        // and getImages hands out that same list.
        this.images = images;
        this.isSelected = isSelected;
    }

    public final int getIcon()
    {
        return this.icon;
    }

    public final ArrayList getImages()
    {
        return this.images;
    }

    public final String getName()
    {
        return this.name;
    }

    public final boolean isSelected()
    {
        return this.isSelected;
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    public final void setSelected(boolean isSelected)
    {
        this.isSelected = isSelected;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof SplitPdfFile))
        {
            return false;
        }
        SplitPdfFile splitPdfFile = (SplitPdfFile) obj;
        return this.icon == splitPdfFile.icon && Intrinsics.areEqual(this.name, splitPdfFile.name) && this.size == splitPdfFile.size && Intrinsics.areEqual(this.images, splitPdfFile.images) && this.isSelected == splitPdfFile.isSelected;
    }

    @Override
    public final int hashCode()
    {
        return Boolean.hashCode(this.isSelected) + ((this.images.hashCode() + a_2.a(this.size, StringUtils.combineHash(Integer.hashCode(this.icon) * 31, 31, this.name), 31)) * 31);
    }

    @Override
    public final String toString()
    {
        int icon = this.icon;
        String name = this.name;
        int size = this.size;
        ArrayList<Image> images = this.images;
        boolean isSelected = this.isSelected;
        StringBuilder sb = new StringBuilder("SplitPdfFile(icon=");
        sb.append(icon);
        sb.append(", name=");
        sb.append(name);
        sb.append(", size=");
        sb.append(size);
        sb.append(", images=");
        sb.append(images);
        sb.append(", isSelected=");
        sb.append(isSelected);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeInt(this.icon);
        dest.writeString(this.name);
        dest.writeInt(this.size);
        // The count goes first so the reader knows how many Image records follow. An empty list
        // writes 0 and nothing more for the images.
        dest.writeInt(this.images.size());
        Iterator it = this.images.iterator();
        while (it.hasNext())
        {
            ((Image) it.next()).writeToParcel(dest, flags);
        }
        // The flag is written as 1 or 0, and createFromParcel reads any nonzero value back as
        // true.
        dest.writeInt(this.isSelected ? 1 : 0);
    }

    public static final class Creator implements Parcelable.Creator
    {
        @Override
        public final Object createFromParcel(Parcel parcel)
        {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int icon = parcel.readInt();
            String name = parcel.readString();
            int size = parcel.readInt();
            int count = parcel.readInt();
            // The list is sized up front for count entries. With a count of 0 the loop body never
            // runs, and the list stays empty.
            ArrayList images = new ArrayList(count);
            for (int index = 0; index != count; index++)
            {
                images.add(Image.CREATOR.createFromParcel(parcel));
            }
            // The flag is read last, after all the images, to match the write order. Reading it
            // any earlier would take part of an image's data as the flag.
            return new SplitPdfFile(icon, name, size, images, parcel.readInt() != 0);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size)
        {
            return new SplitPdfFile[size];
        }
    }

    public SplitPdfFile(String name)
    {
        // Builds a new entry with a fixed icon value, a size of 0, a new empty list, and the flag
        // set to not selected.
        this(2131231223, name, 0, new ArrayList(), false);
    }
}
