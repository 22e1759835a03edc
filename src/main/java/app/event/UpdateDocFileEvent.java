/*
 * Immutable event pairing a DocFile with the file it replaces. equals compares both fields, and
 * the hash mixes both.
 */
package app.event;

import com.torvozo.data.model.DocFile;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateDocFileEvent {
    public final DocFile docFile;
    public final DocFile oldFile;

    public UpdateDocFileEvent(DocFile docFile, DocFile oldFile) {
        // Only docFile is null-checked; oldFile is stored as given, and equals accepts null there
        // through Intrinsics.areEqual.
        Intrinsics.checkNotNullParameter(docFile, "docFile");

        this.docFile = docFile;
        this.oldFile = oldFile;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof UpdateDocFileEvent)) {
            return false;
        }
        UpdateDocFileEvent other = (UpdateDocFileEvent) obj;
        if (!Intrinsics.areEqual(this.docFile, other.docFile)) {
            return false;
        }
        return Intrinsics.areEqual(this.oldFile, other.oldFile);
    }

    @Override
    public final int hashCode() {
        // Combines as oldHash + 31 * docHash; for docHash 2 and oldHash 5 the result is 5 + 62 =
        // 67.
        return this.oldFile.hashCode() + (this.docFile.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UpdateDocFileEvent(docFile=");
        sb.append(this.docFile);
        sb.append(", oldFile=");
        sb.append(this.oldFile);
        sb.append(')');
        return sb.toString();
    }
}
