/*
 * Immutable event carrying one page number. Two events are equal exactly when their page values
 * match, and the hash comes from the same int, so equal events hash alike.
 */
package app.event;

public final class CloseSlideEvent {
    public final int page;

    public CloseSlideEvent(int page) {
        this.page = page;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CloseSlideEvent)) return false;
        CloseSlideEvent other = (CloseSlideEvent) obj;
        return page == other.page;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(page);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CloseSlideEvent(page=");
        return com.google.android.gms.internal.mlkit_common.a_2.i(page, ")", sb);
    }
}
