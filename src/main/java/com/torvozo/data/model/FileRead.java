/*
 * Pairs a directory string with a page number, compares them by value and moves them between
 * Android components as a Parcelable, writing dir and then page and reading them back in the same
 * order.
 */
package com.torvozo.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class FileRead implements Parcelable {
    @NotNull
    public static final Parcelable.Creator<FileRead> CREATOR = new FileRead.Creator();
    private int page;

    @NotNull
    private String dir;

    public FileRead(String dir, int page) {
        // A null dir throws here, including a null string that the Creator reads from a parcel.
        Intrinsics.checkNotNullParameter(dir, "dir");
        this.dir = dir;
        this.page = page;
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
        if (!(obj instanceof FileRead)) {
            return false;
        }
        FileRead fileRead = (FileRead) obj;
        // dir is compared by string content through Intrinsics.areEqual, and then page is compared
        // by value.
        if (!Intrinsics.areEqual(this.dir, fileRead.dir)) {
            return false;
        }
        return this.page == fileRead.page;
    }

    @Override
    public final int hashCode() {
        // Equals 31 * dir.hashCode() + page; dir "a", whose hash is 97, with page 2 gives 3009.
        return Integer.hashCode(this.page) + (this.dir.hashCode() * 31);
    }

    @NotNull
    public final String toString() {
        return "FileRead(dir=" + this.dir + ", page=" + this.page + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeString(this.dir);
        parcel.writeInt(this.page);
    }

    public static final class Creator implements Parcelable.Creator<FileRead> {
        @Override
        public final FileRead createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // readString runs before readInt because Java evaluates arguments left to right, which
            // matches the write order.
            return new FileRead(parcel.readString(), parcel.readInt());
        }

        @Override
        public final FileRead[] newArray(int size) {
            return new FileRead[size];
        }
    }
}
