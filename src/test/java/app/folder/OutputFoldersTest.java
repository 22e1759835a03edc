/*
 * Drives the convert flow under Robolectric: report.pdf on the main screen's PDF page is given the
 * convert option, and the activity that this asks for is built from its intent. The tool screen's
 * second page is then checked against FolderDefaults' folder list and the count of the folder at
 * index 1. Opening that folder lists its files, which are checked by name order, by type and by
 * where the rows are drawn. The four files are created on disk before the convert screen is built,
 * so both the count and the list read them.
 */
package app.folder;

import static com.pelvivik.alldocument.pdfreader.AppDriver.click;
import static com.pelvivik.alldocument.pdfreader.AppDriver.layOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.viewpager2.widget.ViewPager2;
import androidx.recyclerview.widget.RecyclerView;

import app.doclist.DocListFragment2;
import app.documents.ReturningUserScreen;
import app.files.FolderDefaults;

import com.pelvivik.alldocument.pdfreader.AppDriver;
import com.torvozo.data.model.DocFile;
import com.torvozo.data.model.FolderFile;
import com.torvozo.data.model.Option;
import com.torvozo.ui.home.MainDocActivity;
import com.torvozo.ui.toolpremium.ToolFileActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J17: a PDF's "Convert" opens the tool screen, whose second tab lists the output folders with
 * their counts; a folder's page lists its files, numbers in number order, each with its own type.
 */
@RunWith(RobolectricTestRunner.class)
public class OutputFoldersTest extends ReturningUserScreen {

    @Test
    public void theFolderPageListsTheFilesOfAnOutputFolder() throws Exception {
        put("Download/report.pdf", 1);
        MainDocActivity main = startMain();
        // Index 1 of the default list is the folder treated here as the PDF output; its directory
        // is made because the screens read the entries on disk.
        File pdfs = new File(FolderDefaults.folderFiles.get(1).getPath());
        pdfs.mkdirs();
        // "scan 2" and "scan 10" test number order, since plain text order would put "scan 10"
        // first; "zeta.xyz" has an extension with no known type.
        for (String name : new String[] {"scan 10.pdf", "scan 2.pdf", "merged.pdf", "zeta.xyz"}) {
            new File(pdfs, name).createNewFile();
        }
        DocListFragment2 pdf = page(main, "PAGE_PDF");
        choose(pdf, "report.pdf", Option.Type.CONVERT_FILE);
        // The convert option starts ToolFileActivity from posted work, so this waits up to 5 s for
        // the intent. It is then taken and built by hand, because Robolectric does not launch
        // started activities.
        AppDriver.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null, 5000);
        Intent next = shadowOf(main).getNextStartedActivity();
        ToolFileActivity tool = Robolectric.buildActivity(ToolFileActivity.class, next).setup().get();
        layOut(tool);

        ((ViewPager2) tool.findViewById(app.R.id.view_pager)).setCurrentItem(1, false);
        // A condition that never holds just idles the main looper for 300 ms, which lets the page
        // switch and its loading finish.
        AppDriver.idleUntil(() -> false, 300);
        FileListFragment folders = fragment(tool, FileListFragment.class);
        assertEquals(FolderDefaults.folderFiles, folders.folderAdapter.items);
        FolderFile pdfFolder = (FolderFile) folders.folderAdapter.items.get(1);
        // All four entries are counted, the .xyz file included.
        assertEquals(4, pdfFolder.getCount());

        RecyclerView list = folders.getBinding().recyclerView;
        layOut(list);
        // findViewHolderForAdapterPosition returns null until the list is laid out, and click
        // asserts non-null; position 1 is the PDF folder.
        click(list.findViewHolderForAdapterPosition(1).itemView);
        FolderFragment folder = fragment(tool, FolderFragment.class);
        List<String> names = new ArrayList<>();
        for (Object doc : folder.adapter.items) {
            names.add(((DocFile) doc).getFileName());
        }
        // Names without a number come first; a file of no known type does not take the type of
        // the PDF listed before it.
        assertEquals(List.of("merged.pdf", "zeta.xyz", "scan 2.pdf", "scan 10.pdf"), names);
        // Item 1 is zeta.xyz in the order asserted above.
        assertEquals(0, ((DocFile) folder.adapter.items.get(1)).getIdType());
        // The rows are drawn on screen.
        layOut(tool);
        RecyclerView files = folder.requireView().findViewById(app.R.id.rcv_folder_files);
        assertEquals(4, files.getChildCount());
        // The fourth row starts at or below the third row's bottom, so the two rows do not
        // overlap.
        assertTrue(files.getChildAt(3).getTop() >= files.getChildAt(2).getBottom());
    }
}
