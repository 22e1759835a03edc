/*
 * Immutable pair of an arbitrary value and a StepIndex, compared by value.
 */
package app.ads.adapter;

import kotlin.jvm.internal.Intrinsics;

public final class WrapData {

    public final Object value;

    public final StepIndex type;

    /**
     * Bit 0 of i replaces t with null and bit 1 replaces type with FIRST. For example, i = 3
     * yields WrapData(null, FIRST) whatever t and type were passed, and i = 0 keeps both
     * arguments.
     */
    public WrapData(Object t, StepIndex type, int i) {
        t = (i & 1) != 0 ? null : t;
        type = (i & 2) != 0 ? StepIndex.FIRST : type;
        Intrinsics.checkNotNullParameter(type, "type");
        this.value = t;
        this.type = type;
    }


    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WrapData)) {
            return false;
        }
        WrapData wrapData = (WrapData) obj;
        return Intrinsics.areEqual(this.value, wrapData.value) && this.type == wrapData.type;
    }

    /**
     * Adds the type hash to 31 times the value hash, using 0 for a null value, so objects equal
     * under equals hash alike.
     */
    public final int hashCode() {
        Object obj = this.value;
        return this.type.hashCode() + ((obj == null ? 0 : obj.hashCode()) * 31);
    }

    public final String toString() {
        return "WrapData(t=" + this.value + ", type=" + this.type + ")";
    }
}
