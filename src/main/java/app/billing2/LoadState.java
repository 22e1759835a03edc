/*
 * Three load states, used for the manager's product details state; $ENTRIES is built once from
 * values() and getEntries returns that same list.
 */
package app.billing2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum LoadState {
    LOADING,
    LOADED,
    LOAD_FAILED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
