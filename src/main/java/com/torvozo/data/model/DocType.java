/*
 * Describes a category of documents: an id, the file extensions it covers, several int ids for
 * icon, title, name and background colour, two optional Integers, the DocFile list found for it
 * and a load flag. A masked constructor supplies defaults, including a new empty file list, and
 * passes on to the full constructor. equals and hashCode cover every field, so two categories with
 * the same settings but different file lists are unequal. writeToParcel and the Creator share one
 * field order, and the files are written as a count followed by each DocFile.
 */
package com.torvozo.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.supportv1.v7.widget.L0_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

import org.bouncycastle.asn1.cms.a_2;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DocType implements Parcelable {
    @NotNull
    public static final Parcelable.Creator<DocType> CREATOR = new DocType.Creator();
    private final int colorBackgroundId;
    @NotNull
    private final ArrayList<String> extensionFile;

    private final int id;
    @Nullable
    private final Integer noFileStringId;
    private boolean isLoad;
    @Nullable
    private final Integer iconFileId;
    private final int iconId;
    @NotNull
    private ArrayList<DocFile> files;
    private final int name;
    private int nameSub;
    private final int titleId;

    // Arguments whose bit is set in mask fall back to their defaults
    public DocType(int id, ArrayList extensionFile, int iconId, int titleId, int name, int colorBackgroundId,
            Integer noFileStringId, Integer iconFileId, int nameSub, int mask) {
        // Mask bit n matches the nth parameter of the full constructor, counted from 0. Bits 4, 8,
        // 16 and 128 reset iconId, titleId, name and iconFileId, bit 1024 resets nameSub, and bit
        // 512 sets isLoad to true, which is false otherwise. id, extensionFile, colorBackgroundId
        // and noFileStringId always come from the arguments, and files is always a new empty list.
        // Example: mask 640 gives a null iconFileId and an isLoad of true.
        this(id, extensionFile, (mask & 4) != 0 ? 0 : iconId, (mask & 8) != 0 ? 0 : titleId,
                (mask & 16) != 0 ? 0 : name, colorBackgroundId, noFileStringId,
                (mask & 128) != 0 ? null : iconFileId, new ArrayList(), (mask & 512) != 0,
                (mask & 1024) != 0 ? 0 : nameSub);
    }

    public final int getColorBackgroundId() {
        return this.colorBackgroundId;
    }

    @NotNull
    public final ArrayList<String> getExtensionFile() {
        return this.extensionFile;
    }

    @NotNull
    public final ArrayList<DocFile> getFiles() {
        return this.files;
    }

    @Nullable
    public final Integer getIconFileId() {
        return this.iconFileId;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final int getId() {
        return this.id;
    }

    /**
     * Only extensionFile is null-checked, and both lists are stored as passed rather than copied,
     * so later changes to them show through this object.
     */
    public DocType(int id, ArrayList extensionFile, int iconId, int titleId, int name, int colorBackgroundId,
            Integer noFileStringId, Integer iconFileId, ArrayList files, boolean isLoad,
            int nameSub) {
        Intrinsics.checkNotNullParameter(extensionFile, "extensionFile");
        this.id = id;
        this.extensionFile = extensionFile;
        this.iconId = iconId;
        this.titleId = titleId;
        this.name = name;
        this.colorBackgroundId = colorBackgroundId;
        this.noFileStringId = noFileStringId;
        this.iconFileId = iconFileId;
        this.files = files;
        this.isLoad = isLoad;
        this.nameSub = nameSub;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DocType)) {
            return false;
        }
        DocType docType = (DocType) obj;
        if (this.id != docType.id) {
            return false;
        }
        // ArrayList equality compares elements pairwise in order, so the same extensions in a
        // different order make the objects unequal; files compares each DocFile through
        // DocFile.equals.
        if (!Intrinsics.areEqual(this.extensionFile, docType.extensionFile)) {
            return false;
        }
        if (this.iconId != docType.iconId) {
            return false;
        }
        if (this.titleId != docType.titleId) {
            return false;
        }
        if (this.name != docType.name) {
            return false;
        }
        if (this.colorBackgroundId != docType.colorBackgroundId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.noFileStringId, docType.noFileStringId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.iconFileId, docType.iconFileId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.files, docType.files)) {
            return false;
        }
        if (this.isLoad != docType.isLoad) {
            return false;
        }
        return this.nameSub == docType.nameSub;
    }

    public final boolean isLoad() {
        return this.isLoad;
    }

    public final void setFiles(@NotNull ArrayList<DocFile> files) {
        Intrinsics.checkNotNullParameter(files, "<set-?>");
        this.files = files;
    }

    @Override
    public final int hashCode() {
        // Starts from 31 * id plus extensionFile's hash, then folds in the remaining fields in
        // constructor order; files.hashCode calls DocFile.hashCode on every element, so the cost
        // grows with the length of the list.
        int hashCode = (this.extensionFile.hashCode() + (Integer.hashCode(this.id) * 31)) * 31;
        int combined = a_2.a(this.colorBackgroundId,
                a_2.a(this.name, a_2.a(this.titleId, a_2.a(this.iconId, hashCode, 31), 31), 31), 31);
        Integer noFileStringId = this.noFileStringId;
        // A null noFileStringId or iconFileId adds 0.
        int hashCode2 = (combined + (noFileStringId == null ? 0 : noFileStringId.hashCode())) * 31;
        Integer iconFileId = this.iconFileId;
        int hashCode3 = (hashCode2 + (iconFileId != null ? iconFileId.hashCode() : 0)) * 31;
        int hashCode4 = (this.files.hashCode() + hashCode3) * 31;
        int hashCode5 = (Boolean.hashCode(this.isLoad) + hashCode4) * 31;
        return Integer.hashCode(this.nameSub) + hashCode5;
    }

    @NotNull
    public final String toString() {
        int id = this.id;
        ArrayList<String> extensionFile = this.extensionFile;
        int iconId = this.iconId;
        int titleId = this.titleId;
        int name = this.name;
        int colorBackgroundId = this.colorBackgroundId;
        Integer noFileStringId = this.noFileStringId;
        Integer iconFileId = this.iconFileId;
        ArrayList<DocFile> files = this.files;
        boolean isLoad = this.isLoad;
        int nameSub = this.nameSub;
        StringBuilder builder = new StringBuilder("DocType(id=");
        builder.append(id);
        builder.append(", extensionFile=");
        builder.append(extensionFile);
        builder.append(", iconId=");
        L0_2.z(builder, iconId, ", titleId=", titleId, ", name=");
        L0_2.z(builder, name, ", colorBackgroundId=", colorBackgroundId, ", noFileStringId=");
        builder.append(noFileStringId);
        builder.append(", iconFileId=");
        builder.append(iconFileId);
        builder.append(", files=");
        builder.append(files);
        builder.append(", isLoad=");
        builder.append(isLoad);
        builder.append(", nameSub=");
        return com.google.android.gms.internal.mlkit_common.a_2.i(nameSub, ")", builder);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeInt(this.id);
        // Written as a string list so that the Creator can read it back with
        // createStringArrayList.
        parcel.writeStringList(this.extensionFile);
        parcel.writeInt(this.iconId);
        parcel.writeInt(this.titleId);
        parcel.writeInt(this.name);
        parcel.writeInt(this.colorBackgroundId);
        Integer noFileStringId = this.noFileStringId;
        // Each nullable Integer goes out as 0 for null, or as 1 followed by its value.
        if (noFileStringId == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(noFileStringId.intValue());
        }
        Integer iconFileId = this.iconFileId;
        if (iconFileId == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(iconFileId.intValue());
        }
        ArrayList<DocFile> files = this.files;
        // The count comes first so the reader knows how many elements follow; writeParcelable also
        // records each element's class name, which readParcelable uses to find DocFile's CREATOR.
        parcel.writeInt(files.size());
        Iterator<DocFile> it = files.iterator();
        while (it.hasNext()) {
            parcel.writeParcelable(it.next(), flags);
        }
        parcel.writeInt(this.isLoad ? 1 : 0);
        parcel.writeInt(this.nameSub);
    }

    public static final class Creator implements Parcelable.Creator<DocType> {
        @Override
        public final DocType createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int id = parcel.readInt();
            ArrayList<String> extensionFile = parcel.createStringArrayList();
            int iconId = parcel.readInt();
            int titleId = parcel.readInt();
            int name = parcel.readInt();
            int colorBackgroundId = parcel.readInt();
            // iconFileId stays null unless its flag is nonzero; noFileStringId's flag and value
            // must be read first because they were written first.
            Integer iconFileId = null;
            Integer noFileStringId = parcel.readInt() == 0 ? null : parcel.readInt();
            if (parcel.readInt() != 0) {
                iconFileId = Integer.valueOf(parcel.readInt());
            }
            int size = parcel.readInt();
            // Sized in advance to the written count; a count of 0 leaves files empty.
            ArrayList files = new ArrayList(size);
            for (int index = 0; index != size; index++) {
                // The class loader passed here lets readParcelable load the element class named in
                // the parcel.
                files.add(parcel.readParcelable(DocType.class.getClassLoader()));
            }
            // The last two reads run left to right, isLoad and then nameSub, which matches the
            // write order.
            return new DocType(id, extensionFile, iconId, titleId, name, colorBackgroundId, noFileStringId,
                    iconFileId, files, parcel.readInt() != 0, parcel.readInt());
        }

        @Override
        public final DocType[] newArray(int size) {
            return new DocType[size];
        }
    }
}
