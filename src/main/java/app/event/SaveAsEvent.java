/*
 * Immutable event carrying the display name for a save-as. The name must be non-null, and equality
 * and hash follow String equality of that name, so two events named "a.pdf" are equal.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;


public final class SaveAsEvent {
    public final String displayName;

    public SaveAsEvent(String displayName) {
        // Null is refused here, which hashCode relies on.
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        this.displayName = displayName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SaveAsEvent)) return false;
        SaveAsEvent other = (SaveAsEvent) obj;
        if (!Intrinsics.areEqual(displayName, other.displayName)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return displayName.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SaveAsEvent(displayName=");
        return sb.append(displayName).append(")").toString();
    }
}
