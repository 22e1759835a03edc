/*
 * Stateless signal event: every instance equals every other, and all hash to
 * Boolean.hashCode(true), which is 1231.
 */
package app.event;

public final class UpdateRecentEvent {
    public UpdateRecentEvent() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof UpdateRecentEvent)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        return "UpdateRecentEvent(isBoolean=true)";
    }
}
