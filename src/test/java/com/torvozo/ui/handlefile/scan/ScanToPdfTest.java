/*
 * Runs the document scanner from the main screen's "+" sheet and checks how the scan screen
 * handles its pages. prepare writes three PNGs whose widths give their order and points the
 * scanner at them; runTheScanner forwards the scanner's result back to the caller. The tests
 * delete and reorder pages and append a second scan. They then save through the quality sheet,
 * either as a PDF or as images, and read the widths of the output to check the order. They also
 * check that top quality without premium opens a reward prompt and writes nothing. CreateFileTest
 * reuses prepare and click.
 */
package com.torvozo.ui.handlefile.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.mlkit.vision.documentscanner.GmsDocumentScanningActivity;
import com.itextpdf.text.pdf.PdfReader;
import com.pelvivik.alldocument.pdfreader.AppDriver;
import com.torvozo.data.model.Image;
import com.torvozo.ui.handlefile.scan.result.ResultScanActivity;
import com.torvozo.ui.home.MainDocActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * Scan to PDF (J8) from the main screen's "+" sheet: the scanner hands back the pages of its
 * folder, the scan screen lists them, a page is deleted and another moved, and the quality sheet
 * saves them in that order.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanToPdfTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File root;

    @Before
    public void returningUserWithThreePagesInTheScanner() throws Exception {
        // prepare gives back the storage root; the pages folder it fills belongs to JUnit's
        // temporary folder.
        root = prepare(tmp.newFolder("pages"));
    }

    /** A returning user with storage access, and 3 page images in the scanner's folder; the storage root. */
    public static File prepare(File pages) throws Exception {
        File root = AppDriver.returningUserWithStorageAccess();
        // Page n is (100 + 10n) points wide, so the PDF's page sizes tell the order.
        for (int n = 1; n <= 3; n++) {
            // Page widths are 110, 120 and 130 with a height of 200, so a saved width of 130 can
            // only come from page 3.
            ImageIO.write(new BufferedImage(100 + 10 * n, 200, BufferedImage.TYPE_INT_RGB), "png", new File(pages, "p" + n + ".png"));
        }
        // Points GmsDocumentScanningActivity at the folder whose pages it hands back.
        System.setProperty(GmsDocumentScanningActivity.PAGES_DIR_PROPERTY, pages.getPath());
        return root;
    }

    @After
    public void noScannerFolder() {
        System.clearProperty(GmsDocumentScanningActivity.PAGES_DIR_PROPERTY);
    }

    @Test
    public void deletedAndMovedPagesAreSavedInTheNewOrder() throws Exception {
        ViewFileScanActivity scan = scanFromTheMainScreen();
        assertEquals(List.of("page_1.png", "page_2.png", "page_3.png"), names(scan));
        // The bar, the first page and the actions are on screen, apart; no empty state.
        List<String> texts = AppDriver.visibleTexts(scan.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Scanned pages", "Pages: 3", "Scan a document", "Next")));
        assertFalse(texts.toString(), texts.contains("No pages were scanned"));
        View page = scan.getViewBinding().rvImages.findViewHolderForAdapterPosition(0).itemView;
        // The toolbar, the first page, the add-more layout and Next must be on screen without
        // covering one another.
        AppDriver.assertApart(scan.getViewBinding().toolbarLayout, page, scan.getViewBinding().backLayout, scan.getViewBinding().tvNext);

        // Long press page 1 (selects it), delete it, confirm.
        click(scan, () -> scan.getViewBinding().rvImages.findViewHolderForAdapterPosition(0).itemView.findViewById(app.R.id.img_result), true);
        texts = AppDriver.visibleTexts(scan.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Selected (1)", "Select all", "Delete", "Next")));
        assertFalse(texts.toString(), texts.contains("Scanned pages"));
        // This view is clicked to open the delete confirmation, which is found by its tag.
        click(scan, () -> scan.getViewBinding().closeSelectionLayout, false);
        Fragment confirm = scan.getSupportFragmentManager().findFragmentByTag("DeleteImageScanDialog");
        confirm.getView().findViewById(app.R.id.btn_delete_ok).performClick();
        AppDriver.idleUntil(() -> false, 200);
        assertEquals(List.of("page_2.png", "page_3.png"), names(scan));
        // Drag page 3 in front of page 2.
        scan.adapter.onMoveItem(1, 0);
        scan.adapter.onItemDragFinished(1, 0, true);
        assertEquals(List.of("page_3.png", "page_2.png"), names(scan));

        Intent result = save(scan);
        File pdf = new File(result.getStringExtra("bundle_pdf_scan"));
        assertEquals(new File(root, "ConvertedD/ScanPdf"), pdf.getParentFile());
        PdfReader reader = new PdfReader(pdf.getPath());
        assertEquals(2, reader.getNumberOfPages());
        // Page 1 is 130 wide (100 + 10 × 3), so it is page_3; page 2 is 120 wide, so it is page_2.
        assertEquals(130, (int) reader.getPageSize(1).getWidth());
        assertEquals(120, (int) reader.getPageSize(2).getWidth());
        reader.close();
    }

    @Test
    public void aDraggedPageKeepsItsPlaceWhenPagesAreAdded() throws Exception {
        ViewFileScanActivity scan = scanFromTheMainScreen();
        // Moving 0 to 2 turns [page_1, page_2, page_3] into [page_2, page_3, page_1].
        scan.adapter.onMoveItem(0, 2);
        scan.adapter.onItemDragFinished(0, 2, true);
        assertEquals(List.of("page_2.png", "page_3.png", "page_1.png"), names(scan));
        // "Add more" scans again; the new pages come after the arranged ones.
        click(scan, () -> scan.getViewBinding().backLayout, false);
        runTheScanner(scan);
        List<String> names = names(scan);
        assertEquals(List.of("page_2.png", "page_3.png", "page_1.png"), names.subList(0, 3));
        assertEquals(6, names.size());
        assertTrue(scan.getViewBinding().tvCount.getText().toString().endsWith(" 6"));
    }

    @Test
    public void savingAsImagesWritesThePagesInOrder() throws Exception {
        // The scan screen in its images mode (type 1) over the scanner's pages.
        Intent images = new Intent(app(), ViewFileScanActivity.class)
                .putExtra("bundle_cache_image_scan", System.getProperty(GmsDocumentScanningActivity.PAGES_DIR_PROPERTY))
                .putExtra("bundle_type", 1);
        ViewFileScanActivity scan = Robolectric.buildActivity(ViewFileScanActivity.class, images).setup().get();
        AppDriver.idleUntil(() -> scan.adapter.getItemCount() == 3, 5000);
        // Moving 2 to 0 gives [page_3, page_1, page_2].
        scan.adapter.onMoveItem(2, 0);
        scan.adapter.onItemDragFinished(2, 0, true);
        Intent result = save(scan);
        File folder = new File(result.getStringExtra("bundle_pdf_scan"));
        assertEquals(new File(root, "ConvertedD/ScanImage"), folder.getParentFile());
        String[] files = folder.list();
        // The file names are sorted before the first is read, which assumes the saved names sort
        // in page order.
        java.util.Arrays.sort(files);
        assertEquals(3, files.length);
        assertEquals(1, result.getIntExtra("bundle_type", 0));
        // Page 3 came first: the first image is 130 wide.
        android.graphics.BitmapFactory.Options bounds = new android.graphics.BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // inJustDecodeBounds reads only the image's size, without decoding its pixels.
        android.graphics.BitmapFactory.decodeFile(new File(folder, files[0]).getPath(), bounds);
        assertEquals(130, bounds.outWidth);
    }

    @Test
    public void topQualityWithoutPremiumOpensTheRewardPromptInsteadOfSaving() throws Exception {
        ViewFileScanActivity scan = scanFromTheMainScreen();
        click(scan, () -> scan.getViewBinding().tvNext, false);
        Fragment quality = scan.getSupportFragmentManager().findFragmentByTag("QualityBottomPdfDialog");
        quality.getView().findViewById(app.R.id.layout_quality_4).performClick();
        // Snapshot of the PDF folder before confirming. Comparing through Arrays.toString also
        // works when list() returns null.
        String[] before = new File(root, "ConvertedD/ScanPdf").list();
        quality.getView().findViewById(app.R.id.btn_confirm_quality).performClick();
        AppDriver.idleUntil(() -> false, 1000);
        assertNotNull(scan.getSupportFragmentManager().findFragmentByTag("RewardDialogFragment"));
        // Nothing may start, and the folder listing must be the same as before.
        assertEquals(null, shadowOf(scan).peekNextStartedActivity());
        assertEquals(java.util.Arrays.toString(before), java.util.Arrays.toString(new File(root, "ConvertedD/ScanPdf").list()));
    }

    /** Main screen, "+", scan: the scanner's pages open in the scan screen. */
    public static ViewFileScanActivity scanFromTheMainScreen() throws Exception {
        MainDocActivity main = Robolectric.buildActivity(MainDocActivity.class).setup().get();
        // Each idle lets the click or the sheet settle before the next lookup.
        AppDriver.idleUntil(() -> false, 300);
        main.findViewById(app.R.id.btn_scan).performClick();
        AppDriver.idleUntil(() -> false, 300);
        Fragment sheet = main.getSupportFragmentManager().findFragmentByTag("ActionSheetDialog");
        sheet.getView().findViewById(app.R.id.btn_scan).performClick();
        runTheScanner(main);
        // The scanner's result makes main start the scan screen, which is built from that intent.
        Intent next = shadowOf(main).getNextStartedActivity();
        ViewFileScanActivity scan = Robolectric.buildActivity(ViewFileScanActivity.class, next).setup().get();
        // Waits for the adapter to fill, then lays out so rows have view holders.
        AppDriver.idleUntil(() -> scan.adapter.getItemCount() > 0, 5000);
        AppDriver.layOut(scan);
        return scan;
    }

    /** Next, the quality sheet, confirm at its default quality: the result screen's intent. */
    public static Intent save(ViewFileScanActivity scan) throws Exception {
        click(scan, () -> scan.getViewBinding().tvNext, false);
        Fragment quality = scan.getSupportFragmentManager().findFragmentByTag("QualityBottomPdfDialog");
        assertNotNull(quality);
        quality.getView().findViewById(app.R.id.btn_confirm_quality).performClick();
        // Saving may finish after the click returns, so the next started activity is polled for up
        // to 10000 ms; it must be ResultScanActivity.
        AppDriver.idleUntil(() -> shadowOf(scan).peekNextStartedActivity() != null, 10000);
        Intent result = shadowOf(scan).getNextStartedActivity();
        assertEquals(ResultScanActivity.class.getName(), result.getComponent().getClassName());
        return result;
    }

    /** The scanner that activity started runs, and its result goes back to activity. */
    static void runTheScanner(Activity activity) throws Exception {
        // The scanner is launched through an IntentSender, and send() turns that request into an
        // activity start recorded on the application's shadow.
        AppDriver.idleUntil(() -> shadowOf(activity).getLastIntentSenderRequest() != null, 3000);
        ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        request.send();
        Intent scanner = shadowOf(app()).getNextStartedActivity();
        // Clears that start so later checks of started activities do not see the scanner intent.
        shadowOf(app()).clearNextStartedActivities();
        Activity scannerScreen = Robolectric.buildActivity(GmsDocumentScanningActivity.class, scanner).setup().get();
        // Feeds the scanner's result code and intent back under the original request code, as the
        // system would on return.
        shadowOf(activity).callOnActivityResult(request.requestCode, shadowOf(scannerScreen).getResultCode(), shadowOf(scannerScreen).getResultIntent());
        AppDriver.idleUntil(() -> false, 300);
    }

    static List<String> names(ViewFileScanActivity scan) {
        List<String> out = new ArrayList<>();
        // The adapter's items are untyped and are cast to Image; only the file name of each URL is
        // kept.
        for (Object image : scan.adapter.items) {
            out.add(new File(((Image) image).getUrl()).getName());
        }
        return out;
    }

    /**
     * Lets click look the view up after layOut, when rows and dialogs have views.
     */
    public interface ViewOf {
        View get();
    }

    /**
     * Lays out the activity, fetches the view, and requires the click or long click to be handled,
     * so a view with no listener fails here. It then idles 300 ms so the effects of the click have
     * run.
     */
    public static void click(Activity activity, ViewOf view, boolean longPress) throws Exception {
        AppDriver.layOut(activity);
        View v = view.get();
        assertNotNull(v);
        if (longPress) {
            assertTrue(v.performLongClick());
        } else {
            assertTrue(v.performClick());
        }
        AppDriver.idleUntil(() -> false, 300);
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
