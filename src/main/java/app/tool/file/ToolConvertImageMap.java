/*
 * Builds, once at class load, an int array indexed by ToolConvert ordinal that numbers five
 * conversions from 1 to 5; for example, the PDF_TO_TXT slot holds 2. Every other ordinal stays 0.
 */
package app.tool.file;

import com.torvozo.data.model.ToolConvert;

// Ordinal lookup table for switches over ToolConvert.
public abstract class ToolConvertImageMap {
    public static final int[] $SwitchMap$com$torvozo$data$model$ToolConvert;

    static {
        int[] is = new int[ToolConvert.values().length];
        // Each store is guarded so that a missing constant leaves its slot at 0 instead of failing
        // class initialization.
        try {
            is[ToolConvert.PDF_TO_IMAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ToolConvert.PDF_TO_TXT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ToolConvert.ZIP_FILES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[ToolConvert.MERGE_PDF.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[ToolConvert.SPLIT_PDF.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torvozo$data$model$ToolConvert = is;
    }
}
