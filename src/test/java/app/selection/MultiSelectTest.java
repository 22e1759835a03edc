/*
 * Runs multi-select on the main screen and on the selection screen. For deletion, a row's select
 * button starts check mode, a second row tap adds to it, and the more button opens FileCountDialog
 * showing the count; confirming removes both files from disk and from the list. For merging,
 * SelectActivity is built from report.pdf's intent and starts with that file selected. Toggling
 * rows, select-all and the multi action then produce a merge_*.pdf in the files folder, which is
 * opened next. An unreadable PDF gives a toast instead and starts nothing.
 */
package app.selection;

import static com.pelvivik.alldocument.pdfreader.AppDriver.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.binding2.FragmentDocListBinding;
import app.binding2.SelectBinding;
import app.binding2.TextGridBinding;
import app.dialog.FileCountDialog;
import app.doclist.DocListFragment;
import app.doclist.DocListFragment2;
import app.documents.ReturningUserScreen;

import com.itextpdf.text.pdf.PdfReader;
import com.pelvivik.alldocument.pdfreader.AppDriver;
import com.torvozo.data.model.DocFile;
import com.torvozo.ui.home.MainDocActivity;
import com.torvozo.ui.home.page.detail.selection.SelectActivity;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * J15: several documents at once, deleted from the main screen's check mode or merged on the selection screen
 * (a PDF that cannot be read fails the merge).
 */
@RunWith(RobolectricTestRunner.class)
public class MultiSelectTest extends ReturningUserScreen {

    @Test
    public void twoCheckedDocumentsAreDeletedAfterTheConfirm() throws Exception {
        File notes = put("Documents/notes.docx", 0);
        File budget = put("Documents/budget.xlsx", 0);
        // The PDF is not checked, so it alone must remain after the delete.
        put("Download/report.pdf", 1);
        MainDocActivity main = startMain();
        DocListFragment2 all = page(main, "PAGE_ALL");
        DocListFragment home = fragment(main, DocListFragment.class);

        // The row's select button enters check mode with that row already checked; after this a
        // plain row tap toggles a row instead of opening it.
        click(row(all.getBinding().recyclerView, "notes.docx").findViewById(app.R.id.btn_start_select));
        click(row(all.getBinding().recyclerView, "budget.xlsx"));
        click(((FragmentDocListBinding) home.getBinding()).btnMore);
        FileCountDialog confirm = dialog(home, FileCountDialog.class);
        // The dialog's title must carry the number of checked files, here 2.
        assertTrue(((TextGridBinding) confirm.getBinding()).tvTitle.getText().toString().contains("2"));
        click(((TextGridBinding) confirm.getBinding()).btnConfirm);

        // The list reloads from posted work, so this waits up to 10 s for it to drop to one entry.
        AppDriver.idleUntil(() -> names(page(main, "PAGE_ALL")).size() == 1, 10000);
        assertEquals(List.of("report.pdf"), names(page(main, "PAGE_ALL")));
        assertFalse(notes.exists());
        assertFalse(budget.exists());
    }

    @Test
    public void mergingTwoSelectedPdfsWritesOnePdfWithThePagesOfBoth() throws Exception {
        put("Download/report.pdf", 1);
        put("Download/annex.pdf", 2);
        SelectActivity select = selectScreenFromReport();
        SelectBinding screen = (SelectBinding) select.getViewBinding();
        // A row tap toggles its file; the bar counts the selection and the actions have their words.
        click(AppDriver.row(select, "annex.pdf"));
        // report.pdf was selected when the screen opened, so tapping annex.pdf makes two.
        assertEquals(2, select.adapter.getSelectedFiles().size());
        AppDriver.layOut(select);
        List<String> texts = AppDriver.visibleTexts(screen.getRoot());
        assertTrue(texts.toString(), texts.containsAll(List.of("Back", "Selected (2)", "Share", "Merge PDF", "Delete")));
        // A second tap on the same row unselects it, leaving only report.pdf.
        click(AppDriver.row(select, "annex.pdf"));
        assertEquals(1, select.adapter.getSelectedFiles().size());
        // Select-all selects both rows again, whatever was unselected before.
        click(screen.tvSelectAll);
        assertEquals(2, select.adapter.getSelectedFiles().size());
        click(screen.tvMultiAction);

        File[] merged = new File[1];
        // A one-element array lets the lambda store the file it found; the wait ends only when the
        // merged file exists and an activity has been started.
        AppDriver.idleUntil(() -> (merged[0] = mergedFile()) != null && shadowOf(select).peekNextStartedActivity() != null, 10000);
        // Three pages are expected, all of the pages of the two source files together.
        assertEquals(3, new PdfReader(merged[0].getPath()).getNumberOfPages());
        // The started activity is handed the merged file's path.
        assertEquals(merged[0].getPath(), shadowOf(select).getNextStartedActivity().getData().getPath());
    }

    @Test
    public void aMergeWithAnUnreadablePdfSaysSoAndOpensNothing() throws Exception {
        put("Download/report.pdf", 1);
        // AppDriver.put writes the plain bytes "not a PDF", so the merge cannot read this file.
        AppDriver.put(root, "Download/broken.pdf", "not a PDF".getBytes());
        SelectActivity select = selectScreenFromReport();
        SelectBinding screen = (SelectBinding) select.getViewBinding();
        click(screen.tvSelectAll);
        assertEquals(2, select.adapter.getSelectedFiles().size());
        click(screen.tvMultiAction);

        AppDriver.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null, 10000);
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        // A failed merge starts no activity.
        assertNull(shadowOf(select).peekNextStartedActivity());
    }

    /** The selection screen on report.pdf, as the detail screen's "select" opens it (OpenSelectAction). */
    private SelectActivity selectScreenFromReport() throws Exception {
        MainDocActivity main = startMain();
        DocFile report = null;
        // Scans the PDF page's items by name; if report.pdf is absent, report stays null and goes
        // into the intent as null.
        for (Object doc : page(main, "PAGE_PDF").adapter.items) {
            if (((DocFile) doc).getFileName().equals("report.pdf")) report = (DocFile) doc;
        }
        Intent intent = new Intent(main, SelectActivity.class).putExtra("doc_file", report).putExtra("position", 0);
        SelectActivity select = Robolectric.buildActivity(SelectActivity.class, intent).setup().get();
        // The screen selects the passed file itself, so this waits for that before any tap is
        // made.
        AppDriver.idleUntil(() -> select.adapter.getSelectedFiles().size() == 1, 5000);
        AppDriver.layOut(select);
        return select;
    }

    /** The merge's output: merge_<time>.pdf in the app's files folder. */
    private static File mergedFile() {
        // listFiles returns null if the folder cannot be read; when there are no matches the
        // method returns null, which keeps the wait above going.
        File[] out = RuntimeEnvironment.getApplication().getFilesDir().listFiles((dir, name) -> name.startsWith("merge_") && name.endsWith(".pdf"));
        return out == null || out.length == 0 ? null : out[0];
    }
}
