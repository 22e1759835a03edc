/*
 * Three start modes as an enum. The entries list is built once from values(), and getEntries
 * returns that same list.
 */
package app.tool.file;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum StartCase {
    CASE_START_TOOL, CASE_START_SELECT, CASE_START_PAGE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
