/*
 * Holds the state of a list filter: a sort direction, a Type key and a search text. The
 * no-argument constructor gives the default state, and setters change each part in place. Equality
 * and hashing cover all three parts. For parcelling, writeToParcel writes the two enum constant
 * names and then the text, and Creator reads them back in that same order.
 */
package com.torvozo.data.model;

import L0.a_2;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class Filter implements Parcelable {

    @NotNull
    public static final Parcelable.Creator<Filter> CREATOR = new Filter.Creator();

    @NotNull
    private Sort sort;

    @NotNull
    private Type type;

    @NotNull
    private String textSearch;

    public Filter() {
        // The default filter is DES on TIME with an empty search text.
        this(Sort.DES, Type.TIME, "");
    }

    public Filter(Sort sort, Type type, String textSearch) {
        Intrinsics.checkNotNullParameter(sort, "sort");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(textSearch, "textSearch");
        this.sort = sort;
        this.type = type;
        this.textSearch = textSearch;
    }

    // Copy of the given filter with the search text cleared.
    public static Filter withoutTextSearch(Filter filter) {
        Sort sort = filter.sort;
        Type type = filter.type;
        Intrinsics.checkNotNullParameter(sort, "sort");
        Intrinsics.checkNotNullParameter(type, "type");
        // A new object is returned and the given filter is left as it was, so anyone holding it
        // keeps its search text.
        return new Filter(sort, type, "");
    }

    public final Sort getSort() {
        return sort;
    }

    public final String getTextSearch() {
        return textSearch;
    }

    public final Type getType() {
        return type;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final void setSort(Sort sort) {
        Intrinsics.checkNotNullParameter(sort, "<set-?>");
        this.sort = sort;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Filter)) return false;

        Filter filter = (Filter) other;
        // Enum constants are compared by identity and the text by value, so two filters with equal
        // text in different String instances are equal.
        if (this.sort != filter.sort) return false;
        if (this.type != filter.type) return false;
        if (!Intrinsics.areEqual(this.textSearch, filter.textSearch)) return false;

        return true;
    }

    public final void setTextSearch(String textSearch) {
        Intrinsics.checkNotNullParameter(textSearch, "<set-?>");
        this.textSearch = textSearch;
    }

    public final void setType(Type type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }

    @Override
    public final int hashCode() {
        // The fields are combined with a multiplier of 31 in the order sort, type, text, which are
        // the same fields equals checks, so equal filters hash equally. Calling a setter changes
        // the hash.
        return this.textSearch.hashCode() + ((this.type.hashCode() + (this.sort.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        Sort sort = this.sort;
        Type type = this.type;
        StringBuilder sb = new StringBuilder("Filter(sort=");
        sb.append(sort);
        sb.append(", type=");
        sb.append(type);
        sb.append(", textSearch=");
        return a_2.r(sb, this.textSearch, ")");
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "dest");
        // Enums are written by name rather than by ordinal. Reordering constants keeps old parcels
        // readable, but renaming one makes valueOf throw IllegalArgumentException when the parcel
        // is read.
        out.writeString(this.sort.name());
        out.writeString(this.type.name());
        out.writeString(this.textSearch);
    }

    public static enum Sort {
        ASC,
        DES;

        @NotNull

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        @NotNull
        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }

    /**
     * The key the filter works on. TIME is the default set by the no-argument constructor.
     */
    public static enum Type {
        TIME,
        FILE_NAME,
        FAVORITE_TIME,
        SIZE;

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
            // Reads the sort name, the type name and then the text, which is the order
            // writeToParcel writes them. A null text read here is rejected by the constructor's
            // null check.
            return new Filter(Sort.valueOf(parcel.readString()), Type.valueOf(parcel.readString()), parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new Filter[size];
        }
    }
}
