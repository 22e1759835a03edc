/*
 * Each test builds on ReturningUserScreen. It puts files on storage, starts the main screen and
 * opens the PDF type page. Then it uses choose to open a row's options sheet and tap one option.
 * The test then drives the dialog or screen that option opens and checks the visible rows. It also
 * checks, as the case needs, the files on disk, the favourite table, the started intents, or the
 * print adapter that the PrintRecorder shadow keeps. The helpers rename, favouriteRows,
 * assertPrints and sorted are shared by several tests.
 */
package app.documents;

import static com.pelvivik.alldocument.pdfreader.AppDriver.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.format.Formatter;
import android.view.View;

import app.binding2.EditTextBinding;
import app.dialog.DocLoadingDialog;
import app.dialog.DocOptionsFragment;
import app.doclist.DocListFragment2;
import app.docs.PdfPrintAdapter;
import app.docs2.DocFileProvider;
import app.obritec.DocFragment;
import app.time.BoxConfig;

import com.pelvivik.alldocument.pdfreader.AppDriver;
import com.torvozo.data.model.DocFile;
import com.torvozo.data.model.Option;
import com.torvozo.ui.home.MainDocActivity;
import com.torvozo.ui.home.page.detail.InformationActivity;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * J14: the options sheet that a row's "more" button opens on the main screen, and its actions on
 * one document.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentOptionsTest extends ReturningUserScreen {

    @Test
    public void renameRefusesAnEmptyNameAndRenamesTheFileAndTheRow() throws Exception {
        // With a .pdf name, put writes a PDF with the given number of pages, here one.
        File report = put("Download/report.pdf", 1);
        put("Download/other.pdf", 1);
        MainDocActivity main = startMain();
        DocListFragment2 pdf = page(main, "PAGE_PDF");

        choose(pdf, "report.pdf", Option.Type.RENAME);
        DocOptionsFragment rename = dialog(pdf, DocOptionsFragment.class);
        EditTextBinding b = rename.getBinding();
        // The field starts with the name without its ".pdf" extension.
        assertEquals("report", b.input.getText().toString());
        // A name of only spaces shows the hint, and count stays disabled; count is the button that
        // confirms the rename, as the click below shows.
        b.input.setText("  ");
        assertEquals(View.VISIBLE, b.hint.getVisibility());
        assertFalse(b.count.isEnabled());
        b.input.setText("a/b");
        assertFalse(b.count.isEnabled());
        b.input.setText("summary");
        assertTrue(b.count.isEnabled());
        click(b.count);
        // The row is renamed only after the file has been moved, so the test waits for the list
        // before checking the disk. The new file stays in the same folder and gets ".pdf" added
        // back.
        AppDriver.idleUntil(() -> names(pdf).contains("summary.pdf"), 5000);
        assertFalse(report.exists());
        assertTrue(new File(report.getParentFile(), "summary.pdf").exists());
        // Sorted because this test does not check the list's order.
        assertEquals(List.of("other.pdf", "summary.pdf"), sorted(names(pdf)));
    }

    /**
     * A name that another file has is refused and the dialog stays; the extension is kept; a
     * renamed favourite stays one and a renamed plain file does not become one.
     */
    @Test
    public void renameKeepsTheExtensionRefusesATakenNameAndKeepsTheFavouriteMark() throws Exception {
        File report = put("Download/report.pdf", 1);
        File other = put("Download/other.pdf", 1);
        MainDocActivity main = startMain();
        DocListFragment2 pdf = page(main, "PAGE_PDF");
        // A long press marks other.pdf as a favourite, so later steps can check that the mark
        // follows it through a rename.
        row(pdf.getBinding().recyclerView, "other.pdf").performLongClick();

        // other.pdf already exists, so this rename is refused: the dialog is still added and
        // report.pdf is untouched. The dialog is then dismissed by hand, because rename never
        // closes it.
        DocOptionsFragment taken = rename(pdf, "report.pdf", "other");
        assertTrue(taken.isAdded());
        assertTrue(report.exists());
        taken.dismiss();
        rename(pdf, "report.pdf", "plain");
        rename(pdf, "other.pdf", "fav");
        AppDriver.idleUntil(() -> names(pdf).contains("fav.pdf"), 3000);
        assertEquals(List.of("fav.pdf", "plain.pdf"), sorted(names(pdf)));
        // The table holds only the renamed favourite's new path, so the mark moved with other.pdf
        // and plain.pdf gained none.
        assertEquals(List.of(new File(other.getParentFile(), "fav.pdf").getPath()), favouriteRows());
    }

    /**
     * Sets the new name and taps count without waiting, and returns the dialog so a caller can
     * check whether it stayed open.
     */
    private static DocOptionsFragment rename(DocListFragment2 page, String from, String to) throws Exception {
        choose(page, from, Option.Type.RENAME);
        DocOptionsFragment rename = dialog(page, DocOptionsFragment.class);
        rename.getBinding().input.setText(to);
        click(rename.getBinding().count);
        return rename;
    }

    private static List<String> favouriteRows() {
        List<String> paths = new java.util.ArrayList<>();
        // Reads the path column of the favorite table through the DAO's database;
        // try-with-resources closes the cursor even when the read fails.
        try (android.database.Cursor c = DocFileProvider.getFavoriteDao().database.query("SELECT path FROM favorite", null)) {
            while (c.moveToNext()) {
                paths.add(c.getString(0));
            }
        }
        return paths;
    }

    @Test
    public void deleteAfterTheConfirmRemovesTheRowAndTheFile() throws Exception {
        File report = put("Download/report.pdf", 1);
        put("Download/other.pdf", 1);
        MainDocActivity main = startMain();
        DocListFragment2 pdf = page(main, "PAGE_PDF");

        choose(pdf, "report.pdf", Option.Type.DELETE);
        // Delete first opens a DocLoadingDialog, and the file goes only after its confirm button
        // is tapped.
        click(dialog(pdf, DocLoadingDialog.class).getBinding().btnConfirm);
        AppDriver.idleUntil(() -> !names(pdf).contains("report.pdf"), 5000);
        assertEquals(List.of("other.pdf"), names(pdf));
        assertFalse(report.exists());
    }

    @Test
    public void aLongPressFavouritesTheDocumentForTheFavouritesPage() throws Exception {
        put("Download/report.pdf", 1);
        put("Download/other.pdf", 1);
        MainDocActivity main = startMain();
        DocListFragment2 pdf = page(main, "PAGE_PDF");

        // The long press toggles the mark: this first press adds report.pdf, and the second press
        // further down removes it.
        row(pdf.getBinding().recyclerView, "report.pdf").performLongClick();
        click(main.findViewById(app.R.id.btn_doc));
        DocFragment favourites = fragment(main, DocFragment.class);
        AppDriver.idleUntil(() -> favourites.docFileAdapter.items.size() == 1, 3000);
        assertEquals("report.pdf", ((DocFile) favourites.docFileAdapter.items.get(0)).getFileName());

        // The test goes back to the all page first so the row is shown again before the second
        // long press.
        click(main.findViewById(app.R.id.btn_all));
        row(pdf.getBinding().recyclerView, "report.pdf").performLongClick();
        click(main.findViewById(app.R.id.btn_doc));
        AppDriver.idleUntil(() -> favourites.docFileAdapter.items.isEmpty(), 3000);
        assertEquals(List.of(), favourites.docFileAdapter.items);
    }

    @Test
    public void infoShowsTheDocumentAndShareOffersItThroughTheProvider() throws Exception {
        AppDriver.forgetFileProviderRoots();
        File report = put("Download/report.pdf", 1);
        MainDocActivity main = startMain();
        DocListFragment2 pdf = page(main, "PAGE_PDF");

        choose(pdf, "report.pdf", Option.Type.INFORMATION);
        // Information opens a new screen, so the test reads the top activity rather than a dialog.
        Activity info = AppDriver.topActivity(main);
        assertTrue(info instanceof InformationActivity);
        List<String> texts = AppDriver.visibleTexts(info.getWindow().getDecorView());
        // The info screen must show the name, the full path, the size formatted by Formatter and
        // the date formatted by BoxConfig.formatDate.
        assertTrue(texts.toString(), texts.containsAll(List.of("report.pdf", report.getPath(),
                Formatter.formatFileSize(info, report.length()), BoxConfig.formatDate(report.lastModified()))));

        choose(pdf, "report.pdf", Option.Type.SHARE_DOCUMENT);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The shared stream is the chooser's inner intent's EXTRA_STREAM, a content URI whose
        // authority is the package name plus ".provider".
        Uri uri = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals(main.getPackageName() + ".provider", uri.getAuthority());
    }

    @Test
    @Config(shadows = PrintRecorder.class)
    public void printShowsTheHintTheFirstTimeThenPrintsThePdf() throws Exception {
        // Two pages, so assertPrints can check pageCount 2.
        File report = put("Download/report.pdf", 2);
        MainDocActivity main = startMain();
        DocListFragment2 pdf = page(main, "PAGE_PDF");
        // PrintRecorder.adapter is static and outlives each print, so it is cleared before each
        // print to show that a new job really happened.
        PrintRecorder.adapter = null;

        choose(pdf, "report.pdf", Option.Type.PRINT);
        HintPrintDialog hint = dialog(pdf, HintPrintDialog.class);
        // The first print shows HintPrintDialog, and its ok button is tapped four times before the
        // PDF is printed; the second print below goes straight to printing.
        for (int step = 0; step < 4; step++) {
            click(hint.getBinding().okButton);
        }
        assertPrints(report);

        PrintRecorder.adapter = null;
        choose(pdf, "report.pdf", Option.Type.PRINT);
        assertPrints(report);
    }

    private static void assertPrints(File file) {
        PdfPrintAdapter adapter = (PdfPrintAdapter) PrintRecorder.adapter;
        assertEquals(file, adapter.file);
        assertEquals(2, adapter.pageCount);
    }

    private static List<String> sorted(List<String> names) {
        // Sorts in place by natural order and returns the same list; names builds an ArrayList, so
        // the list can be changed.
        names.sort(null);
        return names;
    }
}
