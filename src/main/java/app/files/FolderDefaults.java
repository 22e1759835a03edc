/*
 * Builds the app's fixed set of output-folder descriptors when the class is first loaded, creating
 * each directory under external storage as it goes. It publishes them in one list, plus a direct
 * handle to the zip entry. Each descriptor pairs a FolderFile.Type with its accepted extensions
 * and directory path. fromFile makes a one-off descriptor for any single file, and
 * updateFileCounts later refreshes the count of every listed folder in place. Touching any static
 * member runs the initializer, so the directories exist before callers read the paths.
 */
package app.files;

import kotlin.collections.CollectionsKt;

import android.os.Environment;

import app.storage.FileCreationKt;

import kotlin.io.FilesKt;

import com.torvozo.data.model.FolderFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class FolderDefaults {

    public static final ArrayList<FolderFile> folderFiles;

    public static final FolderFile zipFolder;

    static {
        Integer num = Integer.valueOf(2131231253);
        Integer num2 = Integer.valueOf(2131886612);
        FolderFile.Type type = FolderFile.Type.PDF;
        // Only this entry takes its path from the storage helper rather than building a ConvertedD
        // subfolder here, so whether that directory is created depends on the helper.
        FolderFile folderFile = new FolderFile(num, num2, type, CollectionsKt.arrayListOf(new String[]{"pdf"}), FileCreationKt.getPdfFolder().getPath(), null);
        FolderFile.Type type2 = FolderFile.Type.WORD;
        File wordDir = new File(Environment.getExternalStorageDirectory(), "ConvertedD/WordFiles");
        FileCreationKt.ensureDirectory(wordDir);
        FolderFile folderFile2 = new FolderFile(Integer.valueOf(2131231257), Integer.valueOf(2131887366), type2, CollectionsKt.arrayListOf(new String[]{"doc", "docx"}), wordDir.getPath(), null);
        File excelDir = new File(Environment.getExternalStorageDirectory(), "ConvertedD/ExcelFiles");
        FileCreationKt.ensureDirectory(excelDir);
        FolderFile folderFile3 = new FolderFile(Integer.valueOf(2131231252), Integer.valueOf(2131886290), FolderFile.Type.EXCEL, CollectionsKt.arrayListOf(new String[]{"xlsx", "xls"}), excelDir.getPath(), null);
        File powerpointDir = new File(Environment.getExternalStorageDirectory(), "ConvertedD/PowerpointFiles");
        FileCreationKt.ensureDirectory(powerpointDir);
        FolderFile folderFile4 = new FolderFile(Integer.valueOf(2131231254), Integer.valueOf(2131886646), FolderFile.Type.POWERPOINT, CollectionsKt.arrayListOf(new String[]{"pptx", "ppt"}), powerpointDir.getPath(), null);
        File txtDir = new File(Environment.getExternalStorageDirectory(), "ConvertedD/TxtFiles");
        FileCreationKt.ensureDirectory(txtDir);
        FolderFile folderFile5 = new FolderFile(Integer.valueOf(2131231256), Integer.valueOf(2131887144), FolderFile.Type.TXT, CollectionsKt.arrayListOf(new String[]{"txt"}), txtDir.getPath(), null);
        File imageDir = new File(Environment.getExternalStorageDirectory(), "ConvertedD/ImageFiles");
        FileCreationKt.ensureDirectory(imageDir);
        // The image entry gets an empty, non-null extension list, unlike fromFile's null, so the
        // list can be iterated but matches no extension.
        FolderFile folderFile6 = new FolderFile(Integer.valueOf(2131231251), Integer.valueOf(2131886346), FolderFile.Type.IMAGE, new ArrayList(), imageDir.getPath(), null);
        File zipDir = new File(Environment.getExternalStorageDirectory(), "ConvertedD/ZipFiles");
        FileCreationKt.ensureDirectory(zipDir);
        FolderFile folderFile7 = new FolderFile(Integer.valueOf(2131231258), Integer.valueOf(2131887370), FolderFile.Type.ZIP, CollectionsKt.arrayListOf(new String[]{"zip"}), zipDir.getPath(), null);
        // This is the same object as the last list element, so a count set by updateFileCounts is
        // visible through this field too.
        zipFolder = folderFile7;
        File scanDir = new File(Environment.getExternalStorageDirectory(), "ConvertedD/ScanPdf");
        // mkdirs also creates any missing ConvertedD parent, and it is skipped when the path
        // already exists.
        if (!scanDir.exists()) {
            scanDir.mkdirs();
        }
        FileCreationKt.ensureDirectory(scanDir);
        FolderFile folderFile8 = new FolderFile(Integer.valueOf(2131231255), Integer.valueOf(2131886714), FolderFile.Type.SCAN, CollectionsKt.arrayListOf(new String[]{"pdf"}), scanDir.getPath(), null);
        // The order differs from construction order: scan, PDF, Excel, PowerPoint, Word, TXT,
        // image, zip, so code relying on positions gets the scan folder at index 0.
        folderFiles = CollectionsKt.arrayListOf(new FolderFile[]{folderFile8, folderFile, folderFile3, folderFile4, folderFile2, folderFile5, folderFile6, folderFile7});
    }

    public static FolderFile fromFile(File file) {
        // Builds a FILE-type entry with no extension list and a null second argument; the last
        // argument is the base name, e.g. "report.final.pdf" becomes "report.final".
        return new FolderFile(Integer.valueOf(2131231251), null, FolderFile.Type.FILE, null, file.getPath(), FilesKt.getNameWithoutExtension(file));
    }

    // Stores the number of entries found in each default folder.
    public static void updateFileCounts() {
        // Index i is only advanced and range-checked, so the loop acts as a plain pass over
        // folderFiles, updating each element in place.
        Iterator it = folderFiles.iterator();
        int i = 0;
        while (it.hasNext()) {
            Object obj = it.next();
            int i2 = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            FolderFile folderFile = (FolderFile) obj;
            // listFiles returns null when the path is not a directory or cannot be read, which
            // becomes a count of 0; otherwise subdirectories and hidden files are counted too.
            File[] listFiles = new File(folderFile.getPath()).listFiles();
            folderFile.setCount(listFiles != null ? listFiles.length : 0);
            i = i2;
        }
    }
}
