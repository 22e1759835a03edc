/*
 * Immutable event naming a DocFile to remove. The constructor rejects null, and equality, hashing
 * and text all delegate to that DocFile, so two events are equal exactly when their DocFiles are.
 */
package app.event;

import com.torvozo.data.model.DocFile;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveFileEvent {
    public final DocFile docFile;

    public RemoveFileEvent(DocFile docFile) {
        // Failing fast here lets equals and hashCode use docFile without a null check.
        Intrinsics.checkNotNullParameter(docFile, "docFile");
        this.docFile = docFile;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof RemoveFileEvent)) return false;
        RemoveFileEvent other = (RemoveFileEvent) obj;
        if (!Intrinsics.areEqual(docFile, other.docFile)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return docFile.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RemoveFileEvent(docFile=");
        sb.append(docFile);
        sb.append(")");
        return sb.toString();
    }
}
