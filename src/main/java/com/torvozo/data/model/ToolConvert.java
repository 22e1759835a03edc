package com.torvozo.data.model;

import org.jetbrains.annotations.NotNull;

import core.AppContext;

public enum ToolConvert
{
    FILE_TO_PDF,
    PDF_TO_WORD,
    PDF_COMPRESS,
    PDF_TO_IMAGE,
    PDF_TO_TXT,
    ZIP_FILES,
    MERGE_PDF,
    SPLIT_PDF,
    SCAN_TO_PDF,
    IMAGE_TO_PDF,
    MORE;

    /**
     * Built once from values(), so entry order follows declaration order; reordering constants
     * reorders the entries.
     */
    private static final collections.EntryList $ENTRIES = AppContext.entriesOf(values());

    @NotNull
    public static collections.EntryList getEntries() {
        return $ENTRIES;
    }
}
