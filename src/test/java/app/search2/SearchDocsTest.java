/*
 * Writes three files under external storage, waits for DocFileProvider's scan, then runs the
 * search view model's refresh coroutine for screen 3 with the text "report". It waits until the
 * view model's filterState holds the same filter, then reads searchResults. Exactly one result is
 * expected: the PDF whose name has "REPORT" in another case. notes.pdf lacks the text, and the
 * .docx is outside the PDF search.
 */
package app.search2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelKt;

import app.docs2.DocFileProvider;

import com.App;
import com.pelvivik.alldocument.pdfreader.AppDriver;
import com.torvozo.data.model.DocFile;
import com.torvozo.data.model.Filter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The search screen's query: documents on the storage whose name holds the typed text. */
@RunWith(RobolectricTestRunner.class)
public class SearchDocsTest {

    /**
     * Every file gets the same short "%PDF" bytes whatever its extension, so the name and
     * extension alone decide the result.
     */
    private static File put(File dir, String name) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("%PDF-1.4 test".getBytes("US-ASCII"));
        }
        return file;
    }

    @Test
    public void pdfSearchFindsNamesHoldingTheTextInAnyCase() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File hit = put(new File(root, "Download"), "Quarterly REPORT.pdf");
        put(new File(root, "Download"), "notes.pdf");
        put(new File(root, "Documents"), "report draft.docx");
        DocFileProvider.startScan();
        // The test treats loadState 2 as the scan having finished, and allows it up to 10 s.
        assertTrue(AppDriver.idleUntil(() -> DocFileProvider.loadState == 2, 10000));

        App app = (App) RuntimeEnvironment.getApplication();
        // Screen 3 is the PDF list's search.
        SearchViewModel viewModel = new SearchViewModel(app.sharedPref, new SavedStateHandle(Collections.singletonMap("bundle_id_screen", 3)));
        Filter filter = viewModel.filter;
        filter.setTextSearch("report");
        // Launching from Java needs the coroutine context, start mode and block spelled out; the
        // refresh runs on the view model's own scope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshDocsCoroutine(viewModel, filter, null));
        // filterState coming to equal the filter is taken as the end of the refresh, so
        // searchResults is read only after this.
        assertTrue(AppDriver.idleUntil(() -> filter.equals(viewModel.filterState.getValue()), 10000));

        List<String> found = new ArrayList<>();
        for (Object doc : (List<?>) viewModel.searchResults) {
            found.add(((DocFile) doc).getFile());
        }
        // Only the PDF with the text matches, and the result is its full path.
        assertEquals(Collections.singletonList(hit.getPath()), found);
    }
}
