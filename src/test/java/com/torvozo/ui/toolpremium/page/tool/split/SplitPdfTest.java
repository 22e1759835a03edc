/*
 * Robolectric tests that follow the user's path from the main screen's PDF list, through a row's
 * options sheet, to the split screen on a five-page PDF, and run each split mode there. After each
 * run, the test reads the output folder and counts the pages of every written file with PdfReader.
 * The tests share the storage root set before each test, and each run asks for the next numbered
 * folder: split_pdf_five, then (1), then (2). Refused attempts must leave no (3). A second test
 * calls SplitViewModel's range check directly, with no screen.
 */
package com.torvozo.ui.toolpremium.page.tool.split;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.SplitActivityBinding;
import app.doclist.DocListFragment2;
import app.documents.OptionBottomDialog;
import app.split.SplitViewModel;
import app.storage.AppPreferences;
import app.binding2.DocListBinding;

import com.itextpdf.text.pdf.PdfReader;
import com.pelvivik.alldocument.pdfreader.AppDriver;
import com.torvozo.data.model.Range;
import com.torvozo.data.model.Split;
import com.torvozo.ui.home.MainDocActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Split from a document's options on the main screen, as a returning user with a 5-page PDF. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class SplitPdfTest {
    /**
     * Storage root from AppDriver; run and the refusal checks build every ConvertedD/PdfFiles path
     * under it.
     */
    private File root;

    @Before
    public void returningUserWithAFivePagePdf() throws Exception {
        root = AppDriver.returningUserWithStorageAccess();
        AppDriver.putPdf(root, "Download/five.pdf", "page 1", "page 2", "page 3", "page 4", "page 5");
    }

    @Test
    public void splitFromADocumentsOptionsInEachMode() throws Exception {
        SplitActivity split = openSplitFromTheMainScreen();

        // Custom ranges "1-2" and "4": one file per range.
        choose(split, 0);
        // Row 0 exists from the start; row 1 exists only after the add button is clicked below.
        typeRange(split, split.customRangeAdapter, 0, "1", "2");
        click(split.findViewById(app.R.id.btn_add_custom_range));
        typeRange(split, split.customRangeAdapter, 1, "4", "4");
        // run returns a TreeMap, and Map equality compares contents, so this Map.of literal
        // matches whatever the map's order.
        assertEquals(Map.of("five_1-2.pdf", 2, "five_4-4.pdf", 1), run(split, "split_pdf_five"));

        // All pages: one file a page.
        choose(split, 3);
        // The folder gets the (1) suffix because split_pdf_five already exists from the first run.
        Map<String, Integer> all = run(split, "split_pdf_five(1)");
        assertEquals(all.toString(), 5, all.size());
        // The values come in TreeMap name order, but all five must be 1, so the order does not
        // matter here.
        assertEquals(List.of(1, 1, 1, 1, 1), new ArrayList<>(all.values()));

        // Delete pages 2 and 4: the rest stay.
        choose(split, 2);
        typeRange(split, split.adapterRemoveRange, 0, "2", "2");
        click(split.findViewById(app.R.id.btn_add_remove_range));
        typeRange(split, split.adapterRemoveRange, 1, "4", "4");
        // With pages 2 and 4 removed from 5, one file of 3 pages remains.
        assertEquals(Map.of("five__remove.pdf", 3), run(split, "split_pdf_five(2)"));

        // A range past the last page is refused: the toast, and no folder is left.
        choose(split, 0);
        // Reuses the second custom row added earlier and overwrites it with 4-6, which ends past
        // page 5.
        typeRange(split, split.customRangeAdapter, 1, "4", "6");
        click(split.findViewById(app.R.id.btn_split_start));
        // Waits up to 5000 ms for this exact toast; the assert below then fails with a readable
        // message if the toast never came.
        AppDriver.idleUntil(() -> "Check the page ranges: each must lie within the document.".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("Check the page ranges: each must lie within the document.", ShadowToast.getTextOfLatestToast());
        // (3) is the name the next successful run would have used.
        assertFalse(new File(root, "ConvertedD/PdfFiles/split_pdf_five(3)").exists());

        // A fixed size of 0 pages a file is refused the same way.
        ShadowToast.reset();
        choose(split, 1);
        ((SplitActivityBinding) split.getViewBinding()).inputEditText.setText("0");
        click(split.findViewById(app.R.id.btn_split_start));
        AppDriver.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
        assertEquals("Check the page ranges: each must lie within the document.", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(root, "ConvertedD/PdfFiles/split_pdf_five(3)").exists());
    }

    @Test
    public void theRangeRules() {
        // pageCount and currentSplit are set by hand so the check runs without loading a file;
        // ranges pairs its arguments as from-to.
        SplitViewModel model = new SplitViewModel(new AppPreferences(app()));
        model.pageCount = 5;
        model.currentSplit = new Split("", "", Split.Type.CUSTOM_RANGE);
        assertTrue(model.isValidRanges(ranges(1, 2, 4, 5)));
        assertFalse("start after end", model.isValidRanges(ranges(3, 2)));
        assertFalse("page 0", model.isValidRanges(ranges(0, 2)));
        assertFalse("past the last page", model.isValidRanges(ranges(1, 2, 5, 6)));
        // Deleting may not reach the last page (the removal list's own rule), and custom may.
        model.currentSplit = new Split("", "", Split.Type.DELETE_PAGE);
        // Single pages in the middle are accepted in delete mode.
        assertTrue(model.isValidRanges(ranges(2, 2, 4, 4)));
        assertFalse(model.isValidRanges(ranges(4, 5)));
    }

    // --- driving the screens ------------------------------------------------------------------

    /** Main screen, PDF tab, the row's options, "Split": the split screen on that file. */
    private SplitActivity openSplitFromTheMainScreen() throws Exception {
        // setup() drives the activity through create, start and resume.
        MainDocActivity main = Robolectric.buildActivity(MainDocActivity.class, new Intent(app(), MainDocActivity.class)).setup().get();
        // Waits up to 30 s for the PDF list fragment to appear and load at least one row; pdfPage
        // returns null until then.
        AppDriver.idleUntil(() -> pdfPage(main) != null && pdfPage(main).adapter != null && !pdfPage(main).adapter.items.isEmpty(), 30000);
        DocListFragment2 pdf = pdfPage(main);
        // Without a measure and layout pass the RecyclerView builds no view holders, and
        // findViewHolderForAdapterPosition returns null.
        layOut(main.getWindow().getDecorView());
        RecyclerView rows = ((DocListBinding) pdf.getBinding()).recyclerView;
        click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(2131362079 /* the row's options */));
        // The sheet is looked up by its tag in the list fragment's child manager, not the
        // activity's.
        OptionBottomDialog sheet = (OptionBottomDialog) pdf.getChildFragmentManager().findFragmentByTag("OptionBottomDialog");
        assertNotNull("the options sheet is not shown", sheet);
        // The dialog has its own window, so it needs its own layout pass before its list has
        // holders.
        layOut(sheet.getDialog().getWindow().getDecorView());
        // Position 1 of the sheet's primary list is the entry this test relies on to open the
        // split screen.
        click(sheet.getBinding().primaryList.findViewHolderForAdapterPosition(1).itemView);
        AppDriver.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null, 5000);
        // peek only looks; get removes the intent from the queue.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SplitActivity.class.getName(), next.getComponent().getClassName());
        // Starts the split screen with the captured intent, so it opens on the same file.
        SplitActivity split = Robolectric.buildActivity(SplitActivity.class, next).setup().get();
        // pageCount 5 shows the PDF was read; itemAdapter must be set before the option rows can
        // be tapped.
        AppDriver.idleUntil(() -> split.getViewModel().pageCount == 5 && split.itemAdapter != null, 10000);
        layOut(split.getWindow().getDecorView());
        return split;
    }

    /**
     * Searches two levels deep: each top-level fragment's children. It returns the attached
     * DocListFragment2 whose bundle_page argument is PAGE_PDF, or null if none matches yet.
     */
    private static DocListFragment2 pdfPage(MainDocActivity main) {
        for (Fragment home : main.getSupportFragmentManager().getFragments()) {
            for (Fragment f : home.getChildFragmentManager().getFragments()) {
                if (f instanceof DocListFragment2 && f.getView() != null && f.getArguments() != null
                        && "PAGE_PDF".equals(f.getArguments().getString("bundle_page"))) {
                    return (DocListFragment2) f;
                }
            }
        }
        return null;
    }

    /** Taps the split option at row (custom 0, fixed 1, delete 2, all pages 3). */
    private static void choose(SplitActivity split, int row) throws Exception {
        RecyclerView options = ((SplitActivityBinding) split.getViewBinding()).recyclerSplitOptions;
        click(options.findViewHolderForAdapterPosition(row).itemView);
        // A new mode can show a different range list, which needs layout before typeRange can find
        // its rows.
        layOut(split.getWindow().getDecorView());
    }

    private static void typeRange(SplitActivity split, RecyclerView.Adapter adapter, int row, String from, String to) throws Exception {
        layOut(split.getWindow().getDecorView());
        // The list is chosen by adapter identity: the custom adapter maps to the custom list, and
        // any other adapter maps to the removal list.
        RecyclerView list = adapter == split.customRangeAdapter ? ((SplitActivityBinding) split.getViewBinding()).recyclerCustomRange
                : ((SplitActivityBinding) split.getViewBinding()).recyclerRemoveRange;
        View item = list.findViewHolderForAdapterPosition(row).itemView;
        ((EditText) item.findViewById(app.R.id.from_edit)).setText(from);
        ((EditText) item.findViewById(app.R.id.end_edit)).setText(to);
    }

    /** Starts the split and returns the page count of each file written to the output folder. */
    private Map<String, Integer> run(SplitActivity split, String folder) throws Exception {
        // Expected output folder; the assert below checks that the model picked exactly this one.
        File dir = new File(root, "ConvertedD/PdfFiles/" + folder);
        click(split.findViewById(app.R.id.btn_split_start));
        // directorySplit is set and isLoading is false once the split has finished.
        AppDriver.idleUntil(() -> split.getViewModel().directorySplit != null && Boolean.FALSE.equals(split.getViewModel().isLoading.getValue()), 10000);
        // The condition never holds, so this idles for the whole 300 ms before the folder is read.
        AppDriver.idleUntil(() -> false, 300);
        assertEquals(dir, split.getViewModel().getDirectorySplit());
        Map<String, Integer> pages = new TreeMap<>();
        // listFiles returns null for a missing folder, so this loop would throw instead of
        // returning an empty map.
        for (File f : dir.listFiles()) {
            pages.put(f.getName(), new PdfReader(f.getPath()).getNumberOfPages());
        }
        // Cleared so the next run's wait needs a new directory and does not pass on this one.
        split.getViewModel().directorySplit = null;
        return pages;
    }

    /**
     * Reads the bounds two at a time; ranges(1, 2, 4, 5) gives 1-2 and 4-5. An odd count throws at
     * bounds[i + 1].
     */
    private static ArrayList<Range> ranges(int... bounds) {
        ArrayList<Range> out = new ArrayList<>();
        for (int i = 0; i < bounds.length; i += 2) out.add(new Range("Range", bounds[i], bounds[i + 1]));
        return out;
    }

    /**
     * Every click first checks that the view exists, then idles 200 ms so posted work can run.
     */
    private static void click(View view) throws Exception {
        assertNotNull(view);
        view.performClick();
        AppDriver.idleUntil(() -> false, 200);
    }

    /**
     * Measures the window at exactly 400 by 2400 px, lays it out at that size, then runs every
     * task queued on the main looper.
     */
    private static void layOut(View decor) {
        decor.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 400, 2400);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
