/*
 * Same layout as the image table but with its own numbering. MERGE_PDF reads 5 here but 4 there,
 * and unlisted ordinals read 0.
 */
package app.tool.file;

import com.torvozo.data.model.ToolConvert;

// Ordinal lookup table for switches over ToolConvert.
public abstract class ToolConvertWordMap {
    public static final int[] $SwitchMap$com$torvozo$data$model$ToolConvert;

    static {
        // Sizing by values().length keeps every ordinal in range, so any ToolConvert can be looked
        // up without an index error.
        int[] is = new int[ToolConvert.values().length];
        try {
            is[ToolConvert.PDF_TO_WORD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ToolConvert.PDF_COMPRESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ToolConvert.PDF_TO_TXT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[ToolConvert.FILE_TO_PDF.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[ToolConvert.MERGE_PDF.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torvozo$data$model$ToolConvert = is;
    }
}
