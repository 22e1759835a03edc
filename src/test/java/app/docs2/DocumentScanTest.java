package app.docs2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import android.os.Environment;

import com.pelvivik.alldocument.pdfreader.AppDriver;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The document scan as the app starts it (DocFileProvider.startScan): files put on the storage
 * are found and land in the list of their type. Named by name so that this file compiles while
 * the provider is left out of the build; until then the test is skipped.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentScanTest {
    @BeforeClass
    public static void providerInBuild() {
        try {
            Class.forName("com.App");
            Class.forName("app.docs2.DocFileProvider");
        } catch (ClassNotFoundException e) {
            assumeTrue("the document provider is not in the build yet", false);
        }
    }

    private static File put(File dir, String name) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("%PDF-1.4 test".getBytes("US-ASCII"));
        }
        return file;
    }

    private static List<String> paths(String type) throws Exception {
        Object docType = Class.forName("app.docs2.DocTypes").getField(type).get(null);
        List<String> out = new ArrayList<>();
        for (Object doc : (List<?>) docType.getClass().getMethod("getFiles").invoke(docType)) {
            out.add((String) doc.getClass().getMethod("getFile").invoke(doc));
        }
        return out;
    }

    @Test
    public void documentsOnStorageLandInTheirTypeList() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File pdf = put(new File(root, "Download"), "report.pdf");
        File word = put(new File(root, "Documents/work"), "letter.docx");
        File trashed = put(new File(root, ".Trash-1000"), "old.pdf");

        Class<?> provider = Class.forName("app.docs2.DocFileProvider");
        provider.getMethod("startScan").invoke(null);
        // 2 = loaded; the full scan publishes on the main thread.
        assertTrue(AppDriver.idleUntil(() -> {
            try {
                return provider.getField("loadState").getInt(null) == 2 && paths("PDF").contains(pdf.getPath());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }, 10000));

        assertTrue(paths("PDF").contains(pdf.getPath()));
        assertFalse(paths("PDF").contains(word.getPath()));
        assertTrue(paths("WORD").contains(word.getPath()));
        assertTrue(paths("ALL").contains(word.getPath()));
        // Folders named like .Trash are skipped with everything under them.
        assertFalse(paths("ALL").contains(trashed.getPath()));
        assertEquals(1, paths("PDF").stream().filter(p -> p.endsWith("report.pdf")).count());
    }
}
