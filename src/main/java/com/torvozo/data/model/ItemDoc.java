/*
 * Pairs a fixed icon resource id with a name resource id, giving value equality and a readable
 * text form.
 */
package com.torvozo.data.model;

import L0.a_2;

public final class ItemDoc {
    private final int icon;
    private final int name;

    public ItemDoc(int name) {
        // Drawable resource id of the document icon.
        this.icon = 2131231321;
        // The icon is the same for every instance, so in practice equality and hashing depend on
        // name alone.
        this.name = name;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final int getName() {
        return this.name;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ItemDoc)) return false;

        ItemDoc itemDoc = (ItemDoc) other;
        if (this.icon != itemDoc.icon) return false;
        if (this.name != itemDoc.name) return false;

        return true;
    }

    public final int hashCode() {
        // Combines icon and then name with a multiplier of 31, which are the same two fields
        // equals compares.
        return Integer.hashCode(this.name) + (Integer.hashCode(this.icon) * 31);
    }

    public final String toString() {
        int icon = this.icon;
        return a_2.i(icon, this.name, "ItemDoc(icon=", ", name=", ")");
    }
}
