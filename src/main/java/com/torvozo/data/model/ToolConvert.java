/*
 * Lists the tool kinds that ToolFile refers to. ToolFile parcels a kind by its constant name, so
 * renaming a constant changes which values can be read back.
 */
package com.torvozo.data.model;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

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

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
