/*
 * UI state holding a loaded list of PDFs. Equality compares the held lists with a null-tolerant
 * check, and the hash code comes from the list, so states built from equal lists are
 * interchangeable.
 */
package app.model2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PdfsSuccess extends UiState {

    public final Object pdfs;

    public PdfsSuccess(List list) {
        this.pdfs = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PdfsSuccess)) {
            return false;
        }
        return Intrinsics.areEqual(this.pdfs, ((PdfsSuccess) obj).pdfs);
    }

    @Override
    public final int hashCode() {
        return this.pdfs.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(pdfs=" + this.pdfs + ")";
    }
}
