/*
 * Describes one document file, with its path, display name, times, favourite and selection state,
 * type number, password and size, and moves it between Android components as a Parcelable. A
 * masked constructor fills in defaults and passes on to the full constructor, which null-checks
 * the three strings; copy rebuilds an equal instance field by field. equals, hashCode and toString
 * cover all fifteen fields, and writeToParcel and the Creator must handle them in the same order.
 * The setters change fields that hashCode reads, so an instance altered while it sits in a
 * hash-based set or serves as a map key can no longer be found there.
 */
package com.torvozo.data.model;

import util.StringUtils;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DocFile implements Parcelable {
    @NotNull
    public static final Parcelable.Creator<DocFile> CREATOR = new DocFile.Creator();

    private long accessTime;
    private boolean blockFeature;
    private long createTime;
    @NotNull
    private String file;
    @NotNull
    private String fileName;
    private boolean isFavorite;
    private boolean isNewFileAdded;

    private boolean isSelected;

    private int idType;
    /**
     * Nullable, unlike the primitive fields; writeToParcel writes a presence flag so that null
     * survives the round trip, and timeModified is handled the same way.
     */
    @Nullable
    private Integer iconSource;
    /**
     * Starts as true through the masked constructor, while the other flags that constructor
     * supplies start as false.
     */
    private boolean isShowFavorite;
    @Nullable
    private Integer timeModified;
    private long timeFavorite;
    /**
     * Never null, because every constructor and setPassword reject null, and the masked
     * constructor puts an empty string here.
     */
    @NotNull
    private String password;
    private float sizeFileKb;

    // Arguments whose bit is set in mask fall back to their defaults
    public DocFile(String file, String fileName, long createTime, long accessTime, Integer iconSource,
            boolean isFavorite, int idType, Integer timeModified, float sizeFileKb, int mask) {
        // Mask bit n stands for the nth parameter of the full constructor, counted from 0 (for
        // example 0x80 for idType), and a set bit swaps in "", 0, null, false or 0.0F. isSelected,
        // isShowFavorite, timeFavorite, isNewFileAdded, password and blockFeature have no
        // parameter here and always start as false, true, 0, false, an empty string and false.
        // Example: mask 0x14 resets createTime to 0 and iconSource to null and keeps every other
        // argument.
        this((mask & 1) != 0 ? "" : file, (mask & 2) != 0 ? "" : fileName, (mask & 4) != 0 ? 0L : createTime,
                (mask & 8) != 0 ? 0L : accessTime, (mask & 0x10) != 0 ? null : iconSource,
                (mask & 0x20) != 0 ? false : isFavorite, false, (mask & 0x80) != 0 ? 0 : idType, true,
                (mask & 0x200) != 0 ? null : timeModified, 0L, false, "", false,
                (mask & 0x4000) != 0 ? 0.0F : sizeFileKb);
    }

    /**
     * Assigns all fifteen fields exactly as given, with no copying and no range checks, so numbers
     * such as createTime or sizeFileKb may hold any value.
     */
    public DocFile(String file, String fileName, long createTime, long accessTime, Integer iconSource,
            boolean isFavorite, boolean isSelected, int idType, boolean isShowFavorite, Integer timeModified,
            long timeFavorite, boolean isNewFileAdded, String password, boolean blockFeature, float sizeFileKb) {
        // A null file, fileName or password throws here before any field is set, and this also
        // catches null strings that the Creator reads from a parcel.
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(password, "password");
        this.file = file;
        this.fileName = fileName;
        this.createTime = createTime;
        this.accessTime = accessTime;
        this.iconSource = iconSource;
        this.isFavorite = isFavorite;
        this.isSelected = isSelected;
        this.idType = idType;
        this.isShowFavorite = isShowFavorite;
        this.timeModified = timeModified;
        this.timeFavorite = timeFavorite;
        this.isNewFileAdded = isNewFileAdded;
        this.password = password;
        this.blockFeature = blockFeature;
        this.sizeFileKb = sizeFileKb;
    }

    /**
     * Builds a new instance from all fifteen fields of docFile. The result equals the source under
     * equals but is a separate object, so its setters leave the source unchanged; the String and
     * Integer values themselves are shared.
     */
    public static DocFile copy(DocFile docFile) {
        String file = docFile.file;
        String fileName = docFile.fileName;
        long createTime = docFile.createTime;
        long accessTime = docFile.accessTime;
        Integer iconSource = docFile.iconSource;
        boolean isFavorite = docFile.isFavorite;
        boolean isSelected = docFile.isSelected;
        int idType = docFile.idType;
        boolean isShowFavorite = docFile.isShowFavorite;
        Integer timeModified = docFile.timeModified;
        long timeFavorite = docFile.timeFavorite;
        boolean isNewFileAdded = docFile.isNewFileAdded;
        String password = docFile.password;
        boolean blockFeature = docFile.blockFeature;
        float sizeFileKb = docFile.sizeFileKb;
        docFile.getClass();
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(password, "password");
        return new DocFile(file, fileName, createTime, accessTime, iconSource, isFavorite, isSelected, idType,
                isShowFavorite, timeModified, timeFavorite, isNewFileAdded, password, blockFeature, sizeFileKb);
    }

    public final long getAccessTime() {
        return this.accessTime;
    }

    public final boolean getBlockFeature() {
        return this.blockFeature;
    }

    public final long getCreateTime() {
        return this.createTime;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @NotNull
    public final String getFile() {
        return this.file;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity returns true at once, and any object that is not a DocFile, including null,
        // returns false.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DocFile)) {
            return false;
        }
        DocFile docFile = (DocFile) obj;
        // Fields are compared in constructor order and the first difference returns false;
        // nullable Integers are compared through Intrinsics.areEqual, so two nulls match.
        if (!Intrinsics.areEqual(this.file, docFile.file)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fileName, docFile.fileName)) {
            return false;
        }
        if (this.createTime != docFile.createTime) {
            return false;
        }
        if (this.accessTime != docFile.accessTime) {
            return false;
        }
        if (!Intrinsics.areEqual(this.iconSource, docFile.iconSource)) {
            return false;
        }
        if (this.isFavorite != docFile.isFavorite) {
            return false;
        }
        if (this.isSelected != docFile.isSelected) {
            return false;
        }
        if (this.idType != docFile.idType) {
            return false;
        }
        if (this.isShowFavorite != docFile.isShowFavorite) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timeModified, docFile.timeModified)) {
            return false;
        }
        if (this.timeFavorite != docFile.timeFavorite) {
            return false;
        }
        if (this.isNewFileAdded != docFile.isNewFileAdded) {
            return false;
        }
        if (!Intrinsics.areEqual(this.password, docFile.password)) {
            return false;
        }
        if (this.blockFeature != docFile.blockFeature) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0F as different from -0.0F, which matches
        // Float.hashCode, so equal objects keep equal hashes.
        return Float.compare(this.sizeFileKb, docFile.sizeFileKb) == 0;
    }

    @NotNull
    public final String getFileName() {
        return this.fileName;
    }

    @Nullable
    public final Integer getIconSource() {
        return this.iconSource;
    }

    public final int getIdType() {
        return this.idType;
    }

    @Override
    public final int hashCode() {
        // Folds the fields into one value in constructor order, and the explicit steps multiply
        // the running total by 31 before adding the next field's hash; a null iconSource or
        // timeModified adds 0.
        int hashCode = StringUtils.addStringHash(this.file.hashCode() * 31, 31, this.fileName);
        int hashCode2 = (Long.hashCode(this.createTime) + hashCode) * 31;
        int hashCode3 = (Long.hashCode(this.accessTime) + hashCode2) * 31;
        Integer iconSource = this.iconSource;
        int hashCode4 = (hashCode3 + (iconSource == null ? 0 : iconSource.hashCode())) * 31;
        int hashCode5 = (Boolean.hashCode(this.isFavorite) + hashCode4) * 31;
        int hashCode6 = (Boolean.hashCode(this.isSelected) + hashCode5) * 31;
        int hashCode7 = org.bouncycastle.asn1.cms.a_2.a(this.idType, hashCode6, 31);
        int hashCode8 = (Boolean.hashCode(this.isShowFavorite) + hashCode7) * 31;
        Integer timeModified = this.timeModified;
        int hashCode9 = (hashCode8 + (timeModified != null ? timeModified.hashCode() : 0)) * 31;
        int hashCode10 = (Long.hashCode(this.timeFavorite) + hashCode9) * 31;
        int hashCode11 = StringUtils.addStringHash((Boolean.hashCode(this.isNewFileAdded) + hashCode10) * 31, 31,
                this.password);
        int hashCode12 = (Boolean.hashCode(this.blockFeature) + hashCode11) * 31;
        return Float.hashCode(this.sizeFileKb) + hashCode12;
    }

    @NotNull
    public final String getPassword() {
        return this.password;
    }

    public final float getSizeFileKb() {
        return this.sizeFileKb;
    }

    public final long getTimeFavorite() {
        return this.timeFavorite;
    }

    public final boolean isFavorite() {
        return this.isFavorite;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setAccessTime(long accessTime) {
        this.accessTime = accessTime;
    }

    public final void setBlockFeature(boolean blockFeature) {
        this.blockFeature = blockFeature;
    }

    public final void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public final void setFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    /**
     * Kotlin's null check throws on null, which keeps file non-null; setFileName and setPassword
     * do the same for their fields.
     */
    public final void setFile(@NotNull String file) {
        Intrinsics.checkNotNullParameter(file, "<set-?>");
        this.file = file;
    }

    public final void setFileName(@NotNull String fileName) {
        Intrinsics.checkNotNullParameter(fileName, "<set-?>");
        this.fileName = fileName;
    }

    public final void setIconSource(@Nullable Integer iconSource) {
        this.iconSource = iconSource;
    }

    @Override
    public final String toString() {
        // Appends each field after its name in constructor order and closes with a parenthesis;
        // null Integers print as null.
        String file = this.file;
        String fileName = this.fileName;
        long createTime = this.createTime;
        long accessTime = this.accessTime;
        Integer iconSource = this.iconSource;
        boolean isFavorite = this.isFavorite;
        boolean isSelected = this.isSelected;
        int idType = this.idType;
        boolean isShowFavorite = this.isShowFavorite;
        Integer timeModified = this.timeModified;
        long timeFavorite = this.timeFavorite;
        boolean isNewFileAdded = this.isNewFileAdded;
        String password = this.password;
        boolean blockFeature = this.blockFeature;
        float sizeFileKb = this.sizeFileKb;
        StringBuilder builder = org.bouncycastle.asn1.cms.a_2.m("DocFile(file=", file, ", fileName=", fileName,
                ", createTime=");
        builder.append(createTime);
        builder.append(", accessTime=");
        builder.append(accessTime);
        builder.append(", iconSource=");
        builder.append(iconSource);
        builder.append(", isFavorite=");
        builder.append(isFavorite);
        builder.append(", isSelected=");
        builder.append(isSelected);
        builder.append(", idType=");
        builder.append(idType);
        builder.append(", isShowFavorite=");
        builder.append(isShowFavorite);
        builder.append(", timeModified=");
        builder.append(timeModified);
        builder.append(", timeFavorite=");
        builder.append(timeFavorite);
        builder.append(", isNewFileAdded=");
        builder.append(isNewFileAdded);
        builder.append(", password=");
        builder.append(password);
        builder.append(", blockFeature=");
        builder.append(blockFeature);
        builder.append(", sizeFileKb=");
        builder.append(sizeFileKb);
        builder.append(")");
        return builder.toString();
    }

    public final void setIdType(int idType) {
        this.idType = idType;
    }

    public final void setPassword(@NotNull String password) {
        Intrinsics.checkNotNullParameter(password, "<set-?>");
        this.password = password;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        // This write order is the read order the Creator relies on, so adding, removing or moving
        // a field here needs the same change there.
        parcel.writeString(this.file);
        parcel.writeString(this.fileName);
        parcel.writeLong(this.createTime);
        parcel.writeLong(this.accessTime);
        Integer iconSource = this.iconSource;
        // A nullable Integer goes out as a flag, 0 for null or 1 followed by the value: null
        // writes only 0, and 7 writes 1 and then 7.
        if (iconSource == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(iconSource.intValue());
        }
        // Booleans travel as ints, 1 for true and 0 for false, and the Creator treats any nonzero
        // int as true.
        parcel.writeInt(this.isFavorite ? 1 : 0);
        parcel.writeInt(this.isSelected ? 1 : 0);
        parcel.writeInt(this.idType);
        parcel.writeInt(this.isShowFavorite ? 1 : 0);
        Integer timeModified = this.timeModified;
        if (timeModified == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(timeModified.intValue());
        }
        parcel.writeLong(this.timeFavorite);
        parcel.writeInt(this.isNewFileAdded ? 1 : 0);
        parcel.writeString(this.password);
        parcel.writeInt(this.blockFeature ? 1 : 0);
        parcel.writeFloat(this.sizeFileKb);
    }

    public final void setTimeFavorite(long timeFavorite) {
        this.timeFavorite = timeFavorite;
    }

    public static final class Creator implements Parcelable.Creator<DocFile> {
        @Override
        public final DocFile createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, so each read takes the next value in write
            // order. For nullable Integers the flag is read first and the value only when the flag
            // is nonzero, which keeps the later reads aligned.
            return new DocFile(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readInt() == 0 ? null : parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() == 0 ? null : parcel.readInt(),
                    parcel.readLong(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readFloat());
        }

        @Override
        public final DocFile[] newArray(int size) {
            // Returns an array of the requested length in which every slot is null.
            return new DocFile[size];
        }
    }
}
