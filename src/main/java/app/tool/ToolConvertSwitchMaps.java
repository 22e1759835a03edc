/*
 * Builds two static tables that turn enum ordinals into fixed case numbers. Two StartCase
 * constants map to 1 and 2, and ten ToolConvert constants map to 1 through 10. Switches read
 * table[value.ordinal()], so reordering either enum does not change which case runs.
 */
package app.tool;

import com.torvozo.data.model.ToolConvert;

import app.tool.file.StartCase;

// Ordinal lookup tables for switches over the start case and the conversion tool.
public abstract class ToolConvertSwitchMaps {
    public static final int[] $SwitchMap$app$launch$StartCase;
    public static final int[] $SwitchMap$com$torvozo$data$model$ToolConvert;

    static {
        // Sized from values() so every ordinal has a slot. Unmapped slots stay 0, which matches no
        // case.
        int[] iArr = new int[StartCase.values().length];
        try {
            // Catching NoSuchFieldError leaves the slot at 0 when the constant is absent at
            // runtime, instead of failing class initialisation.
            iArr[StartCase.CASE_START_SELECT.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[StartCase.CASE_START_PAGE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        // The table is published only after both of its entries are written.
        $SwitchMap$app$launch$StartCase = iArr;
        int[] iArr2 = new int[ToolConvert.values().length];
        try {
            // For example, if FILE_TO_PDF had ordinal 4, iArr2[4] would become 1.
            iArr2[ToolConvert.FILE_TO_PDF.ordinal()] = 1;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr2[ToolConvert.PDF_TO_WORD.ordinal()] = 2;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr2[ToolConvert.PDF_COMPRESS.ordinal()] = 3;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr2[ToolConvert.PDF_TO_TXT.ordinal()] = 4;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr2[ToolConvert.PDF_TO_IMAGE.ordinal()] = 5;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr2[ToolConvert.ZIP_FILES.ordinal()] = 6;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            iArr2[ToolConvert.SPLIT_PDF.ordinal()] = 7;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            iArr2[ToolConvert.MERGE_PDF.ordinal()] = 8;
        } catch (NoSuchFieldError unused10) {
        }
        try {
            iArr2[ToolConvert.SCAN_TO_PDF.ordinal()] = 9;
        } catch (NoSuchFieldError unused11) {
        }
        try {
            iArr2[ToolConvert.IMAGE_TO_PDF.ordinal()] = 10;
        } catch (NoSuchFieldError unused12) {
        }
        $SwitchMap$com$torvozo$data$model$ToolConvert = iArr2;
    }
}
