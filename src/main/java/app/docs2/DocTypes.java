/*
 * Defines the document types as shared DocType objects and the TYPES list that the provider scans
 * with. Each type has a numeric id, a list of lowercase extensions and resource references. The
 * provider matches a file's extension against these lists, keeps the last match in TYPES order,
 * and fills each type's own file list.
 */
package app.docs2;

import com.torvozo.data.model.DocType;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;

public abstract class DocTypes {
    public static final DocType UNKNOWN;
    public static final DocType ALL;
    public static final DocType WORD;
    public static final DocType EXCEL;
    public static final DocType PDF;
    public static final DocType POWERPOINT;
    public static final DocType TEXT;
    public static final DocType IMAGE;
    public static final DocType ZIP;
    public static final DocType HWP;
    public static final ArrayList TYPES;

    static {
        ArrayList arrayList = CollectionsKt.arrayListOf(new String[]{""});
        UNKNOWN = new DocType(-1, arrayList, 2131231304, 2131886128, 2131886415, 2131100223, Integer.valueOf(2131887159),
                Integer.valueOf(2131231304), 0, 1280);
        ALL = new DocType(0, CollectionsKt.arrayListOf(new String[]{""}), 2131231273, 2131886128, 2131886415, 2131100223,
                Integer.valueOf(2131887159), null, 0, 1408);
        // Id 7; updateFavoritesAndRecents gives this type the favorite files.
        DocType favoriteType = new DocType(7, CollectionsKt.arrayListOf(new String[]{""}), 2131231200, 2131887318, 2131887317, 2131100223,
                Integer.valueOf(2131887160), null, 0, 1408);
        DocType otherType = new DocType(8, CollectionsKt.arrayListOf(new String[]{""}), 2131231434, 2131887184, 2131887184, 2131100223,
                Integer.valueOf(2131887169), null, 0, 1408);
        WORD = new DocType(1, CollectionsKt.arrayListOf(new String[]{"doc", "docx", "dotx", "docb"}), 2131231281, 2131887331, 2131887330,
                2131099877, Integer.valueOf(2131887169), Integer.valueOf(2131231228), 2131887365, 768);
        // Besides spreadsheet formats, "csv" and "xml" files are counted as Excel.
        EXCEL = new DocType(2, CollectionsKt.arrayListOf(new String[]{"xlsx", "xls", "csv", "xml"}), 2131231274, 2131887316, 2131887315,
                2131099870, Integer.valueOf(2131887161), Integer.valueOf(2131231199), 2131886289, 768);
        PDF = new DocType(3, CollectionsKt.arrayListOf(new String[]{"pdf"}), 2131231134, 2131887322, 2131887321, 2131100223,
                Integer.valueOf(2131887164), Integer.valueOf(2131231223), 0, 1792);
        POWERPOINT = new DocType(4, CollectionsKt.arrayListOf(new String[]{"pptx", "ppt"}), 2131231277, 2131887325, 2131887323, 2131099874,
                Integer.valueOf(2131887165), Integer.valueOf(2131231225), 2131887324, 768);
        TEXT = new DocType(5, CollectionsKt.arrayListOf(new String[]{"txt"}), 2131231279, 2131887329, 2131887328, 2131099876,
                Integer.valueOf(2131887168), Integer.valueOf(2131231227), 2131887312, 768);
        // Images are only kept when their path contains "ScreenShot" (see scanFile).
        IMAGE = new DocType(6, CollectionsKt.arrayListOf(new String[]{"jpg", "png"}), 2131231278, 2131887327, 2131887326, 2131099875,
                Integer.valueOf(2131887167), null, 2131886717, 896);
        // Id 9; updateFavoritesAndRecents gives this type the pinned files. "*" is compared as a
        // literal string, not as a wildcard.
        DocType recentType = new DocType(9, CollectionsKt.arrayListOf(new String[]{"*"}), 2131231136, 2131886682, 2131886682, 2131100223,
                Integer.valueOf(2131887167), null, 0, 1920);
        ZIP = new DocType(112, CollectionsKt.arrayListOf(new String[]{"zip"}), 2131231258, 2131887370, 2131887370, 2131100223,
                Integer.valueOf(2131887167), Integer.valueOf(2131231258), 0, 1792);
        ArrayList hwpExtensions = CollectionsKt.arrayListOf(new String[]{"hwp", "hwpx"});
        HWP = new DocType(10, hwpExtensions, 0, 0, 0, 2131099872, Integer.valueOf(2131887163), Integer.valueOf(2131231202), 0,
                1820);
        TYPES = CollectionsKt.arrayListOf(new DocType[]{ALL, PDF, WORD, EXCEL, POWERPOINT, HWP, TEXT, IMAGE, favoriteType, otherType, recentType});
        CollectionsKt.arrayListOf(new DocType[]{WORD, EXCEL, POWERPOINT, TEXT, IMAGE});
    }
}
