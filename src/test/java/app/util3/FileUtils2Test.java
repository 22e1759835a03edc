/*
 * Checks FileUtils2's two helpers. removeAccents trims the name, uppercases it and strips its
 * accents. fileSizeKb gives a size in units of 1000 bytes to one decimal, and 0 for a missing
 * file.
 */
package app.util3;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules that the document list's name filter and the tools' size read-out rest on. */
@RunWith(RobolectricTestRunner.class)
public class FileUtils2Test {

    @Test
    public void nameFilterFoldsAccentsCaseAndSpaces() {
        assertEquals("CAFE", FileUtils2.removeAccents(" café "));
        // The expected text keeps "Ï", and replace turns it into "I", so the comparison is with
        // "RESUME NAIVE".
        assertEquals("RESUME NAÏVE".replace("Ï", "I"), FileUtils2.removeAccents("Résumé naïve"));
    }

    @Test
    public void sizeIsKilobytesRoundedToOneDecimal() throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "size.bin");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[1100]);
        }
        // 1100 bytes / 1000 = 1.1, so a kilobyte here is 1000 bytes, not 1024.
        assertEquals(1.1f, FileUtils2.fileSizeKb(f), 0.0001f);
        // A file that does not exist reads as exactly 0 and does not throw.
        assertEquals(0f, FileUtils2.fileSizeKb(new File(f.getParent(), "missing.bin")), 0f);
    }
}
