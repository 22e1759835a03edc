/*
 * Builds three fixed template lists, for word documents, presentations and spreadsheets, once when
 * the class is first loaded. Each list holds a blank starter followed by four ready-made
 * templates. Every entry is a ContentAssets value pairing an asset file name with a drawable icon
 * or a preview image path, plus a display label. The lists are public, static and mutable
 * ArrayLists that callers read directly.
 */
package app.docs2;

import com.pelvivik.alldocument.pdfreader.R;
import com.torvozo.data.model.ContentAssets;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;

public abstract class AssetTemplates {

    public static final ArrayList wordTemplates;

    public static final ArrayList presentationTemplates;

    /**
     * Five entries: the blank .xlsx starter, then expenses II, invoice, chart and expenses I.
     */
    public static final ArrayList spreadsheetTemplates;

    static {
        ContentAssets contentAssets = new ContentAssets("spreadsheet-blank.xlsx", Integer.valueOf(R.drawable.item_excel), null, "New file", 20);
        Integer valueOf = Integer.valueOf(R.drawable.item_word);
        ContentAssets contentAssets2 = new ContentAssets("document-blank.docx", valueOf, null, "New file", 20);
        Integer valueOf2 = Integer.valueOf(R.drawable.item_ppt);
        ContentAssets contentAssets3 = new ContentAssets("presentation-blank.pptx", valueOf2, null, "New file", 20);
        // Labels keep the file extension, unlike the "New file" label of the blank starters.
        ContentAssets contentAssets4 = new ContentAssets("template-xlsx-a.xlsx", null, "file:///android_asset/template-xlsx-a.png", "Expenses II.xlsx", 18);
        ContentAssets contentAssets5 = new ContentAssets("template-xlsx-b.xlsx", null, "file:///android_asset/template-xlsx-b.png", "Invoice.xlsx", 18);
        ContentAssets contentAssets6 = new ContentAssets("spreadsheet-chart-data.xlsx", null, "file:///android_asset/spreadsheet-chart-data.png", "Chart.xlsx", 18);
        ContentAssets contentAssets7 = new ContentAssets("spreadsheet-expense-budget.xlsx", null, "file:///android_asset/spreadsheet-expense-budget.png", "Expenses I.xlsx", 18);
        ContentAssets contentAssets8 = new ContentAssets("template-docx-a.docx", null, "file:///android_asset/template-docx-a.png", "Resume.docx", 18);
        ContentAssets contentAssets9 = new ContentAssets("template-docx-b.docx", null, "file:///android_asset/template-docx-b.png", "Report II.docx", 18);
        ContentAssets contentAssets10 = new ContentAssets("document-letter.docx", null, "file:///android_asset/document-letter.png", "Letter.docx", 18);
        ContentAssets contentAssets11 = new ContentAssets("document-report.docx", null, "file:///android_asset/document-report.png", "Report I.docx", 18);
        ContentAssets contentAssets12 = new ContentAssets("template-pptx-a.pptx", null, "file:///android_asset/template-pptx-a.png", "Dark II.pptx", 18);
        ContentAssets contentAssets13 = new ContentAssets("template-pptx-b.pptx", null, "file:///android_asset/template-pptx-b.png", "Light II.pptx", 18);
        ContentAssets contentAssets14 = new ContentAssets("presentation-dark-amber.pptx", null, "file:///android_asset/presentation-dark-amber.png", "Dark I.pptx", 18);
        ContentAssets contentAssets15 = new ContentAssets("presentation-light-bubbles.pptx", null, "file:///android_asset/presentation-light-bubbles.png", "Light I.pptx", 18);
        // The blank starter goes ahead of the four templates of the same kind in each list.
        wordTemplates = CollectionsKt.arrayListOf(new ContentAssets[]{contentAssets2, contentAssets8, contentAssets9, contentAssets10, contentAssets11});
        presentationTemplates = CollectionsKt.arrayListOf(new ContentAssets[]{contentAssets3, contentAssets12, contentAssets13, contentAssets14, contentAssets15});
        spreadsheetTemplates = CollectionsKt.arrayListOf(new ContentAssets[]{contentAssets, contentAssets4, contentAssets5, contentAssets6, contentAssets7});
    }
}
