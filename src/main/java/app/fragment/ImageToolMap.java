/*
 * Builds a lookup table from ToolConvert ordinals to case numbers 1 to 5 for the five image-screen
 * tools, leaving other ordinals at 0; the numbering is local to this table, so PDF_TO_TXT is 2
 * here. Each try lets a missing constant leave its slot at 0.
 */
package app.fragment;

import com.torvozo.data.model.ToolConvert;

public abstract class ImageToolMap {
    public static final int[] $SwitchMap$com$torvozo$data$model$ToolConvert;

    static {
        int[] ordinals = new int[ToolConvert.values().length];
        try {
            ordinals[ToolConvert.PDF_TO_IMAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ToolConvert.PDF_TO_TXT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ToolConvert.ZIP_FILES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ToolConvert.MERGE_PDF.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ToolConvert.SPLIT_PDF.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$torvozo$data$model$ToolConvert = ordinals;
    }
}
