package app.docs2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.pelvivik.alldocument.pdfreader.AppDriver;
import com.torvozo.data.model.DocFile;
import com.torvozo.data.model.DocType;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The document scan as the app starts it (DocFileProvider.startScan): files put on the storage
 * are found and land in the list of their type.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentScanTest {

    private static File put(File dir, String name) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("%PDF-1.4 test".getBytes("US-ASCII"));
        }
        return file;
    }

    private static List<String> paths(DocType type) {
        List<String> out = new ArrayList<>();
        for (DocFile doc : type.getFiles()) {
            out.add(doc.getFile());
        }
        return out;
    }

    @Test
    public void documentsOnStorageLandInTheirTypeList() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File pdf = put(new File(root, "Download"), "report.pdf");
        File word = put(new File(root, "Documents/work"), "letter.docx");
        File trashed = put(new File(root, ".Trash-1000"), "old.pdf");

        DocFileProvider.startScan();
        // 2 = loaded; the full scan publishes on the main thread.
        assertTrue(AppDriver.idleUntil(() -> DocFileProvider.loadState == 2 && paths(DocTypes.PDF).contains(pdf.getPath()), 10000));

        assertFalse(paths(DocTypes.PDF).contains(word.getPath()));
        assertTrue(paths(DocTypes.WORD).contains(word.getPath()));
        assertTrue(paths(DocTypes.ALL).contains(word.getPath()));
        // Folders named like .Trash are skipped with everything under them.
        assertFalse(paths(DocTypes.ALL).contains(trashed.getPath()));
        assertEquals(1, paths(DocTypes.PDF).stream().filter(p -> p.endsWith("report.pdf")).count());
    }
}
