/*
 * Drives the main screen's "+" sheet into CreateFileActivity and checks both of its paths. Setup
 * fills a content provider under the media store authority with two copied page images. The image
 * path has to find both rows, turn both into a two-page PDF under ConvertedD/PdfFiles, and open
 * that PDF in the viewer. The template path taps a template and then the blank row, and each must
 * open the editor on a new .docx copy that shows its own name. fromThePlusSheet, page and tapRow
 * share the steps; ScanToPdfTest.prepare supplies the storage root and the page files.
 */
package com.torvozo.ui.handlefile.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.docs2.DocFileProvider;
import app.scanresult.ImageSelectionFragment;
import app.scanresult.TemplateListFragment;

import com.google.mlkit.vision.documentscanner.GmsDocumentScanningActivity;
import com.itextpdf.text.pdf.PdfReader;
import com.pelvivik.alldocument.pdfreader.AppDriver;
import com.torvozo.ui.handlefile.scan.ScanToPdfTest;
import com.torvozo.ui.home.MainDocActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * New file (J7) from the main screen's "+" sheet: gallery images become a PDF, and a template or
 * the blank file becomes a copy opened in the editor.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateFileTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File root;

    @Before
    public void returningUserWithTwoGalleryImages() throws Exception {
        // DocFileProvider's lists and load state are static, so they are reset before each test;
        // fromThePlusSheet then waits for loadState to reach 2 again.
        DocFileProvider.clearLists();
        DocFileProvider.loadState = 0;
        File pages = tmp.newFolder("pages");
        // prepare writes p1..p3 (110, 120 and 130 wide) and sets the scanner folder property; only
        // p1 and p2 are copied into the gallery.
        root = ScanToPdfTest.prepare(pages);
        // Two images in the device's media store (the ones the scanner would hand back, 110 and 120 wide).
        Gallery.images.clear();
        for (int n = 1; n <= 2; n++) {
            File image = new File(root, "DCIM/Camera/p" + n + ".png");
            image.getParentFile().mkdirs();
            Files.copy(new File(pages, "p" + n + ".png").toPath(), image.toPath());
            Gallery.images.add(image.getPath());
        }
        // Registers Gallery under MediaStore.AUTHORITY, so media queries made by the app are
        // answered from Gallery.images.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
    }

    @After
    public void noScannerFolder() {
        // prepare set this property, and clearing it keeps it from leaking into later tests.
        System.clearProperty(GmsDocumentScanningActivity.PAGES_DIR_PROPERTY);
    }

    @Test
    public void twoGalleryImagesBecomeATwoPagePdfThatOpens() throws Exception {
        // false taps btn_create_blank; this path goes on to the image-selection page.
        CreateFileActivity create = fromThePlusSheet(false);
        ImageSelectionFragment images = page(create, ImageSelectionFragment.class);
        // Waits for the adapter to hold exactly the two rows Gallery returns.
        AppDriver.idleUntil(() -> images.adapter != null && images.adapter.getItemCount() == 2, 10000);
        tapRow(create, images.getView().findViewById(app.R.id.recycler), 0);
        tapRow(create, images.getView().findViewById(app.R.id.recycler), 1);
        // With both rows selected, a click on the page's title view starts the conversion.
        ScanToPdfTest.click(create, () -> images.getView().findViewById(app.R.id.title), false);
        AppDriver.idleUntil(() -> shadowOf(create).peekNextStartedActivity() != null, 10000);

        Intent opened = shadowOf(create).getNextStartedActivity();
        assertNotNull("nothing opened the PDF", opened);
        // Exactly one file is expected in ConvertedD/PdfFiles. A leftover or a second output would
        // fail the length check.
        File[] pdfs = new File(root, "ConvertedD/PdfFiles").listFiles();
        assertEquals(1, pdfs.length);
        PdfReader reader = new PdfReader(pdfs[0].getPath());
        assertEquals(2, reader.getNumberOfPages());
        reader.close();
        // The new PDF opens in the viewer.
        assertEquals("com.torvozo.ui.handlefile.view.ViewPdfActivity", opened.getComponent().getClassName());
        // The viewer must be opened on the file just written, not just on any PDF.
        assertEquals(pdfs[0].getPath(), opened.getData().getPath());
    }

    @Test
    public void aTemplateAndTheBlankFileOpenAsCopiesInTheEditor() throws Exception {
        CreateFileActivity create = fromThePlusSheet(true);
        TemplateListFragment documents = page(create, TemplateListFragment.class);
        RecyclerView list = documents.getView().findViewById(app.R.id.template_recycler);
        for (int row : new int[] {1, 0}) {
            tapRow(create, list, row);
            // getNextStartedActivity removes the intent it returns, so each pass reads the editor
            // intent of its own tap.
            Intent editor = shadowOf(create).getNextStartedActivity();
            assertEquals("com.torvozo.ui.handlefile.edit.EditDocumentActivity", editor.getComponent().getClassName());
            File copy = new File(editor.getData().getPath());
            assertTrue(copy.getPath(), copy.isFile() && copy.getName().endsWith(".docx"));
            assertEquals(row == 0, copy.getName().startsWith("New file"));
            // Starts the editor on that intent and idles 500 ms, after which its title must show
            // the copy's file name.
            android.app.Activity opened = Robolectric.buildActivity(com.torvozo.ui.handlefile.edit.EditDocumentActivity.class, editor).setup().get();
            AppDriver.idleUntil(() -> false, 500);
            assertTrue(AppDriver.visibleTexts(opened.getWindow().getDecorView()).contains(copy.getName()));
        }
    }

    /** The device's media store: its images table holds the paths in images. */
    public static class Gallery extends ContentProvider {
        /**
         * Static, because the content provider system creates the provider instance; setup fills
         * this list and query reads it.
         */
        static final java.util.List<String> images = new java.util.ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "_data", "orientation"});
            for (int i = 0; i < images.size(); i++) {
                cursor.addRow(new Object[] {i + 1, images.get(i), 0});
            }
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Opens the main screen, waits for its document load, opens the "+" sheet and taps the create
     * button; it returns CreateFileActivity, built from the intent main started and laid out.
     */
    private CreateFileActivity fromThePlusSheet(boolean template) throws Exception {
        MainDocActivity main = Robolectric.buildActivity(MainDocActivity.class).setup().get();
        // The main screen's load has the gallery's images in by then.
        AppDriver.idleUntil(() -> DocFileProvider.loadState == 2 && !((java.util.List<?>) DocFileProvider.imageLiveData.getValue()).isEmpty(), 10000);
        ScanToPdfTest.click(main, () -> main.findViewById(app.R.id.btn_scan), false);
        Fragment sheet = main.getSupportFragmentManager().findFragmentByTag("ActionSheetDialog");
        sheet.getView().findViewById(template ? app.R.id.btn_create_template : app.R.id.btn_create_blank).performClick();
        AppDriver.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null, 3000);
        CreateFileActivity create = Robolectric.buildActivity(CreateFileActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        AppDriver.layOut(create);
        return create;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(CreateFileActivity create, Class<T> type) {
        for (Fragment f : create.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " page");
    }

    private static void tapRow(CreateFileActivity create, RecyclerView list, int position) throws Exception {
        // The row is looked up inside click, after layOut, because
        // findViewHolderForAdapterPosition returns null for rows that have not been laid out.
        ScanToPdfTest.click(create, () -> list.findViewHolderForAdapterPosition(position).itemView, false);
    }
}
