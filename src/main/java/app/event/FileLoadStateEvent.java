/*
 * Immutable event holding an int load state. Equality and hash both rest on that int alone, so two
 * events built with state 2 compare equal and hash the same.
 */
package app.event;

public final class FileLoadStateEvent {
    public final int state;

    public FileLoadStateEvent(int state) {
        this.state = state;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof FileLoadStateEvent)) return false;
        FileLoadStateEvent other = (FileLoadStateEvent) obj;
        return state == other.state;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(state);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FileLoadStateEvent(state=");
        return com.google.android.gms.internal.mlkit_common.a_2.i(state, ")", sb);
    }
}
