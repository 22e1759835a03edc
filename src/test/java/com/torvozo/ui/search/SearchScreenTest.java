/*
 * Stores three documents, opens the main screen, taps its PDF button, then the list's search
 * button to reach the search screen, and types queries into its search view. After each query it
 * reads the names straight from the search adapter's items and checks the empty-state view and
 * title. Results arrive after the query is typed, so each check first idles until the adapter
 * holds the expected count, up to 5000 ms.
 */
package com.torvozo.ui.search;

import static com.pelvivik.alldocument.pdfreader.AppDriver.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.binding2.SearchListBinding;
import app.binding2.ShimmerBinding;
import app.documents.ReturningUserScreen;

import com.pelvivik.alldocument.pdfreader.AppDriver;
import com.torvozo.data.model.DocFile;
import com.torvozo.ui.home.MainDocActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J16: the search screen that the Recent page's search button opens lists the names holding the query. */
@RunWith(RobolectricTestRunner.class)
public class SearchScreenTest extends ReturningUserScreen {

    @Test
    public void searchListsTheMatchingNamesOrTheEmptyState() throws Exception {
        put("Download/report.pdf", 1);
        put("Documents/Q2 Report.docx", 0);
        put("Documents/notes.txt", 0);
        MainDocActivity main = startMain();
        click(main.findViewById(app.R.id.btn_pdf));
        app.dorletor.DocListFragment recent = fragment(main, app.dorletor.DocListFragment.class);
        click(((ShimmerBinding) recent.getBinding()).btnSearch);
        SearchActivity search = (SearchActivity) AppDriver.topActivity(main);
        SearchListBinding screen = (SearchListBinding) search.getBinding();

        // The match ignores case and takes substrings: "rep" gives report.pdf and Q2 Report.docx,
        // but not notes.txt.
        screen.searchView.setQuery("rep", false);
        AppDriver.idleUntil(() -> names(search).size() == 2, 5000);
        List<String> found = names(search);
        // Natural string order puts uppercase before lowercase ('Q' is 81, 'r' is 114), so "Q2
        // Report.docx" comes first whatever order the adapter used.
        found.sort(null);
        assertEquals(List.of("Q2 Report.docx", "report.pdf"), found);
        assertEquals(View.GONE, screen.emptyState.root.getVisibility());

        screen.searchView.setQuery("zzz", false);
        AppDriver.idleUntil(() -> names(search).isEmpty(), 5000);
        assertEquals(View.VISIBLE, screen.emptyState.root.getVisibility());
        // The title must start with the count, so an empty result reads "0 ...".
        assertTrue(screen.titleText.getText().toString().startsWith("0 "));
    }

    /**
     * Each adapter item is cast to DocFile; an item of any other type would throw
     * ClassCastException.
     */
    private static List<String> names(SearchActivity search) {
        List<String> out = new ArrayList<>();
        for (Object doc : search.searchAdapter.items) {
            out.add(((DocFile) doc).getFileName());
        }
        return out;
    }
}
