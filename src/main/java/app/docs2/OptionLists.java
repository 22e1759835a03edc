/*
 * Builds the fixed menus of Option entries once at class load. They are a tool menu (merge, split,
 * convert), a convert-only menu, and two file menus. The file menus differ only in whether print
 * comes first. Lists share Option instances, so convert appears in two lists, and share, rename,
 * info and delete appear in both file menus.
 */
package app.docs2;

import com.pelvivik.alldocument.pdfreader.R;
import com.torvozo.data.model.Option;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;

public abstract class OptionLists {

    public static final ArrayList<Option> toolOptions;

    public static final ArrayList<Option> convertOptions;

    public static final ArrayList<Option> fileOptions;

    public static final ArrayList<Option> fileOptionsWithoutPrint;

    static {
        Option option = new Option(R.drawable.ic_merge_files, R.string.merge_pdf_files, Option.Type.MERGE_FILE, 0, 24, 0);
        Option option2 = new Option(R.drawable.ic_split_pages, R.string.split_page, Option.Type.SPLIT_FILE, 0, 24, 0);
        // Convert and print pass a second drawable and 8 where the other entries pass 0 and 24.
        Option option3 = new Option(R.drawable.ic_convert, R.string.convert, Option.Type.CONVERT_FILE, R.drawable.ic_more_left, 8, 0);
        Option option4 = new Option(R.drawable.ic_print, R.string.print, Option.Type.PRINT, R.drawable.ic_info, 8, 0);
        Option option5 = new Option(R.drawable.ic_share, R.string.share, Option.Type.SHARE_DOCUMENT, 0, 24, 0);
        Option option6 = new Option(R.drawable.ic_rename, R.string.rename, Option.Type.RENAME, 0, 24, 0);
        Option option7 = new Option(R.drawable.ic_info, R.string.info, Option.Type.INFORMATION, 0, 24, 0);
        Option option8 = new Option(R.drawable.ic_delete, R.string.delete, Option.Type.DELETE, 0, 24, 0);
        toolOptions = CollectionsKt.arrayListOf(new Option[]{option, option2, option3});
        convertOptions = CollectionsKt.arrayListOf(new Option[]{option3});
        fileOptions = CollectionsKt.arrayListOf(new Option[]{option4, option5, option6, option7, option8});
        // Same entries and order as fileOptions, minus its leading print option.
        fileOptionsWithoutPrint = CollectionsKt.arrayListOf(new Option[]{option5, option6, option7, option8});
    }
}
