package app.tool.file;

import app.core.AppContext;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum StartCase {
    CASE_START_TOOL, CASE_START_SELECT, CASE_START_PAGE;

    /**
     * Built once from values() and returned by getEntries on every call.
     */
    private static final EnumEntries $ENTRIES = AppContext.entriesOf(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
