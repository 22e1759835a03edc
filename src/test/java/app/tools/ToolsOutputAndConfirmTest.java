/*
 * Two checks that run on a bare Application. First, FolderDefaults creates the ConvertedD folders
 * on first use and counts their entries after updateFileCounts, and fromFile wraps a plain
 * directory. Second, FileCountDialog is shown in HostActivity, which counts onConfirm calls. Its
 * title and message must carry the count; cancel must dismiss it without notifying, and confirm
 * must notify once and dismiss it.
 */
package app.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Environment;

import androidx.fragment.app.FragmentActivity;

import app.binding2.TextGridBinding;
import app.dialog.FileCountDialog;
import app.dialog.OnConfirmListener;
import app.files.FolderDefaults;

import com.torvozo.data.model.FolderFile;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The tools' output folders (ConvertedD/...) and the multi-select delete confirmation.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ToolsOutputAndConfirmTest {

    /**
     * confirmed counts onConfirm calls, so the test can tell whether the dialog reached its host
     * and how often.
     */
    public static class HostActivity extends FragmentActivity implements OnConfirmListener {
        int confirmed;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so that it applies to the views inflated
            // afterwards, the dialog's included.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void onConfirm() {
            confirmed++;
        }
    }

    @Test
    public void outputFoldersAreCreatedAndCountTheirEntries() throws Exception {
        File zipDir = new File(Environment.getExternalStorageDirectory(), "ConvertedD/ZipFiles");
        // First use creates the folders; the zip entry is the same object as the last list entry.
        assertEquals(FolderDefaults.zipFolder, FolderDefaults.folderFiles.get(FolderDefaults.folderFiles.size() - 1));
        // Index 0 of the defaults is the scan folder, and the zip folder is last.
        assertEquals(FolderFile.Type.SCAN, FolderDefaults.folderFiles.get(0).getType());
        assertTrue(zipDir.isDirectory());
        assertTrue(new File(zipDir, "a.zip").createNewFile());
        assertTrue(new File(zipDir, "b.zip").createNewFile());
        // Counts are refreshed only by this call, so the two files created above show up only
        // after it.
        FolderDefaults.updateFileCounts();
        assertEquals(2, FolderDefaults.zipFolder.getCount());
        // A plain folder carries its own name and no title string.
        FolderFile plain = FolderDefaults.fromFile(new File(zipDir, "split_report"));
        assertEquals(FolderFile.Type.FILE, plain.getType());
        assertEquals("split_report", plain.getName());
        assertNull(plain.getIconRes());
    }

    private FileCountDialog show(HostActivity activity, int count) {
        FileCountDialog dialog = new FileCountDialog();
        Bundle args = new Bundle();
        args.putInt("number_file", count);
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), "count");
        // show commits the dialog asynchronously, so the main looper is idled for it to be added
        // and its binding inflated.
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void deleteConfirmNamesTheCountAndOnlyConfirmNotifies() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        FileCountDialog dialog = show(activity, 3);
        TextGridBinding binding = dialog.getBinding();
        assertEquals("Delete 3 files?", binding.tvTitle.getText().toString());
        assertTrue(binding.tvMessage.getText().toString().contains("3"));
        binding.btnCancel.performClick();
        ShadowLooper.idleMainLooper();
        // Cancel must not reach the listener.
        assertEquals(0, activity.confirmed);
        assertFalse(dialog.isAdded());

        // A new dialog is needed, because the first one was dismissed and is no longer added.
        FileCountDialog second = show(activity, 1);
        second.getBinding().btnConfirm.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, activity.confirmed);
        assertFalse(second.isAdded());
    }
}
