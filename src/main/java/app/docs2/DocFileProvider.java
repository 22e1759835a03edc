/*
 * Keeps one process-wide, static catalogue of the documents on device storage and launches the
 * background coroutine jobs that build and use it. startScan clears every list, posts a sticky
 * loading event and starts a scan. scanDirectory walks folders recursively, and scanFile routes
 * each file by its lowercased extension, either into FileCategoryLists through addCategorized or
 * into allFiles, the type lists, favorites and recently modified files through addDocFile.
 * setDocuments then refills the type lists, rebuilds allFiles, derives the pinned and favorite
 * files and posts the loaded state. startScan, addCategorized and setDocuments share the INSTANCE
 * monitor, and the scanning flag blocks new processPdf or saveImages jobs until cleared.
 */
package app.docs2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Log;

import app.event.FileLoadStateEvent;
import app.folder.FileComparator;
import app.loading.LoadingDialog;
import app.util3.FileUtils2;
import app.event.UpdateFavEvent;
import app.event.UpdateRecentEvent;
import app.file.FileRef;
import app.file.FileSlice;

import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import com.torvozo.data.model.DocFile;
import com.torvozo.data.model.DocType;
import com.torvozo.data.model.Image;

import data.dao.DocDao;
import data.dao.FavoriteDao;
import data.dao.RecentDao;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Job;

import org.greenrobot.eventbus.EventBus;
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Ref;
import androidx.lifecycle.MutableLiveData;
import kotlin.text.Regex;
import java.util.concurrent.CancellationException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class DocFileProvider {
    /**
     * Set by processPdf and saveImages just before they launch their job and cleared by
     * cancelScan; while it is true, both refuse to start another job.
     */
    public static boolean scanning;
    public static DocDao docDao;
    /**
     * 1 while a scan runs and 2 after setDocuments; startScan does nothing while it is 1.
     */
    public static int loadState;
    public static FavoriteDao favoriteDao;
    public static RecentDao recentDao;
    /**
     * Wall-clock milliseconds taken by startScan when a scan begins.
     */
    public static long loadStartTime;
    /** Set once the load-time event was logged; later loads do not log again. */
    public static boolean loadTimeLogged;
    /**
     * The job most recently launched by processPdf, processFiles or saveImages, which cancelScan
     * cancels. Jobs started by startScan, toggleFavorite, showPreview or deleteDocFile are not
     * stored here, so cancelScan cannot stop them.
     */
    public static Job scanJob;
    public static final DocFileProvider INSTANCE = new DocFileProvider();
    /** The same object as INSTANCE, under the name most callers use. */
    public static final DocFileProvider lock = INSTANCE;
    /**
     * Filled by addDocFile during a scan and replaced by setDocuments with the ALL type's files;
     * updateFavoritesAndRecents looks documents up here by path.
     */
    public static final ArrayList allFiles = new ArrayList<>();
    /**
     * Every document added through addCategorized, in the order the scan met it.
     */
    public static final ArrayList categorizedFiles = new ArrayList<>();
    /**
     * Documents modified 0 to 30 days ago according to daysSinceModified.
     */
    public static final ArrayList recentlyModifiedFiles = new ArrayList<>();
    /**
     * The same list object as DocTypes.TYPES, so clearing or refilling a type here changes the
     * shared DocType objects.
     */
    public static final ArrayList docTypes;
    public static ArrayList favoriteEntries;
    public static ArrayList favoritePaths;
    /**
     * FileSlice entries with a path and a time, read in order by updateFavoritesAndRecents to
     * build pinnedFiles.
     */
    public static ArrayList recentEntries;
    public static final MutableLiveData imageLiveData;
    public static final ArrayList favoriteFiles;
    /**
     * Recent documents in recentEntries order, with at most one entry per path; type 9 is given
     * this list.
     */
    public static final ArrayList pinnedFiles;
    public static final Regex trashPattern;
    /**
     * Matching is case-sensitive, so a path containing "Screenshots" does not match and its images
     * are skipped.
     */
    public static final Regex screenshotPattern;

    static {
        docTypes = DocTypes.TYPES;
        favoriteEntries = new ArrayList<>();
        favoritePaths = new ArrayList<>();
        recentEntries = new ArrayList<>();
        imageLiveData = new MutableLiveData(new ArrayList());
        favoriteFiles = new ArrayList<>();
        pinnedFiles = new ArrayList<>();
        trashPattern = new Regex(".Trash");
        screenshotPattern = new Regex("ScreenShot");
        new MutableLiveData(Integer.valueOf(0));
    }

    /**
     * Files whose type id is -1 (no extension in any type) or that have no icon source are
     * dropped. Otherwise the document joins allFiles and its type's list, favoriteFiles when its
     * path is in favoritePaths, and recentlyModifiedFiles when modified 0 to 30 days ago; for
     * example, 40 days gives no entry, and a future timestamp in the same year gives a negative
     * count that is also excluded.
     */
    public static void addDocFile(File file, DocType docType) {
        DocFile docFile = toDocFile(file);
        if (docFile.getIdType() != -1 && docFile.getIconSource() != null) {
            allFiles.add(docFile);
            docType.getFiles().add(docFile);
            if (favoritePaths.contains(file.getPath())) {
                favoriteFiles.add(docFile);
            }
            int days = daysSinceModified(file);
            if (days >= 0 && days < 31) {
                recentlyModifiedFiles.add(docFile);
            }
        }
    }

    /**
     * Every loaded type whose extension list holds the file's extension is handled, so one file
     * can be added once per matching type. A file with no extension has extension "", which equals
     * the "" entry of the ALL, favorite and other types.
     */
    public static void scanFile(File file) {
        for (DocType type : (ArrayList<DocType>) docTypes) {
            if (type.isLoad()) {
                // Lowercasing with Locale.ROOT makes "Report.PDF" give "pdf" whatever the device
                // language.
                String extension = FilesKt.getExtension(file).toLowerCase(Locale.ROOT);
                if (type.getExtensionFile().contains(extension)) {
                    int id = type.getId();
                    // Ids follow DocTypes: 6 image, 3 PDF, 10 HWP, 1 Word, 2 Excel, 4 PowerPoint,
                    // 5 text.
                    if (id == 6) {
                        // Images are only picked up from screenshot folders
                        String path = file.getPath();
                        if (screenshotPattern.containsMatchIn(path)) {
                            addDocFile(file, type);
                        }
                    } else if (id == 3) {
                        // These six types go only to FileCategoryLists and categorizedFiles, not
                        // to allFiles or the type lists; they reach those later through
                        // setDocuments.
                        INSTANCE.addCategorized(file, FileCategoryLists.pdfFiles);
                    } else if (id == 10) {
                        INSTANCE.addCategorized(file, FileCategoryLists.hwpFiles);
                    } else if (id == 1) {
                        INSTANCE.addCategorized(file, FileCategoryLists.wordFiles);
                    } else if (id == 2) {
                        INSTANCE.addCategorized(file, FileCategoryLists.excelFiles);
                    } else if (id == 4) {
                        INSTANCE.addCategorized(file, FileCategoryLists.powerPointFiles);
                    } else if (id == 5) {
                        INSTANCE.addCategorized(file, FileCategoryLists.textFiles);
                    } else {
                        // Of DocTypes.TYPES, the ids 0, 7, 8 and 9 reach this branch.
                        addDocFile(file, type);
                    }
                }
            }
        }
    }

    // Bit 1 of side drops str, bit 2 drops loadingDialog.
    public static void processPdf(DocFile docFile, String str, LoadingDialog loadingDialog, Function1 isSuccess, int side) {
        // For example, side = 3 gives an empty message and no dialog, while side = 2 keeps str but
        // drops the dialog.
        String message = (side & 1) != 0 ? "" : str;
        LoadingDialog dialog;
        if ((side & 2) != 0) {
            dialog = null;
        } else {
            dialog = loadingDialog;
        }
        // Only PDFs (type 3) are processed, and anything else reports false at once. While scanning
        // is set, the call returns without ever calling isSuccess.
        if (docFile.getIdType() != 3) {
            isSuccess.invoke(Boolean.FALSE);
        } else if (!scanning) {
            scanning = true;
            boolean isLarge;
            // Files of at least 60 KB count as large; a 45 KB file runs without showing the
            // dialog.
            if (FileUtils2.fileSizeKb(new File(docFile.getFile())) >= 60.0F) {
                isLarge = true;
            } else {
                isLarge = false;
            }
            if (isLarge && dialog != null) {
                dialog.show(null);
            }
            // The job runs on the IO dispatcher with the message, document, size flag, dialog and
            // callback, and is kept in scanJob so cancelScan can cancel it.
            scanJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new ProcessPdfSuspendLambda(message, docFile, isLarge, dialog, isSuccess, null));
        }
    }

    /**
     * Empties each type's list, every provider list and every FileCategoryLists list.
     * recentEntries and favoriteEntries are emptied too, so updateFavoritesAndRecents finds pinned
     * and favorite files only if those entries are filled again after this call.
     */
    public static void clearLists() {
        Iterator iterator = docTypes.iterator();
        while (iterator.hasNext()) {
            ((DocType) iterator.next()).getFiles().clear();
        }
        allFiles.clear();
        pinnedFiles.clear();
        recentEntries.clear();
        favoriteFiles.clear();
        favoriteEntries.clear();
        recentlyModifiedFiles.clear();
        categorizedFiles.clear();

        FileCategoryLists.powerPointFiles.clear();
        FileCategoryLists.pdfFiles.clear();
        FileCategoryLists.excelFiles.clear();
        FileCategoryLists.hwpFiles.clear();
        FileCategoryLists.textFiles.clear();
        FileCategoryLists.wordFiles.clear();
        FileCategoryLists.otherFiles.clear();
    }

    /**
     * Unlike processPdf and saveImages, this neither checks nor sets scanning; a new call replaces
     * the job held in scanJob.
     */
    public static void processFiles(ArrayList files, File file, int i, Function1 callback) {
        scanJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProcessFilesSuspendLambda(files, i, file, callback, null));
    }

    /**
     * Rebuilds pinnedFiles and favoriteFiles from the stored entries by matching paths against
     * allFiles, so allFiles must already hold the scanned documents. Each lookup is a linear
     * search, so the cost grows with entries times documents.
     */
    public static void updateFavoritesAndRecents() {
        pinnedFiles.clear();
        Iterator iterator = recentEntries.iterator();
        entries:
        while (iterator.hasNext()) {
            FileSlice entry = (FileSlice) iterator.next();
            // Entries whose file no longer exists on disk are skipped.
            if (new File(entry.path).exists()) {
                DocFile match = null;
                for (DocFile candidate : (ArrayList<DocFile>) allFiles) {
                    if (Intrinsics.areEqual(candidate.getFile(), entry.path)) {
                        match = candidate;
                        break;
                    }
                }
                if (match != null) {
                    // The labelled continue moves to the next recent entry when its path is
                    // already pinned, so only the first entry's time is kept; recentEntries [a at
                    // t1, b at t2, a at t3] yields pinned [a with t1, b].
                    for (DocFile added : (ArrayList<DocFile>) pinnedFiles) {
                        if (Intrinsics.areEqual(added.getFile(), entry.path)) {
                            continue entries;
                        }
                    }
                    match.setAccessTime(entry.time);
                    pinnedFiles.add(match);
                }
            }
        }
        favoriteFiles.clear();
        for (FileRef entry : (ArrayList<FileRef>) favoriteEntries) {
            // There is no break, so every allFiles document with the favorite's path is stamped
            // and added.
            for (DocFile docFile : (ArrayList<DocFile>) allFiles) {
                if (Intrinsics.areEqual(docFile.getFile(), entry.path)) {
                    docFile.setTimeFavorite(entry.time);
                    favoriteFiles.add(docFile);
                }
            }
        }
        // Type 7 is given the favorite list and type 9 the pinned list.
        for (DocType type : (ArrayList<DocType>) docTypes) {
            int id = type.getId();
            if (id == 7) {
                type.setFiles(favoriteFiles);
            } else if (id == 9) {
                type.setFiles(pinnedFiles);
            }
        }
        // Sorting is skipped for lists of zero or one element.
        if (recentlyModifiedFiles.size() > 1) {
            CollectionsKt.sortWith(recentlyModifiedFiles, new FileComparator(3));
        }
    }

    /**
     * Calendar field 1 is YEAR and 6 is DAY_OF_YEAR, and time of day is ignored. In the same year
     * the result is the difference of day numbers; otherwise it is the days left in the file's
     * year, using the field's maximum of 366, plus today's day number. For example, a file on day
     * 360 and today on day 5 of a later year give 366 - 360 + 5 = 11.
     */
    public static int daysSinceModified(File file) {
        Calendar calendar = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(file.lastModified());
        return calendar.get(1) == calendar2.get(1) ? calendar.get(6) - calendar2.get(6) : (calendar2.getMaximum(6) - calendar2.get(6)) + calendar.get(6);
    }

    /**
     * Throws UninitializedPropertyAccessException naming "favoriteDAO" until favoriteDao is
     * assigned; the throw null after it is never reached.
     */
    public static FavoriteDao getFavoriteDao() {
        FavoriteDao dao = favoriteDao;
        if (dao == null) {
            Intrinsics.throwUninitializedPropertyAccessException("favoriteDAO");
            throw null;
        }
        return dao;
    }

    /**
     * Same rule as getFavoriteDao, for recentDao.
     */
    public static RecentDao getRecentDao() {
        RecentDao dao = recentDao;
        if (dao == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recentDAO");
            throw null;
        }
        return dao;
    }

    /**
     * Returns without calling callback when the list is empty or another job holds scanning;
     * otherwise sets scanning and launches the merge job, kept in scanJob.
     */
    public static void saveImages(ArrayList imagePaths, File outputPdf, Function1 callback) {
        if (imagePaths.isEmpty() || scanning) {
            return;
        }
        scanning = true;
        scanJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MergeDocumentsJob(imagePaths, outputPdf, callback, null));
    }

    /**
     * Depth-first, with one stack frame per folder level. listFiles gives null for unreadable
     * folders and non-directories, so those are skipped; a folder whose path matches trashPattern
     * is skipped along with everything under it.
     */
    public static void scanDirectory(File file) {
        File[] listFiles = file.listFiles();
        if (listFiles != null && listFiles.length != 0) {
            for (File child : listFiles) {
                if (child.isDirectory()) {
                    String path = child.getPath();
                    if (!trashPattern.containsMatchIn(path)) {
                        scanDirectory(child);
                    }
                } else {
                    scanFile(child);
                }
            }
        }
    }

    /**
     * Changes the Image objects in place without setting a new value, so LiveData observers are
     * not notified by this call.
     */
    public static void resetImageSelection() {
        Iterable iterable = (ArrayList) imageLiveData.getValue();
        if (iterable != null) {
            for (Image image : (Iterable<Image>) iterable) {
                image.setSelect(false);
                image.setTimeSelect(0L);
            }
        }
    }

    /**
     * Decodes the image at path str, copies it through a zero-degree rotation, compresses the copy
     * to JPEG at quality and writes the bytes to file.
     */
    public static void saveCompressedJpeg(String str, int quality, File file, boolean z2) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With z2, a first pass reads only the bounds, then inSampleSize 2 halves each side; a
        // 4000 x 3000 image decodes as 2000 x 1500, a quarter of the pixels.
        if (z2) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(str, options);
            options.inSampleSize = 2;
            options.inJustDecodeBounds = false;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(str, options);
        // Throws when the file cannot be decoded as an image.
        Intrinsics.checkNotNull(bitmap);
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        Matrix matrix = new Matrix();
        matrix.postRotate(0);
        Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // The whole JPEG is built in memory before the file is opened.
        bitmap2.compress(Bitmap.CompressFormat.JPEG, quality, b);
        byte[] byteArray = b.toByteArray();
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        try {
            fileOutputStream.write(byteArray);
            fileOutputStream.flush();
        } finally {
            fileOutputStream.close();
            bitmap2.recycle();
        }
    }

    /**
     * Locks INSTANCE, the same monitor used by addCategorized and setDocuments, so a second call
     * during a running scan returns without effect.
     */
    public static void startScan() {
        synchronized (INSTANCE) {
            if (loadState != 1) {
                loadState = 1; // 1 = loading
                // Lists are cleared before the sticky event, so subscribers reacting to the
                // loading state see empty lists.
                clearLists();
                EventBus.getDefault().postSticky(new FileLoadStateEvent(loadState));
                loadStartTime = System.currentTimeMillis();

                // Scan documents in a background coroutine
                Ref.LongRef ref = new Ref.LongRef();
                // The LongRef starts at 0 and is shared with the scan job, which is not stored in
                // scanJob.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadDocumentsSuspendLambda(ref, null));
            }
        }
    }

    public static void toggleFavorite(DocFile docFile) {
        // The flag flips at once on the caller's thread; the launched job receives the already
        // toggled document.
        docFile.setFavorite(!docFile.isFavorite());
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToggleFavoriteSuspendLambda(docFile, null));
    }

    public static void showPreview(DocFile docFile) {
        ArrayList arrayList = pinnedFiles;
        // Skipped when the file is already first in pinnedFiles.
        if (arrayList.isEmpty() || !Intrinsics.areEqual(((DocFile) arrayList.get(0)).getFile(), docFile.getFile())) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddTextInputSuspendLambda(docFile, null));
        }
    }

    /**
     * Cancels with no cause; scanJob keeps its reference, and cancelling an already cancelled job
     * has no further effect.
     */
    public static void cancelScan() {
        Job current = scanJob;
        if (current != null) {
            current.cancel((CancellationException) null);
        }
        // scanning is cleared even when no job is stored, so the next processPdf or saveImages can
        // start.
        scanning = false;
    }

    public static DocFile toDocFile(File file) {
        // Stays UNKNOWN (id -1) when no type lists the extension; "notes.xml" ends up as EXCEL
        // because that type lists "xml".
        DocType docType = DocTypes.UNKNOWN;
        // Every type is checked, and the last one in TYPES listing the extension wins. Like
        // scanFile, this comparison lowercases the extension.
        for (DocType type : (ArrayList<DocType>) docTypes) {
            Iterator it = type.getExtensionFile().iterator();
            while (it.hasNext()) {
                if (Intrinsics.areEqual((String) it.next(), FilesKt.getExtension(file).toLowerCase(Locale.ROOT))) {
                    docType = type;
                }
            }
        }
        if (docType.getId() == -1) {
            Log.d("DocFileProvider", "toDocFile: " + FilesKt.getExtension(file));
        }
        String path = file.getPath();
        String name = file.getName();
        long lastModified = file.lastModified();
        // The same modification time fills two constructor arguments.
        long lastModified2 = file.lastModified();
        Integer icon = docType.getIconFileId();
        // A document is marked favorite only when favoritePaths holds its exact path string.
        boolean contains = favoritePaths.contains(file.getPath());
        int id = docType.getId();
        Integer valueOf = Integer.valueOf(daysSinceModified(file));
        float size = FileUtils2.fileSizeKb(file);
        return new DocFile(path, name, lastModified, lastModified2, icon, contains, id, valueOf, size, 15680);
    }

    /**
     * Finds or copies the document behind uri (see ResolveDocFromUriJob). Blocks; callers run it
     * on the IO dispatcher.
     */
    public static DocFile resolveDocFromUri(Uri uri, Context context) {
        return (DocFile) new ResolveDocFromUriJob(uri, context, null).invokeSuspend(Unit.INSTANCE);
    }

    /** The display name of a content uri (see DisplayNameCoroutine). Blocks like resolveDocFromUri. */
    public static String getDisplayName(Uri uri) {
        return (String) new DisplayNameCoroutine(uri, null).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Removes the document everywhere and deletes its file (see DeleteDocJob) in the background, off
     * the main thread that the database refuses; notify posts a RemoveFileEvent afterwards.
     */
    public static void deleteDocFile(DocFile docFile, boolean notify) {
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteDocJob(docFile, notify, null));
    }

    /** Tells the open lists that docFile's favorite flag changed. Runs on the main thread. */
    public static void saveFavoriteState(DocFile docFile) {
        EventBus.getDefault().post(new UpdateFavEvent(docFile));
    }

    /** Tells the open lists that the recent files changed. Runs on the main thread. */
    public static void refreshRecentState() {
        EventBus.getDefault().post(new UpdateRecentEvent());
    }

    public static String toJson(DocFile docFile) {
        // A new Gson is created for each call and serializes the document's fields by reflection.
        return new Gson().toJson(docFile);
    }

    public final void addCategorized(File file, ArrayList list) {
        DocFile docFile = toDocFile(file);
        synchronized (this) {
            categorizedFiles.add(docFile);
            list.add(docFile);
        }
    }

    /**
     * Shares the INSTANCE monitor with startScan. Every type list is cleared, including image,
     * favorite and recent, before the six categories and ALL are filled. allFiles is rebuilt from
     * ALL's list before updateFavoritesAndRecents, since that method searches allFiles by path;
     * only then is state 2 posted.
     */
    public final synchronized void setDocuments(ArrayList pdf, ArrayList pp, ArrayList word, ArrayList excel,
            ArrayList hwp, ArrayList txt, ArrayList all) {
        Iterator iterator = DocTypes.TYPES.iterator();
        while (iterator.hasNext()) {
            ((DocType) iterator.next()).getFiles().clear();
        }
        DocTypes.PDF.getFiles().addAll(pdf);
        DocTypes.WORD.getFiles().addAll(word);
        DocTypes.POWERPOINT.getFiles().addAll(pp);
        DocTypes.EXCEL.getFiles().addAll(excel);
        DocTypes.HWP.getFiles().addAll(hwp);
        DocTypes.TEXT.getFiles().addAll(txt);
        DocType allType = DocTypes.ALL;
        allType.getFiles().addAll(all);
        allFiles.clear();
        allFiles.addAll(allType.getFiles());
        updateFavoritesAndRecents();
        loadState = 2; // 2 = loaded
        EventBus.getDefault().postSticky(new FileLoadStateEvent(loadState));
    }
}
