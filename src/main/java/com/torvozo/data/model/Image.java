/*
 * Holds one image entry: its id, url and optional Uri, a selection flag with its selection time,
 * orientation, folder, a drag flag, a collection name, stt and isTemp. The short constructor fills
 * some parameters with defaults chosen by a bitmask and passes everything to the full constructor.
 * The full constructor checks that the three strings are not null. Equality and hashing cover all
 * eleven fields. writeToParcel and Creator use one fixed field order to move an Image through a
 * Parcel.
 */
package com.torvozo.data.model;

import L0.a_2;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Image implements Parcelable {
    @NotNull
    public static final Parcelable.Creator<Image> CREATOR = new Image.Creator();
    private int id;

    @NotNull
    private final String url;

    @Nullable
    private Uri uri;
    private boolean isSelect;
    private long timeSelect;
    private int orientation;

    @NotNull
    private final String folder;
    /**
     * Part of equals and hashCode, so toggling it through setInDrag changes equality and the hash.
     */
    private boolean inDrag;

    @NotNull
    private String nameCollection;
    private int stt;
    private boolean isTemp;

    // Bits of the mask select defaults for uri (0x4), orientation (0x20) and folder (0x40).
    public Image(int id, String url, Uri uri, int orientation, String folder, int mask) {
        // Example: with mask 0x24 (0x4 | 0x20), uri becomes null and orientation becomes 0, while
        // folder is kept. With every mask, isSelect, inDrag and isTemp start false, timeSelect and
        // stt start at 0, and nameCollection starts empty. A null folder gets through only when
        // bit 0x40 is set; otherwise the full constructor throws.
        this(id, url, (mask & 4) != 0 ? null : uri, false, 0L, (mask & 0x20) != 0 ? 0 : orientation,
                (mask & 0x40) != 0 ? "" : folder, false, "", 0, false);
    }

    public Image(int id, String url, Uri uri, boolean isSelect, long timeSelect, int orientation, String folder, boolean inDrag, String nameCollection, int stt, boolean isTemp) {
        // url, folder and nameCollection must not be null. uri may be null.
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(folder, "folder");
        Intrinsics.checkNotNullParameter(nameCollection, "nameCollection");
        this.id = id;
        this.url = url;
        this.uri = uri;
        this.isSelect = isSelect;
        this.timeSelect = timeSelect;
        this.orientation = orientation;
        this.folder = folder;
        this.inDrag = inDrag;
        this.nameCollection = nameCollection;
        this.stt = stt;
        this.isTemp = isTemp;
    }

    public final int getId() {
        return this.id;
    }

    public final boolean getInDrag() {
        return this.inDrag;
    }

    public final long getTimeSelect() {
        return this.timeSelect;
    }

    public final String getUrl() {
        return this.url;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final boolean isSelect() {
        return this.isSelect;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Image)) return false;

        Image image = (Image) other;
        // Every field is compared, including selection and drag state, so the same image counts as
        // unequal once it is selected or dragged.
        if (this.id != image.id) return false;
        if (!Intrinsics.areEqual(this.url, image.url)) return false;
        if (!Intrinsics.areEqual(this.uri, image.uri)) return false;
        if (this.isSelect != image.isSelect) return false;
        if (this.timeSelect != image.timeSelect) return false;
        if (this.orientation != image.orientation) return false;
        if (!Intrinsics.areEqual(this.folder, image.folder)) return false;
        if (this.inDrag != image.inDrag) return false;
        if (!Intrinsics.areEqual(this.nameCollection, image.nameCollection)) return false;
        if (this.stt != image.stt) return false;
        if (this.isTemp != image.isTemp) return false;

        return true;
    }

    public final void setInDrag(boolean inDrag) {
        this.inDrag = inDrag;
    }

    public final void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public final void setTimeSelect(long timeSelect) {
        this.timeSelect = timeSelect;
    }

    @Override
    public final int hashCode() {
        int b = a_2.b(Integer.hashCode(this.id) * 31, 31, this.url);
        Uri uri = this.uri;
        // Booleans contribute 1231 or 1237, the same values Boolean.hashCode uses.
        int hashCode = (((b + (uri == null ? 0 : uri.hashCode())) * 31) + (this.isSelect ? 1231 : 1237)) * 31;
        // The long is folded the same way Long.hashCode folds it: its high 32 bits XOR its low 32
        // bits.
        int timeHash = (int) (this.timeSelect ^ (this.timeSelect >>> 32));
        int folderHash = a_2.b(org.bouncycastle.asn1.cms.a_2.a(this.orientation, (hashCode + timeHash) * 31, 31), 31, this.folder);
        int collectionHash = a_2.b(((this.inDrag ? 1231 : 1237) + folderHash) * 31, 31, this.nameCollection);
        return (this.isTemp ? 1231 : 1237) + org.bouncycastle.asn1.cms.a_2.a(this.stt, collectionHash, 31);
    }

    @Override
    public final String toString() {
        int id = this.id;
        String url = this.url;
        Uri uri = this.uri;
        boolean isSelect = this.isSelect;
        long timeSelect = this.timeSelect;
        int orientation = this.orientation;
        String folder = this.folder;
        boolean inDrag = this.inDrag;
        String nameCollection = this.nameCollection;
        int stt = this.stt;
        boolean isTemp = this.isTemp;
        StringBuilder sb = new StringBuilder("Image(id=");
        sb.append(id);
        sb.append(", url=");
        sb.append(url);
        sb.append(", uri=");
        sb.append(uri);
        sb.append(", isSelect=");
        sb.append(isSelect);
        sb.append(", timeSelect=");
        sb.append(timeSelect);
        sb.append(", orientation=");
        sb.append(orientation);
        sb.append(", folder=");
        sb.append(folder);
        sb.append(", inDrag=");
        sb.append(inDrag);
        sb.append(", nameCollection=");
        sb.append(nameCollection);
        sb.append(", stt=");
        sb.append(stt);
        sb.append(", isTemp=");
        sb.append(isTemp);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "dest");
        out.writeInt(id);
        out.writeString(url);
        // For a null uri, writeParcelable writes a null marker, so readParcelable returns null on
        // the other side.
        out.writeParcelable(uri, flags);
        out.writeInt(isSelect ? 1 : 0);
        out.writeLong(timeSelect);
        out.writeInt(orientation);
        out.writeString(folder);
        out.writeInt(inDrag ? 1 : 0);
        out.writeString(nameCollection);
        out.writeInt(stt);
        out.writeInt(isTemp ? 1 : 0);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the fields in exactly the order writeToParcel writes them. Booleans are stored
            // as 1 or 0 and restored with a != 0 test, so a change to the order in one method must
            // be made in the other as well.
            return new Image(parcel.readInt(), parcel.readString(),
                    (Uri) parcel.readParcelable(Image.class.getClassLoader()), parcel.readInt() != 0, parcel.readLong(),
                    parcel.readInt(), parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readInt(),
                    parcel.readInt() != 0);
        }

        @Override
        public final Object[] newArray(int size) {
            return new Image[size];
        }
    }
}
