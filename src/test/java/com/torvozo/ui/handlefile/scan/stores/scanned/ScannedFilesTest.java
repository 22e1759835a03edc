/*
 * Drives the scanned-files screens end to end under Robolectric with native graphics. The first
 * test scans and saves a PDF through the ScanToPdfTest helpers, then follows it from the result
 * screen to the scanned-files list and into the PDF search, checking the texts, layout and
 * visibility on each screen. The second writes two JPEG pages into a scan folder on storage, then
 * checks that the Images tab shows them as one row, which opens a group screen and then the select
 * screen. The scanner pages-folder system property is cleared after every test.
 */
package com.torvozo.ui.handlefile.scan.stores.scanned;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import app.binding2.ListItemBinding;
import app.binding2.ScannedPdfBinding;
import app.binding2.ScannedPdfsBinding;
import app.binding2.SearchScannedPdfBinding;
import app.docaction.DocumentListFragment;
import app.model2.FileMeta;
import app.scanlist.ScannedPdfFragment;

import com.google.mlkit.vision.documentscanner.GmsDocumentScanningActivity;
import com.pelvivik.alldocument.pdfreader.AppDriver;
import com.torvozo.ui.handlefile.scan.ScanToPdfTest;
import com.torvozo.ui.handlefile.scan.result.ResultScanActivity;
import com.torvozo.ui.handlefile.scan.stores.search.SearchScannedPdfActivity;
import com.torvozo.ui.home.page.detail.DetailActivity;
import com.torvozo.ui.home.page.detail.selection.SelectActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Scanned files (J9): from the scan's result screen, the scanned-files screen lists the saved PDF,
 * and its search finds it by part of its name or shows the empty state.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScannedFilesTest {
    /**
     * JUnit gives each test a fresh temporary folder and deletes it afterwards; the first test
     * keeps the scanner's pages in it.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void noScannerFolder() {
        // Clearing the property after every test keeps a folder path from one test out of later
        // tests in the same JVM.
        System.clearProperty(GmsDocumentScanningActivity.PAGES_DIR_PROPERTY);
    }

    @Test
    public void theSavedScanIsListedAndFoundByPartOfItsName() throws Exception {
        ScanToPdfTest.prepare(tmp.newFolder("pages"));
        // The returned intent carries the saved PDF's path under "bundle_pdf_scan"; only the file
        // name is kept, because the list rows are compared by name.
        Intent saved = ScanToPdfTest.save(ScanToPdfTest.scanFromTheMainScreen());
        String name = new File(saved.getStringExtra("bundle_pdf_scan")).getName();
        // The result screen is built with the save intent as its starting intent, as the system
        // would start it.
        ResultScanActivity result = Robolectric.buildActivity(ResultScanActivity.class, saved).setup().get();
        // The result screen: its bar, the title, the first page, the file's name and path and the buttons, apart.
        AppDriver.layOut(result);
        ListItemBinding shown = (ListItemBinding) result.getViewBinding();
        // The expected "3 pages" is the page count of the scan that the helpers prepare.
        assertTrue(AppDriver.visibleTexts(shown.getRoot()).containsAll(List.of("Your PDF is ready", "3 pages", name, "Open", "Share")));
        AppDriver.assertApart(shown.emptyState.getRoot(), AppDriver.find(shown.getRoot(), "Your PDF is ready"), shown.iconView,
                shown.labelText, shown.infoText, shown.switchRow, shown.bodyText, shown.footerText);
        // The supplier reads the binding again at click time instead of reusing the view captured
        // above.
        ScanToPdfTest.click(result, () -> ((ListItemBinding) result.getViewBinding()).switchRow, false);

        // getNextStartedActivity takes the intent that the result screen started, so the list
        // screen is built exactly as requested.
        ScannedPdfsActivity scanned = Robolectric.buildActivity(ScannedPdfsActivity.class, shadowOf(result).getNextStartedActivity()).setup().get();
        AppDriver.layOut(scanned);
        // The first fragment held by the screen is the PDF list.
        ScannedPdfFragment pdfs = (ScannedPdfFragment) scanned.getSupportFragmentManager().getFragments().get(0);
        // The adapter fills in the background, so the test polls for up to 5000 ms until it has
        // rows.
        AppDriver.idleUntil(() -> !pdfs.adapter.items.isEmpty(), 5000);
        assertEquals(List.of(name), names(pdfs.adapter.items));
        // The row is drawn under the bar and its tabs, and the empty state is not shown.
        AppDriver.layOut(scanned);
        ScannedPdfBinding list = (ScannedPdfBinding) pdfs.getBinding();
        ScannedPdfsBinding screen = (ScannedPdfsBinding) scanned.getViewBinding();
        AppDriver.assertApart(screen.toolbar.tvRecent, screen.toolbar.menu, screen.tabLayout,
                list.recyclerView.findViewHolderForAdapterPosition(0).itemView);
        List<String> texts = AppDriver.visibleTexts(scanned.getWindow().getDecorView());
        // Rows show the name without its extension, so "Scan_1.pdf" is looked for as "Scan_1".
        assertTrue(texts.toString(), texts.contains(name.replace(".pdf", "")));
        assertFalse(texts.toString(), texts.contains("No scanned PDFs yet"));

        // The bar's search button on the PDF tab opens the PDF search.
        ScanToPdfTest.click(scanned, () -> ((ScannedPdfsBinding) scanned.getViewBinding()).toolbar.menu, false);
        Intent next = shadowOf(scanned).getNextStartedActivity();
        assertEquals(SearchScannedPdfActivity.class.getName(), next.getComponent().getClassName());
        SearchScannedPdfActivity search = Robolectric.buildActivity(SearchScannedPdfActivity.class, next).setup().get();
        SearchScannedPdfBinding bar = (SearchScannedPdfBinding) search.getViewBinding();
        // The search has to be ready before any typing, or the text could be matched against a
        // list that is still empty.
        AppDriver.idleUntil(() -> search.getViewModel().ready, 5000);
        // substring(2, 7) takes the characters at index 2 to 6, upper-cased, so the match is on
        // part of the name regardless of case; "Scan_1.pdf" gives "AN_1.". Names shorter than
        // seven characters would throw.
        bar.searchInput.setText(name.substring(2, 7).toUpperCase());
        AppDriver.idleUntil(() -> bar.resultsView.getVisibility() == View.VISIBLE, 3000);
        assertEquals(List.of(name), names(((app.scanlist.ScannedFileAdapter) search.scannedPdfAdapter).items));
        assertEquals(View.VISIBLE, bar.resultsView.getVisibility());
        // No saved file has this text in its name.
        bar.searchInput.setText("no such file");
        AppDriver.idleUntil(() -> bar.emptyView.getVisibility() == View.VISIBLE, 3000);
        assertEquals(View.VISIBLE, bar.emptyView.getVisibility());
        // The results list is hidden as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, bar.resultsView.getVisibility());
    }

    @Test
    public void aScanSavedAsImagesIsOneRowThatOpensItsPagesAndTheSelectScreen() throws Exception {
        // An image scan is a folder of its own under ConvertedD/ScanImage, with its pages named
        // Scan_1_<n>.jpg.
        File scan = new File(AppDriver.returningUserWithStorageAccess(), "ConvertedD/ScanImage/Scan_1");
        scan.mkdirs();
        // Two blank 60 by 80 pages, Scan_1_1.jpg and Scan_1_2.jpg, are written; the image is RGB
        // because JPEG has no alpha channel.
        for (int n = 1; n <= 2; n++) {
            ImageIO.write(new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB), "jpg", new File(scan, "Scan_1_" + n + ".jpg"));
        }
        // As the scan result's "Scanned files" opens it; then its Images tab.
        ScannedPdfsActivity scanned = Robolectric.buildActivity(ScannedPdfsActivity.class).setup().get();
        ((ScannedPdfsBinding) scanned.getViewBinding()).tabLayout.getTabAt(1).select();
        AppDriver.layOut(scanned);
        // The tag "f1" is the one ViewPager2's FragmentStateAdapter gives the fragment at position
        // 1 under default item ids.
        DocumentListFragment images = (DocumentListFragment) scanned.getSupportFragmentManager().findFragmentByTag("f1");
        // The adapter is null until the fragment creates it, so the wait checks both conditions.
        AppDriver.idleUntil(() -> images.adapter != null && !images.adapter.getDataItems().isEmpty(), 5000);
        // The two pages make one row, the folder, not two.
        assertEquals(1, images.adapter.getDataItems().size());
        AppDriver.layOut(scanned);
        AppDriver.click(AppDriver.row(scanned, "Scan_1"));

        // The group screen lists the scan's pages; its back word is whole.
        DetailActivity group = (DetailActivity) AppDriver.startNext(scanned);
        // The group's adapter holds one item per page, so 2 here.
        AppDriver.idleUntil(() -> group.adapter.items.size() == 2, 5000);
        AppDriver.layOut(group);
        List<String> texts = AppDriver.visibleTexts(group.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Scan_1_1.jpg", "Scan_1_2.jpg")));
        // A line count of 1 means that "Back" did not wrap.
        assertEquals(1, ((TextView) AppDriver.find(group.getWindow().getDecorView(), "Back")).getLineCount());

        // A page's select opens the multi-select screen, which has its words.
        AppDriver.click(AppDriver.row(group, "Select"));
        SelectActivity select = (SelectActivity) AppDriver.startNext(group);
        texts = AppDriver.visibleTexts(select.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Back"));
    }

    /**
     * Turns list rows into bare file names: each row must be a FileMeta, otherwise the cast
     * throws, and getName keeps only the last path component of its name; an empty list gives an
     * empty result.
     */
    private static List<String> names(List<?> rows) {
        List<String> out = new ArrayList<>();
        for (Object row : rows) {
            out.add(new File(((FileMeta) row).name).getName());
        }
        return out;
    }
}
