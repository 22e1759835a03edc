/*
 * Static lookup tables that turn enum constants into small case numbers for switch statements.
 * Each array is indexed by ordinal and holds 1-based positions, with 0 for constants not listed.
 * Both tables are filled once, when the class is first loaded.
 */
package app.tool;

import app.tool.file.StartCase;

import com.torvozo.data.model.ToolConvert;

public abstract class ToolConvertSwitchMap {

    /**
     * Indexed by ToolConvert ordinal, from PDF_COMPRESS at 1 up to PDF_TO_TXT at 8. A switch on
     * the looked-up value sends any other constant to its default branch, because its slot is 0.
     */
    public static final int[] $SwitchMap$com$torvozo$data$model$ToolConvert;

    /**
     * Indexed by StartCase ordinal: CASE_START_SELECT gives 1 and CASE_START_PAGE gives 2.
     */
    public static final int[] $SwitchMap$app$selection$SelectStartCase;

    static {
        // Each assignment is wrapped on its own. A constant missing from the enum at run time
        // raises NoSuchFieldError, which is swallowed and leaves that slot at 0 while the rest of
        // the table is still built.
        int[] toolConvertMap = new int[ToolConvert.values().length];
        try {
            toolConvertMap[ToolConvert.PDF_COMPRESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            toolConvertMap[ToolConvert.ZIP_FILES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            toolConvertMap[ToolConvert.MERGE_PDF.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            toolConvertMap[ToolConvert.SPLIT_PDF.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            toolConvertMap[ToolConvert.PDF_TO_WORD.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            toolConvertMap[ToolConvert.FILE_TO_PDF.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            toolConvertMap[ToolConvert.PDF_TO_IMAGE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            toolConvertMap[ToolConvert.PDF_TO_TXT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torvozo$data$model$ToolConvert = toolConvertMap;
        int[] startCaseMap = new int[StartCase.values().length];
        try {
            startCaseMap[StartCase.CASE_START_SELECT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            startCaseMap[StartCase.CASE_START_PAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$selection$SelectStartCase = startCaseMap;
    }
}
