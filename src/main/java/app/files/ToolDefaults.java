/*
 * Defines the conversion tools as static ToolFile descriptors, each pairing two integer values
 * with a ToolConvert operation and an optional fourth integer, and groups them into lists when the
 * class loads. allTools holds ten tools in display order, while mergeSplitTools reuses the merge
 * and split instances. Most tools are public fields so callers can refer to one directly instead
 * of searching a list.
 */
package app.files;

import kotlin.collections.CollectionsKt;

import com.torvozo.data.model.ToolConvert;
import com.torvozo.data.model.ToolFile;

import java.util.ArrayList;

public abstract class ToolDefaults {

    /**
     * pdfToImage passes null as its last argument, as the zip tool does; every other tool passes a
     * value there.
     */
    public static final ToolFile pdfToImage = new ToolFile(Integer.valueOf(2131231429), Integer.valueOf(2131886616), ToolConvert.PDF_TO_IMAGE, null);

    public static final ToolFile pdfToWord = new ToolFile(Integer.valueOf(2131231431), Integer.valueOf(2131886618), ToolConvert.PDF_TO_WORD, Integer.valueOf(2131231325));

    public static final ToolFile fileToPdf = new ToolFile(Integer.valueOf(2131231426), Integer.valueOf(2131886207), ToolConvert.FILE_TO_PDF, Integer.valueOf(2131231280));

    public static final ToolFile pdfToTxt = new ToolFile(Integer.valueOf(2131231227), Integer.valueOf(2131886617), ToolConvert.PDF_TO_TXT, Integer.valueOf(2131231227));

    public static final ToolFile pdfCompress = new ToolFile(Integer.valueOf(2131231424), Integer.valueOf(2131886611), ToolConvert.PDF_COMPRESS, Integer.valueOf(2131231323));

    public static final ToolFile mergePdf;

    public static final ToolFile splitPdf;

    public static final ToolFile scanToPdf;

    public static final ToolFile imageToPdf;

    public static final ArrayList<ToolFile> allTools;

    public static final ArrayList<ToolFile> mergeSplitTools;

    static {
        // This is a local variable, so the zip tool can be reached only as the last element of
        // allTools.
        ToolFile zipFiles = new ToolFile(Integer.valueOf(2131231434), Integer.valueOf(2131887371), ToolConvert.ZIP_FILES, null);
        mergePdf = new ToolFile(Integer.valueOf(2131231428), Integer.valueOf(2131886470), ToolConvert.MERGE_PDF, Integer.valueOf(2131231324));
        splitPdf = new ToolFile(Integer.valueOf(2131231433), Integer.valueOf(2131886615), ToolConvert.SPLIT_PDF, Integer.valueOf(2131231326));
        scanToPdf = new ToolFile(Integer.valueOf(2131231432), Integer.valueOf(2131886713), ToolConvert.SCAN_TO_PDF, Integer.valueOf(2131231432));
        imageToPdf = new ToolFile(Integer.valueOf(2131231427), Integer.valueOf(2131886348), ToolConvert.IMAGE_TO_PDF, Integer.valueOf(2131231427));
        new ToolFile(Integer.valueOf(2131231283), Integer.valueOf(2131886472), ToolConvert.MORE, Integer.valueOf(2131231283));
        // The list has ten entries starting with image-to-PDF and scan-to-PDF, and it holds the
        // field instances by reference, so allTools.contains(mergePdf) is true.
        allTools = CollectionsKt.arrayListOf(new ToolFile[]{imageToPdf, scanToPdf, mergePdf, splitPdf, pdfCompress, fileToPdf, pdfToTxt, pdfToWord, pdfToImage, zipFiles});
        CollectionsKt.arrayListOf(new ToolFile[]{mergePdf, splitPdf, pdfToWord, pdfCompress});
        // The list holds the same two objects as allTools, not copies, so identity comparisons
        // against either list match.
        mergeSplitTools = CollectionsKt.arrayListOf(new ToolFile[]{mergePdf, splitPdf});
    }
}
