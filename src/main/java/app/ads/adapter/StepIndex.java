/*
 * Two-value enum whose constants carry an int argument that the constructor discards; getEntries
 * returns the entries list cached from values().
 */
package app.ads.adapter;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StepIndex {
    FIRST(0),
    TWO(1);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    StepIndex(int i) {
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
