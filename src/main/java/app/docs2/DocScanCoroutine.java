/*
 * Gathers every document the app knows about into the DocCategories lists. It takes the stored
 * entries from DocFileProvider.docDao, queries the media store newest first for office, text,
 * HTML, HWP and PDF files, and turns each non-empty hit into a DocFile. Stored entries followed by
 * scan results, with duplicate paths removed, are appended to allFiles. Each of those entries
 * whose file still exists is then sorted into a per-kind list by its lowercased extension. If the
 * media query fails, the stored entries are still published.
 */
package app.docs2;

import app.core.AppContext;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.App;
import com.torvozo.data.model.DocFile;

import data.dao.DocDao;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Locale;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DocScanCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        DocScanCoroutine docScanCoroutine = (DocScanCoroutine) create(scope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        docScanCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Captures nothing, so create only builds a fresh instance with arity 2.
        return new DocScanCoroutine(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        App app = App.instance;
        Context context = AppContext.getContext();
        DocFileProvider docFileProvider = DocFileProvider.INSTANCE;
        DocDao docDao = DocFileProvider.docDao;
        // These go first in the merge below, so on a path clash they win over freshly scanned
        // rows.
        ArrayList storedDocs = docDao.getAll();
        ArrayList scannedDocs = new ArrayList<>();
        // _data gives the file path that each DocFile is built from.
        String[] projection = {"_display_name", "date_added", "_data", "mime_type"};
        int sdkInt = Build.VERSION.SDK_INT;
        int index = 0;
        Uri contentUri;
        // From API 29 the first external volume name that MediaStore reports is used. If it
        // reports none, the code uses the generic "external" volume, or "external_primary" when
        // that lookup throws. Older releases always use "external".
        if (sdkInt >= 29) {
            Collection externalVolumeNames = MediaStore.getExternalVolumeNames(context);
            String[] volumeNames = (String[]) externalVolumeNames.toArray(new String[0]);
            if (volumeNames.length > 0) {
                contentUri = MediaStore.Files.getContentUri(volumeNames[0]);
            } else {
                try {
                    contentUri = MediaStore.Files.getContentUri("external");
                } catch (Exception e) {
                    contentUri = MediaStore.Files.getContentUri("external_primary");
                }
            }
        } else {
            contentUri = MediaStore.Files.getContentUri("external");
        }
        try {
            ContentResolver contentResolver = context.getContentResolver();
            // The selection matches the spreadsheet, word-processing and presentation MIME types
            // in their OpenXML and legacy forms, plus plain text, HTML, HWP and PDF. SQLite's LIKE
            // with no wildcards acts as a case-insensitive equality test for ASCII.
            Cursor cursor = contentResolver.query(contentUri, projection,
                    "mime_type LIKE 'application/vnd.openxmlformats-officedocument.spreadsheetml.sheet' OR mime_type LIKE 'application/vnd.ms-excel' OR mime_type LIKE 'application/vnd.ms-excel.sheet.macroEnabled.12' OR mime_type LIKE 'application/vnd.openxmlformats-officedocument.spreadsheetml.template' OR mime_type LIKE 'application/vnd.ms-excel.template.macroEnabled.12' OR mime_type LIKE 'application/vnd.ms-excel.sheet.binary.macroEnabled.12' OR mime_type LIKE 'application/vnd.openxmlformats-officedocument.wordprocessingml.document' OR mime_type LIKE 'application/msword' OR mime_type LIKE 'application/vnd.ms-word.document.macroEnabled.12' OR mime_type LIKE 'application/vnd.openxmlformats-officedocument.wordprocessingml.template' OR mime_type LIKE 'application/vnd.ms-word.template.macroEnabled.12' OR mime_type LIKE 'application/vnd.openxmlformats-officedocument.presentationml.presentation' OR mime_type LIKE 'application/vnd.ms-powerpoint' OR mime_type LIKE 'application/vnd.ms-powerpoint.presentation.macroEnabled.12' OR mime_type LIKE 'application/vnd.openxmlformats-officedocument.presentationml.template' OR mime_type LIKE 'application/vnd.ms-powerpoint.template.macroEnabled.12' OR mime_type LIKE 'application/vnd.openxmlformats-officedocument.presentationml.slideshow' OR mime_type LIKE 'application/vnd.ms-powerpoint.slideshow.macroEnabled.12' OR mime_type LIKE 'text/plain' OR mime_type LIKE 'text/html' OR mime_type LIKE 'application/x-hwp' OR  mime_type LIKE 'application/pdf'",
                    null, "date_added DESC");
            try {
                // A null cursor becomes an exception that the outer catch absorbs, giving the same
                // result as a failed query: stored documents only.
                if (cursor == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                if (cursor.moveToFirst()) {
                    int dataIndex = cursor.getColumnIndex("_data");
                    int nameIndex = cursor.getColumnIndex("_display_name");
                    do {
                        String path = cursor.getString(dataIndex);
                        String displayName = cursor.getString(nameIndex);
                        File file = new File(path);
                        // A row without a display name is skipped, and the rows after it are
                        // still read.
                        if (displayName == null) {
                            continue;
                        }
                        // File.length also returns 0 for a path that does not exist, so rows
                        // pointing at missing files are dropped along with empty ones.
                        if (file.length() != 0L) {
                            DocFileProvider provider = DocFileProvider.INSTANCE;
                            scannedDocs.add(DocFileProvider.toDocFile(file));
                        }
                    } while (cursor.moveToNext());
                }
            } catch (Throwable th) {
                // Closes the cursor with the failure attached, then rethrows. An Exception is
                // absorbed by the outer handler, while an Error escapes the coroutine.
                CloseableKt.closeFinally(cursor, th);
                throw th;
            }
            CloseableKt.closeFinally(cursor, null);
        } catch (Exception e) {
            // a failed media query leaves only the stored documents
        }
        // Example: stored [/a.pdf] plus scanned [/a.pdf, /b.docx] gives [/a.pdf stored, /a.pdf
        // scanned, /b.docx], and the loop below reduces this to the stored /a.pdf and the scanned
        // /b.docx.
        ArrayList merged = (ArrayList) CollectionsKt.plus((Collection) storedDocs, (Iterable) scannedDocs);
        // keep the first entry for each file path
        HashSet seenPaths = new HashSet<>();
        ArrayList distinctDocs = new ArrayList<>();
        for (Object item : merged) {
            // HashSet.add returns false for a path already seen. Paths are compared as exact
            // strings.
            if (seenPaths.add(((DocFile) item).getFile())) {
                distinctDocs.add(item);
            }
        }
        // allFiles gets every distinct entry, including ones whose file no longer exists. The
        // lists are appended to, not replaced.
        DocCategories.allFiles.addAll(distinctDocs);
        for (Object item : distinctDocs) {
            int next = index + 1;
            // index counts processed entries, and throwIndexOverflow fires if it ever wraps
            // negative.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            DocFile docFile = (DocFile) item;
            File file = new File(docFile.getFile());
            // Entries whose file is gone stay only in allFiles.
            if (file.exists()) {
                // getExtension takes the text after the last dot of the name, so "Q1.Budget.XLSX"
                // gives "xlsx". A name with no dot gives an empty string, which falls to default.
                String extension = FilesKt.getExtension(file).toLowerCase(Locale.ROOT);
                // The extension is lowercased, as in DocFileProvider.scanFile. csv and xml count as
                // spreadsheets, and others such as html stay only in allFiles.
                switch (extension) {
                    case "csv":
                        DocCategories.excelFiles.add(docFile);
                        break;
                    case "doc":
                        DocCategories.wordFiles.add(docFile);
                        break;
                    case "hwp":
                        DocCategories.hwpFiles.add(docFile);
                        break;
                    case "pdf":
                        DocCategories.pdfFiles.add(docFile);
                        break;
                    case "ppt":
                        DocCategories.pptFiles.add(docFile);
                        break;
                    case "txt":
                        DocCategories.txtFiles.add(docFile);
                        break;
                    case "xls":
                        DocCategories.excelFiles.add(docFile);
                        break;
                    case "xml":
                        DocCategories.excelFiles.add(docFile);
                        break;
                    case "docb":
                        DocCategories.wordFiles.add(docFile);
                        break;
                    case "docx":
                        DocCategories.wordFiles.add(docFile);
                        break;
                    // dotx is the only template extension listed, so it is the only template type
                    // sorted into a kind list.
                    case "dotx":
                        DocCategories.wordFiles.add(docFile);
                        break;
                    case "hwpx":
                        DocCategories.hwpFiles.add(docFile);
                        break;
                    case "pptx":
                        DocCategories.pptFiles.add(docFile);
                        break;
                    case "xlsx":
                        DocCategories.excelFiles.add(docFile);
                        break;
                    default:
                        break;
                }
            }
            index = next;
        }
        // Results are published only through the DocCategories lists.
        return Unit.INSTANCE;
    }

    public DocScanCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }
}
