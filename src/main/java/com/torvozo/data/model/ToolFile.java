/*
 * Describes one tool entry: an icon value, a name value, the ToolConvert kind and an optional
 * second icon, and passes it between Android components as a Parcelable. All the fields are final,
 * so equality and hashing stay fixed once an entry is built. The parcel holds the icon, the name
 * and the kind's constant name. It then holds a presence flag for the second icon, followed by the
 * icon's value only when it is present, and the nested Creator reads them back in that order.
 */
package com.torvozo.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.supportv1.v7.widget.L0_2;

import kotlin.jvm.internal.Intrinsics;

import org.bouncycastle.asn1.cms.a_2;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ToolFile implements Parcelable
{
    @NotNull
    public static final Parcelable.Creator<ToolFile> CREATOR = new Creator();
    private final int icon;

    @Nullable
    private final Integer icon2;
    private final int name;

    @NotNull
    private final ToolConvert type;

    public ToolFile(int icon, int name, ToolConvert type, Integer icon2)
    {
        Intrinsics.checkNotNullParameter(type, "type");
        this.icon = icon;
        this.name = name;
        this.type = type;
        this.icon2 = icon2;
    }

    public final int getIcon()
    {
        return this.icon;
    }

    public final int getName()
    {
        return this.name;
    }

    public final ToolConvert getType()
    {
        return this.type;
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
        if (!(obj instanceof ToolFile))
        {
            return false;
        }
        ToolFile toolFile = (ToolFile) obj;
        return this.icon == toolFile.icon && this.name == toolFile.name && this.type == toolFile.type && Intrinsics.areEqual(this.icon2, toolFile.icon2);
    }

    @Override
    public final int hashCode()
    {
        int hashCode = (this.type.hashCode() + a_2.a(this.name, Integer.hashCode(this.icon) * 31, 31)) * 31;
        Integer icon2 = this.icon2;
        // A null second icon adds 0 to the hash. A second icon of 0 also adds 0, so the two cases
        // share a hash, but equals still tells them apart.
        return hashCode + (icon2 == null ? 0 : icon2.hashCode());
    }

    @Override
    public final String toString()
    {
        int icon = this.icon;
        int name = this.name;
        ToolConvert type = this.type;
        Integer icon2 = this.icon2;
        StringBuilder s = L0_2.s(icon, name, "ToolFile(icon=", ", name=", ", type=");
        s.append(type);
        s.append(", icon2=");
        s.append(icon2);
        s.append(")");
        return s.toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeInt(this.icon);
        dest.writeInt(this.name);
        // The kind is written with name() and read back with valueOf, so it does not depend on the
        // constants' ordinal positions. A name with no matching constant makes valueOf throw
        // IllegalArgumentException.
        dest.writeString(this.type.name());
        Integer icon2 = this.icon2;
        // For example, an icon2 of null writes a single 0, while an icon2 of 7 writes 1 and then
        // 7.
        if (icon2 == null)
        {
            dest.writeInt(0);
            return;
        }
        dest.writeInt(1);
        dest.writeInt(icon2.intValue());
    }

    public static final class Creator implements Parcelable.Creator
    {
        @Override
        public final Object createFromParcel(Parcel parcel)
        {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int icon = parcel.readInt();
            int name = parcel.readInt();
            // The presence int is read before the optional value. The conditional reads a second
            // int only when the flag is nonzero, which mirrors the two write paths.
            return new ToolFile(icon, name, ToolConvert.valueOf(parcel.readString()), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()));
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size)
        {
            return new ToolFile[size];
        }
    }
}
