/*
 * Immutable event carrying a DocFile whose favourite state changed. The DocFile must be non-null,
 * and equality, hash and text all come from it, so equal DocFiles give equal events.
 */
package app.event;

import com.torvozo.data.model.DocFile;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateFavEvent {

    public final DocFile docFile;

    public UpdateFavEvent(DocFile docFile) {
        // The null check here lets hashCode call docFile directly.
        Intrinsics.checkNotNullParameter(docFile, "docFile");
        this.docFile = docFile;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof UpdateFavEvent)) return false;
        UpdateFavEvent other = (UpdateFavEvent) obj;
        if (!Intrinsics.areEqual(docFile, other.docFile)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return docFile.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UpdateFavEvent(docFile=");
        sb.append(docFile);
        sb.append(")");
        return sb.toString();
    }
}
