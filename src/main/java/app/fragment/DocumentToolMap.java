/*
 * Builds a lookup table from ToolConvert ordinals to the case numbers 1 to 5 for the five document
 * tools, leaving every other ordinal at 0. Each assignment sits in its own try, so a constant
 * missing at run time raises NoSuchFieldError and only leaves its slot at 0.
 */
package app.fragment;

import com.torvozo.data.model.ToolConvert;

public abstract class DocumentToolMap {
    public static final int[] $SwitchMap$com$torvozo$data$model$ToolConvert;

    static {
        int[] ordinals = new int[ToolConvert.values().length];
        try {
            ordinals[ToolConvert.PDF_TO_WORD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ToolConvert.PDF_COMPRESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ToolConvert.PDF_TO_TXT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ToolConvert.FILE_TO_PDF.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ToolConvert.MERGE_PDF.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$torvozo$data$model$ToolConvert = ordinals;
    }
}
