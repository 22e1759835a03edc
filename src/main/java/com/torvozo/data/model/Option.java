/*
 * Describes one menu-style action entry: an icon, a name id, an action Type and two more icon ids.
 * None of these can change after construction. The six-argument constructor fills icon1 with 0 and
 * picks icon2 from a bitmask before calling the five-argument one. Equality and hashing cover all
 * five fields. writeToParcel writes the fields in constructor order, with the Type written by
 * name, and Creator reads them back through the five-argument constructor in that same order.
 */
package com.torvozo.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.supportv1.v7.widget.L0_2;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class Option implements Parcelable {

    @NotNull
    public static final Parcelable.Creator<Option> CREATOR = new Option.Creator();

    private final int icon;
    private final int icon1;
    private final int icon2;
    private final int name;

    @NotNull
    private final Type type;

    public Option(int icon, int name, Type type, int icon1, int icon2) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.icon = icon;
        this.name = name;
        this.type = type;
        this.icon1 = icon1;
        this.icon2 = icon2;
    }

    // icon1 is always 0; icon2 falls back to 0 when bit 0x10 of the mask is set.
    public Option(int icon, int name, Type type, int icon2, int mask, int marker) {
        // Example: mask 0x10 gives icon2 = 0, while mask 0 keeps the icon2 passed in. No other bit
        // of mask is tested here.
        this(icon, name, type, 0, (mask & 0x10) != 0 ? 0 : icon2);
    }

    public final int getIcon() {
        return this.icon;
    }

    public final int getIcon1() {
        return this.icon1;
    }

    public final int getIcon2() {
        return this.icon2;
    }

    public final int getName() {
        return this.name;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final Type getType() {
        return this.type;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Option)) return false;

        Option option = (Option) other;
        if (this.icon != option.icon) return false;
        if (this.name != option.name) return false;
        // The Type constant is compared by identity. The ints are compared directly.
        if (this.type != option.type) return false;
        if (this.icon1 != option.icon1) return false;
        if (this.icon2 != option.icon2) return false;

        return true;
    }

    public final int hashCode() {
        // Combines the fields in the order icon, name, type, icon1, icon2 with a multiplier of 31,
        // matching the fields equals compares.
        return Integer.hashCode(this.icon2) + org.bouncycastle.asn1.cms.a_2.a(this.icon1, (this.type.hashCode() + org.bouncycastle.asn1.cms.a_2.a(this.name, Integer.hashCode(this.icon) * 31, 31)) * 31, 31);
    }

    public final String toString() {
        int icon = this.icon;
        int name = this.name;
        Type type = this.type;
        int icon1 = this.icon1;
        int icon2 = this.icon2;
        StringBuilder sb = L0_2.s(icon, name, "Option(icon=", ", name=", ", type=");
        sb.append(type);
        sb.append(", icon1=");
        sb.append(icon1);
        sb.append(", icon2=");
        sb.append(icon2);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "dest");
        out.writeInt(this.icon);
        out.writeInt(this.name);
        // The Type is written by constant name, so renaming a constant makes valueOf throw
        // IllegalArgumentException when an older parcel is read.
        out.writeString(this.type.name());
        out.writeInt(this.icon1);
        out.writeInt(this.icon2);
    }

    /**
     * The action an Option stands for. Creator restores it from the parcel by name.
     */
    public static enum Type {
        MERGE_FILE,
        SPLIT_FILE,
        CONVERT_FILE,
        PRINT,
        SHARE_DOCUMENT,
        RENAME,
        INFORMATION,
        DELETE;

        @NotNull
        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        @NotNull
        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The arguments are read as icon, name, type, icon1, icon2, which is both the write
            // order and the parameter order of the five-argument constructor.
            return new Option(parcel.readInt(), parcel.readInt(), Type.valueOf(parcel.readString()), parcel.readInt(),
                    parcel.readInt());
        }

        @Override
        public final Object[] newArray(int size) {
            return new Option[size];
        }
    }
}
