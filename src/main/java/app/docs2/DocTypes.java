package app.docs2;

import com.torvozo.data.model.DocType;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;

public abstract class DocTypes {
    public static final DocType unknownType;
    public static final DocType allType;
    public static final DocType wordType;
    public static final DocType excelType;
    public static final DocType pdfType;
    public static final DocType pptType;
    public static final DocType txtType;
    public static final DocType imageType;
    public static final DocType zipType;
    public static final DocType hwpType;
    public static final ArrayList allTypes;

    static {
        ArrayList arrayList = CollectionsKt.arrayListOf(new String[]{""});
        unknownType = new DocType(-1, arrayList, 2131231304, 2131886128, 2131886415, 2131100223, Integer.valueOf(2131887159),
                Integer.valueOf(2131231304), 0, 1280);
        allType = new DocType(0, CollectionsKt.arrayListOf(new String[]{""}), 2131231273, 2131886128, 2131886415, 2131100223,
                Integer.valueOf(2131887159), null, 0, 1408);
        DocType favoriteType = new DocType(7, CollectionsKt.arrayListOf(new String[]{""}), 2131231200, 2131887318, 2131887317, 2131100223,
                Integer.valueOf(2131887160), null, 0, 1408);
        DocType otherType = new DocType(8, CollectionsKt.arrayListOf(new String[]{""}), 2131231434, 2131887184, 2131887184, 2131100223,
                Integer.valueOf(2131887169), null, 0, 1408);
        // Ids 1 to 6 and 10 are the ones scanFile routes to category lists or, for images (6),
        // filters by screenshot path.
        wordType = new DocType(1, CollectionsKt.arrayListOf(new String[]{"doc", "docx", "dotx", "docb"}), 2131231281, 2131887331, 2131887330,
                2131099877, Integer.valueOf(2131887169), Integer.valueOf(2131231228), 2131887365, 768);
        // Files ending in csv and xml are counted as Excel.
        excelType = new DocType(2, CollectionsKt.arrayListOf(new String[]{"xlsx", "xls", "csv", "xml"}), 2131231274, 2131887316, 2131887315,
                2131099870, Integer.valueOf(2131887161), Integer.valueOf(2131231199), 2131886289, 768);
        pdfType = new DocType(3, CollectionsKt.arrayListOf(new String[]{"pdf"}), 2131231134, 2131887322, 2131887321, 2131100223,
                Integer.valueOf(2131887164), Integer.valueOf(2131231223), 0, 1792);
        pptType = new DocType(4, CollectionsKt.arrayListOf(new String[]{"pptx", "ppt"}), 2131231277, 2131887325, 2131887323, 2131099874,
                Integer.valueOf(2131887165), Integer.valueOf(2131231225), 2131887324, 768);
        txtType = new DocType(5, CollectionsKt.arrayListOf(new String[]{"txt"}), 2131231279, 2131887329, 2131887328, 2131099876,
                Integer.valueOf(2131887168), Integer.valueOf(2131231227), 2131887312, 768);
        imageType = new DocType(6, CollectionsKt.arrayListOf(new String[]{"jpg", "png"}), 2131231278, 2131887327, 2131887326, 2131099875,
                Integer.valueOf(2131887167), null, 2131886717, 896);
        // Recent (9), favorite (7) and other (8) appear only inside TYPES.
        // updateFavoritesAndRecents locates 7 and 9 by id.
        DocType recentType = new DocType(9, CollectionsKt.arrayListOf(new String[]{"*"}), 2131231136, 2131886682, 2131886682, 2131100223,
                Integer.valueOf(2131887167), null, 0, 1920);
        zipType = new DocType(112, CollectionsKt.arrayListOf(new String[]{"zip"}), 2131231258, 2131887370, 2131887370, 2131100223,
                Integer.valueOf(2131887167), Integer.valueOf(2131231258), 0, 1792);
        ArrayList hwpExtensions = CollectionsKt.arrayListOf(new String[]{"hwp", "hwpx"});
        hwpType = new DocType(10, hwpExtensions, 0, 0, 0, 2131099872, Integer.valueOf(2131887163), Integer.valueOf(2131231202), 0,
                1820);
        allTypes = CollectionsKt.arrayListOf(new DocType[]{allType, pdfType, wordType, excelType, pptType, hwpType, txtType, imageType, favoriteType, otherType, recentType});
        CollectionsKt.arrayListOf(new DocType[]{wordType, excelType, pptType, txtType, imageType});
    }
}
