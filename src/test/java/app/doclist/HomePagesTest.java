package app.doclist;

import static com.pelvivik.alldocument.pdfreader.AppDriver.click;
import static com.pelvivik.alldocument.pdfreader.AppDriver.layOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelvivik.alldocument.pdfreader.AppDriver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.docs2.DocFileProvider;
import com.torvozo.data.model.DocFile;
import com.torvozo.ui.home.MainDocActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The "all documents" page of the home screen as a returning user meets it: the files put on
 * storage show under their type tabs, the sort sheet orders them by name or date, the search box
 * narrows them, and an empty type shows its empty state.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePagesTest {

    private File root;
    private ActivityController<? extends Activity> controller;

    @Before
    public void returningUserWithStorageAccess() throws Exception {
        root = AppDriver.returningUserWithStorageAccess();
    }

    /** The screen goes away as at the end of a process, and its pages leave the event bus. */
    @After
    public void closeTheScreen() {
        // The scan's background passes write the shared lists; they end before the next test.
        AppDriver.close(1500, controller);
    }

    @Test
    public void filesOfEachTypeShowUnderTheirTab() throws Exception {
        put("Download/report.pdf", 1000);
        put("Documents/notes.docx", 2000);
        put("Documents/budget.xlsx", 3000);
        put("slides.pptx", 4000);
        put("Documents/readme.txt", 5000);
        put("Pictures/Screenshots/ScreenShot_01.png", 6000);
        put(".Trash/old.pdf", 7000);

        FragmentActivity main = startMain();

        assertEquals(List.of("report.pdf"), names(page(main, "PAGE_PDF")));
        assertEquals(List.of("notes.docx"), names(page(main, "PAGE_WORD")));
        assertEquals(List.of("budget.xlsx"), names(page(main, "PAGE_EXCEL")));
        assertEquals(List.of("slides.pptx"), names(page(main, "PAGE_POWERPOINT")));
        assertEquals(List.of("readme.txt"), names(page(main, "PAGE_TXT")));
        List<String> all = names(page(main, "PAGE_ALL"));
        assertTrue(all.toString(), all.containsAll(List.of("report.pdf", "notes.docx", "budget.xlsx", "slides.pptx", "readme.txt")));
        assertTrue("the trash is not listed: " + all, !all.contains("old.pdf"));
        // The row shows the name and the count line counts the rows.
        assertEquals("1 files", text(page(main, "PAGE_PDF"), 2131363656));
    }

    @Test
    public void theSortSheetOrdersByNameAndByDate() throws Exception {
        put("b-middle.pdf", 2_000_000);
        put("a-newest.pdf", 3_000_000);
        put("c-oldest.pdf", 1_000_000);
        FragmentActivity main = startMain();
        Fragment pdf = page(main, "PAGE_PDF");
        // Newest first until another order is chosen.
        assertEquals(List.of("a-newest.pdf", "b-middle.pdf", "c-oldest.pdf"), names(pdf));

        sort(main, 2131363336 /* name */, 2131363314 /* ascending */);
        assertEquals(List.of("a-newest.pdf", "b-middle.pdf", "c-oldest.pdf"), names(pdf));
        sort(main, 2131363336 /* name */, 2131363319 /* descending */);
        assertEquals(List.of("c-oldest.pdf", "b-middle.pdf", "a-newest.pdf"), names(pdf));
        sort(main, 2131363322 /* date */, 2131363314 /* ascending */);
        assertEquals(List.of("c-oldest.pdf", "b-middle.pdf", "a-newest.pdf"), names(pdf));
    }

    @Test
    public void theSearchBoxNarrowsTheListByName() throws Exception {
        put("Q1_Report.pdf", 1000);
        put("q2-report.docx", 2000);
        put("invoice.pdf", 3000);
        FragmentActivity main = startMain();
        Fragment all = page(main, "PAGE_ALL");
        assertEquals(3, names(all).size());

        Fragment home = home(main);
        click(home.getView().findViewById(app.R.id.btn_search));
        ((SearchView) home.getView().findViewById(app.R.id.search_view)).setQuery("REPORT", false);
        AppDriver.idleUntil(() -> names(all).size() == 2, 3000);
        assertEquals(List.of("q2-report.docx", "Q1_Report.pdf"), names(all));
        assertEquals(List.of("Q1_Report.pdf"), names(page(main, "PAGE_PDF")));
    }

    @Test
    public void aTypeWithoutFilesShowsItsEmptyState() throws Exception {
        put("notes.docx", 1000);
        FragmentActivity main = startMain();
        Fragment pdf = page(main, "PAGE_PDF");
        assertEquals(List.of(), names(pdf));
        assertEquals(View.VISIBLE, pdf.getView().findViewById(2131363071).getVisibility());
        assertEquals("No PDF files found", text(pdf, 2131363703));
        assertEquals(View.GONE, page(main, "PAGE_WORD").getView().findViewById(2131363071).getVisibility());
    }

    @Test
    public void pullingToRefreshFindsFilesAddedSince() throws Exception {
        put("Download/report.pdf", 1000);
        FragmentActivity main = startMain();
        put("Download/later.pdf", 2000);
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) home(main).getView().findViewById(app.R.id.refresh_layout)).autoRefresh();
        AppDriver.idleUntil(() -> names(page(main, "PAGE_PDF")).size() == 2, 10000);
        assertEquals(List.of("later.pdf", "report.pdf"), names(page(main, "PAGE_PDF")));
    }

    @Test
    public void thePlusSheetOpensANewBlankFileOrATemplate() throws Exception {
        put("Download/report.pdf", 1000);
        FragmentActivity main = startMain();
        for (boolean template : new boolean[] {false, true}) {
            click(main.findViewById(app.R.id.btn_scan));
            Fragment sheet = main.getSupportFragmentManager().findFragmentByTag("ActionSheetDialog");
            assertNotNull("the action sheet is not shown", sheet);
            click(sheet.getView().findViewById(template ? app.R.id.btn_create_template : app.R.id.btn_create_blank));
            AppDriver.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null, 3000);
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals("com.torvozo.ui.handlefile.create.CreateFileActivity", next.getComponent().getClassName());
            assertEquals(template, next.getBooleanExtra("BUNDLE_USE_TEMPLATE", !template));
        }
    }

    @Test
    public void theOtherPagesOpenFromTheBottomBar() throws Exception {
        put("Download/report.pdf", 1000);
        FragmentActivity main = startMain();
        click(main.findViewById(app.R.id.btn_pdf));
        assertTrue(AppDriver.visibleTexts(main.getWindow().getDecorView()).contains("Recent"));
        click(main.findViewById(app.R.id.btn_doc));
        assertTrue(AppDriver.visibleTexts(main.getWindow().getDecorView()).contains("Favourites"));
        click(main.findViewById(app.R.id.btn_tools));
        List<String> tools = AppDriver.visibleTexts(main.getWindow().getDecorView());
        assertTrue(tools.toString(), tools.containsAll(List.of("Tools", "Merge PDFs", "Split PDF", "Compress PDF")));
    }

    // --- driving the screen -------------------------------------------------------------------

    @SuppressWarnings("unchecked")
    private FragmentActivity startMain() throws Exception {
        controller = Robolectric.buildActivity(MainDocActivity.class, new Intent(app(), MainDocActivity.class)).setup();
        FragmentActivity main = (FragmentActivity) controller.get();
        layOut(main);
        // The scan runs in the background; the lists fill once it posts its last state.
        AppDriver.idleUntil(() -> DocFileProvider.loadState == 2 && home(main) != null && page(main, "PAGE_ALL") != null, 10000);
        // Then the lists reload from the scan in the background; every test puts at least one file.
        // The first start in a run is slow (the database is created), so the wait is generous.
        AppDriver.idleUntil(() -> !names(page(main, "PAGE_ALL")).isEmpty(), 30000);
        AppDriver.idleUntil(() -> false, 300);
        layOut(main);
        return main;
    }

    /** Chooses a sort key and an order in the sort sheet and applies them. */
    private void sort(FragmentActivity main, int keyRow, int orderRow) throws Exception {
        Fragment home = home(main);
        click(home.getView().findViewById(app.R.id.btn_filter));
        Fragment sheet = home.getChildFragmentManager().findFragmentByTag("FilterBottomDialog");
        if (sheet == null) {
            sheet = main.getSupportFragmentManager().findFragmentByTag("FilterBottomDialog");
        }
        assertNotNull("the sort sheet is not shown", sheet);
        View sheetView = sheet.getView();
        click(sheetView.findViewById(keyRow));
        click(sheetView.findViewById(orderRow));
        click(sheetView.findViewById(2131363638 /* apply */));
        AppDriver.idleUntil(() -> false, 1000);
    }

    /** The "all documents" page (page 0 of the home screen). */
    private static Fragment home(FragmentActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getClass().getName().equals("app.doclist.DocListFragment")) {
                return f;
            }
        }
        return null;
    }

    /** The type page of the "all documents" page whose key is page (PAGE_PDF, ...). */
    private static Fragment page(FragmentActivity main, String page) {
        Fragment home = home(main);
        if (home == null) {
            return null;
        }
        // The tabs are built again once the first scan is in (for the HWP tab), so only a page whose
        // view is in the pager now counts.
        Fragment found = null;
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f.getArguments() != null && page.equals(f.getArguments().getString("bundle_page"))
                    && f.isAdded() && !f.isRemoving() && f.getView() != null && f.getView().isAttachedToWindow()) {
                found = f;
            }
        }
        return found;
    }

    /** File names of the rows a page's list shows, in order. */
    private static List<String> names(Fragment page) {
        List<String> out = new ArrayList<>();
        try {
            Object adapter = AppDriver.field(page, "adapter");
            for (Object docFile : (List<?>) AppDriver.field(adapter, "items")) {
                out.add(((DocFile) docFile).getFileName());
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return out;
    }

    private static String text(Fragment page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    /** A file of some bytes under the storage root, last modified at the given time (ms). */
    private void put(String path, long modified) throws Exception {
        assertTrue(AppDriver.put(root, path, ("content of " + path).getBytes()).setLastModified(modified));
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
