/*
 * Exposes one key/value pair of a flat array as a Map.Entry, reading the key at index and the
 * value at index + 1 of the holder's items on every call, so the entry reflects later changes to
 * that array.
 */
package app.geometry;

import app.collection.ObjectArrayHolder;

import java.util.Map;

public final class ArrayMapEntry implements Map.Entry {
    public final ObjectArrayHolder holder;
    public final int index;

    public ArrayMapEntry(ObjectArrayHolder objectArrayHolder, int index) {
        this.holder = objectArrayHolder;
        this.index = index;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ArrayMapEntry)) {
            return false;
        }
        ArrayMapEntry arrayMapEntry = (ArrayMapEntry) obj;
        return getKey().equals(arrayMapEntry.getKey()) && getValue().equals(arrayMapEntry.getValue());
    }

    @Override
    public final Object getKey() {
        return ((Object[]) this.holder.items)[this.index];
    }

    @Override
    public final Object getValue() {
        return ((Object[]) this.holder.items)[this.index + 1];
    }

    @Override
    public final int hashCode() {
        // Only the key feeds the hash, which stays consistent with equals because equal entries
        // have equal keys.
        return getKey().hashCode();
    }

    @Override
    public final Object setValue(Object obj) {
        // Null is rejected; a non-null value replaces the slot in place and the previous value is
        // returned.
        if (obj == null) {
            throw new NullPointerException("Key or value must not be null.");
        }
        Object value = getValue();
        ((Object[]) this.holder.items)[this.index + 1] = obj;
        return value;
    }
}
