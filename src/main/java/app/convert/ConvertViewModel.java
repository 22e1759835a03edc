/*
 * Holds the state of a convert screen and starts the background work for each tool: reading,
 * resizing, exporting, merging and zipping documents. Most operations call showLoading and then
 * launch a coroutine on the IO dispatcher only when the static DocFileProvider.scanning flag is
 * clear. They set that flag first, so a second request made while it is set starts nothing and its
 * callback is not invoked here. The document they act on is docFile, which SelectDocCoroutine
 * fills when a file is picked. Results go back through the caller's Function1, wrapped in
 * FileWriteCallback, PageExportCallback or BooleanCallback. saveToFilesDir and mergePdfs set
 * outputFile, and writeBytes writes into that same field, so it must be set before bytes arrive.
 */
package app.convert;

import app.core.AppContext;
import app.docs2.DocEntryLoader;
import app.docs2.DocFileProvider;
import app.docs2.ExportCsvCoroutine;
import app.docs2.ReadDocBytesJob;
import app.docs2.ReadDocBytesSafeJob;
import app.docs2.ResizePdfJob;
import app.docs2.ZipDocsWriter;
import app.files.ToolDefaults;
import app.storage.AppPreferences;
import app.tool.ToolConvertSwitchMaps;
import app.tool.file.StartCase;
import androidx.appcompat.app.AppCompatActivity;
import app.ui2.LoadingViewModel;

import android.os.Environment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.App;
import com.artifex.sonui.editor.SOFileDatabaseS;
import com.artifex.sonui.editor.UtilitiesS;
import com.torvozo.data.model.DocFile;
import com.torvozo.data.model.ToolConvert;
import com.torvozo.data.model.ToolFile;

import kotlin.jvm.functions.Function1;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.io.CloseableKt;

public final class ConvertViewModel extends LoadingViewModel {
    /**
     * Id types that search accepts: a file can match only when its getIdType equals one of these
     * values. The constructor leaves the list empty, and with no entries search returns two empty
     * lists.
     */
    public final ArrayList filterTypes;
    public final AppPreferences sharedPrefs;
    public final MutableLiveData loadingLiveData = new MutableLiveData(Boolean.FALSE);
    public final MutableLiveData resultLiveData = new MutableLiveData();
    /** The conversion progress in percent as text, shown by ConvertProgressDialog. */
    public final MutableLiveData progressLiveData = new MutableLiveData();
    public final MutableLiveData searchResults = new MutableLiveData(new ArrayList());
    public final MutableLiveData titleMatches = new MutableLiveData(new ArrayList());
    public final MutableLiveData selectedFileLiveData = new MutableLiveData();
    public final MutableLiveData mergeEnabled = new MutableLiveData(Boolean.FALSE);
    /**
     * The chosen tool. Its getType picks the branch in convert, whether initSdk runs, the outcome
     * of isToolSupported and the merge threshold in setSelectedDocs. Each of those treats a null
     * toolFile as a null type rather than failing.
     */
    public ToolFile toolFile;
    /**
     * Last text passed to search, stored after both result lists are built.
     */
    public String searchText = "";
    public boolean loading;
    public StartCase currentScreen = StartCase.CASE_START_PAGE;
    /**
     * setSelectedDocs stores the caller's list itself, not a copy, so later changes the caller
     * makes to that list appear here too.
     */
    public ArrayList selectedDocs = new ArrayList();
    public boolean converting;
    /**
     * Size in kilobytes of the picked document, as computed by FileUtils2.fileSizeKb in
     * SelectDocCoroutine.
     */
    public float fileSize;
    /**
     * Target of the latest saveToFilesDir or mergePdfs call. writeBytes opens a FileOutputStream
     * on it, so it must be set before writeBytes runs.
     */
    public File outputFile;
    /**
     * Document that the single-file operations act on; SelectDocCoroutine sets it. saveToCache and
     * saveToFilesDir check it for null, while convert and startBatch pass it on as it is.
     */
    public DocFile docFile;
    public SOFileDatabaseS sqlDatabase;
    public com.artifex.solib.ArDkLib soDocument;
    /**
     * Read only in zipFiles, and only for null. When it is set, the selected single file can be
     * zipped in place of selectedDocs.
     */
    public DocFile pendingDocFile;

    public ConvertViewModel(AppPreferences sharedPref) {
        super();
        Intrinsics.checkNotNullParameter(sharedPref, "sharedPref");
        this.sharedPrefs = sharedPref;
        ArrayList filterList = new ArrayList();
        this.filterTypes = filterList;
    }

    /**
     * Static entry point that hands the view model's docFile to ReadDocBytesJob, reporting through
     * a FileWriteCallback built with 2. Like the other launchers, it starts nothing while
     * DocFileProvider.scanning is already true.
     */
    public static final void startBatch(ConvertViewModel toolViewModel, Function1 callback) {
        // Dereferences toolViewModel, so a null argument fails here with NullPointerException
        // before anything is launched.
        toolViewModel.getClass();
        DocFileProvider lock = DocFileProvider.lock;
        DocFile docFile = toolViewModel.docFile;
        FileWriteCallback callbackWrapper = new FileWriteCallback(toolViewModel, callback, 2);
        // Check-then-set on a plain static flag: the flag is set before the launch, so a later
        // call sees the job as running.
        if (!DocFileProvider.scanning) {
            DocFileProvider.scanning = true;
            DocFileProvider.scanJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new ReadDocBytesJob(docFile, callbackWrapper, null));
        }
    }

    /**
     * The switch map turns the enum into 1, 2 or 3, and a null tool or type gives -1. Any index
     * other than 1 to 3 starts no work, so only the loading state from showLoading remains. Each
     * handled case launches one IO coroutine, guarded by DocFileProvider.scanning.
     */
    public final void convert(AppCompatActivity activity, Function1 callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        showLoading();
        ToolFile tf = this.toolFile;
        ToolConvert type = tf != null ? tf.getType() : null;
        int index = type == null ? -1 : ToolConvertSwitchMaps.$SwitchMap$com$torvozo$data$model$ToolConvert[type.ordinal()];
        switch (index) {
            case 1: {
                // Needs a File already posted by SelectDocCoroutine. With none, nothing is
                // launched. OpenDocCoroutine receives the activity together with the file.
                File file = (File) this.selectedFileLiveData.getValue();
                if (file != null && !DocFileProvider.scanning) {
                    DocFileProvider.scanning = true;
                    DocFileProvider.scanJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new OpenDocCoroutine(this, activity, file, callback, null));
                }
                break;
            }
            // Cases 2 and 3 pass docFile, without a null check, to ReadDocBytesSafeJob and
            // ResizePdfJob respectively. Their FileWriteCallback is built with 0 and 1.
            case 2: {
                DocFileProvider lock = DocFileProvider.lock;
                DocFile lockDocFile = this.docFile;
                FileWriteCallback writeCallback = new FileWriteCallback(this, callback, 0);
                if (!DocFileProvider.scanning) {
                    DocFileProvider.scanning = true;
                    DocFileProvider.scanJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new ReadDocBytesSafeJob(lockDocFile, writeCallback, null));
                }
                break;
            }
            case 3: {
                DocFileProvider lock = DocFileProvider.lock;
                DocFile lockDocFile = this.docFile;
                FileWriteCallback writeCallback = new FileWriteCallback(this, callback, 1);
                if (!DocFileProvider.scanning) {
                    DocFileProvider.scanning = true;
                    DocFileProvider.scanJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new ResizePdfJob(lockDocFile, writeCallback, null));
                }
                break;
            }
        }
    }

    /**
     * Creates a fresh cache subdirectory named by the current time in milliseconds, then launches
     * DocEntryLoader on docFile with a PageExportCallback that holds that directory. With no
     * docFile it hides loading and passes null to the callback at once.
     */
    public final void saveToCache(Function1 callback) {
        showLoading();
        DocFile docFile = this.docFile;
        if (docFile != null) {
            App app = App.instance;
            File rootCache = AppContext.get().getCacheDir();
            // Two calls made within the same millisecond get the same name. That is why existence
            // is checked before mkdir: the second call reuses the directory.
            String relativePath = String.valueOf(System.currentTimeMillis());
            File fileCache = new File(rootCache, relativePath);
            if (!fileCache.exists()) {
                fileCache.mkdir();
            }

            PageExportCallback pageExportCallback = new PageExportCallback(callback, fileCache, this);
            if (!DocFileProvider.scanning) {
                DocFileProvider.scanning = true;
                DocFileProvider.scanJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new DocEntryLoader(docFile, pageExportCallback));
            }
        } else {
            hideLoading();
            callback.invoke(null);
        }
    }

    /**
     * Points outputFile at a file named by the current millisecond count plus .txt in the app
     * files directory, then launches ExportCsvCoroutine with that file. outputFile is replaced
     * even when docFile is null, and in that case the callback gets FALSE at once with no launch.
     */
    public final void saveToFilesDir(Function1 callback) {
        showLoading();
        App app = App.instance;
        String absolutePath = AppContext.get().getFilesDir().getAbsolutePath();
        File output = new File(absolutePath);
        if (!output.exists()) {
            output.mkdir();
        }
        // For a clock reading of 1234 ms the name becomes 1234.txt.
        String outputName = System.currentTimeMillis() + ".txt";
        File outputFile = this.outputFile = new File(output, outputName);
        DocFile docFile = this.docFile;
        if (docFile != null) {
            BooleanCallback callback1 = new BooleanCallback(callback, 0);
            if (!DocFileProvider.scanning) {
                DocFileProvider.scanning = true;
                DocFileProvider.scanJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new ExportCsvCoroutine(docFile, outputFile, callback1, null));
            }
        } else {
            callback.invoke(Boolean.FALSE);
        }
    }

    /**
     * A file matches when its getIdType is in filterTypes and getFileName contains text as a
     * case-sensitive substring. Empty text is contained in every name, so it returns every file of
     * an accepted type. A file is added once per matching filterTypes entry, so a value listed
     * twice there adds the file twice. Pinned matches go to searchResults and the rest to
     * titleMatches. setValue ties this to the main thread, and synchronized stops two searches on
     * this instance from interleaving.
     */
    public final synchronized void search(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        ArrayList pinned = DocFileProvider.pinnedFiles;
        ArrayList items = DocFileProvider.allFiles;
        ArrayList matchedItems = new ArrayList<>();
        ArrayList matchedPinned = new ArrayList<>();
        for (DocFile file : (ArrayList<DocFile>) items) {
            for (Number number : (ArrayList<Number>) this.filterTypes) {
                int filterType = number.intValue();
                if (file.getIdType() == filterType && StringsKt.contains(file.getFileName(), text, false)) {
                    matchedItems.add(file);
                }
            }
        }
        for (DocFile file : (ArrayList<DocFile>) pinned) {
            for (Number number : (ArrayList<Number>) this.filterTypes) {
                int filterType = number.intValue();
                if (file.getIdType() == filterType && StringsKt.contains(file.getFileName(), text, false)) {
                    matchedPinned.add(file);
                }
            }
        }
        // Lists of zero or one element need no sorting. SortComparator 0 and 1 both put the newest
        // getCreateTime first.
        if (matchedItems.size() > 1) {
            CollectionsKt.sortWith(matchedItems, new SortComparator(0));
        }
        if (matchedPinned.size() > 1) {
            CollectionsKt.sortWith(matchedPinned, new SortComparator(1));
        }
        this.searchText = text;
        this.searchResults.setValue(matchedPinned);
        this.titleMatches.setValue(matchedItems);
    }

    /**
     * Writes the whole array to outputFile, replacing earlier contents, and reports TRUE once the
     * write returns, before the stream is closed. Null bytes skip writing and report FALSE. If the
     * write or the callback throws, closeFinally closes the stream and attaches any close failure
     * to that error. Every failure, including one while opening, is rethrown unchecked through
     * sneakyThrow, and the callback is not called.
     */
    public final void writeBytes(byte[] bytes, Function1 callback) {
        try {
            if (bytes != null) {
                FileOutputStream stream = new FileOutputStream(this.outputFile);
                try {
                    stream.write(bytes);
                    callback.invoke(Boolean.TRUE);
                    stream.close();
                } catch (Throwable error) {
                    try {
                        throw error;
                    } finally {
                        CloseableKt.closeFinally(stream, error);
                    }
                }
                CloseableKt.closeFinally(stream, null);
            } else {
                callback.invoke(Boolean.FALSE);
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Does nothing for FILE_TO_PDF. For any other type, including no tool at all, it registers
     * persistent storage, initialises SOFileDatabaseS with the activity and keeps the database in
     * sqlDatabase when one exists. After a failure, sqlDatabase keeps its earlier value, which may
     * be null.
     */
    public final void initSdk(AppCompatActivity context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ToolFile tf = this.toolFile;
        ToolConvert type = tf != null ? tf.getType() : null;
        if (type != ToolConvert.FILE_TO_PDF) {
            try {
                UtilitiesS.setPersistentStorage(new com.artifex.sonui.SignaturePageFragment());
                SOFileDatabaseS.init(context);
                if (SOFileDatabaseS.getDatabase() != null) {
                    SOFileDatabaseS database = SOFileDatabaseS.getDatabase();
                    Intrinsics.checkNotNullParameter(database, "<set-?>");
                    this.sqlDatabase = database;
                }
            } catch (Exception ignored) {
                // SDK initialisation failures are ignored
            }
        }
    }

    /**
     * VIP users get true for every tool. Otherwise the result is true only when the current tool's
     * type equals the type of some entry in ToolDefaults.mergeSplitTools, and an empty list gives
     * false. Without a toolFile the compared type is null, so only an entry with a null type would
     * match.
     */
    public final boolean isToolSupported() {
        boolean isVip = this.sharedPrefs.isVip();
        boolean result = true;
        if (!isVip) {
            ToolFile defaultTool = ToolDefaults.pdfToImage;
            ArrayList freeTools = ToolDefaults.mergeSplitTools;
            if (freeTools == null || !freeTools.isEmpty()) {
                Iterator iterator = freeTools.iterator();
                while (iterator.hasNext()) {
                    ToolConvert type = ((ToolFile) iterator.next()).getType();
                    ToolFile tf = this.toolFile;
                    if (type == (tf != null ? tf.getType() : null)) {
                        return result;
                    }
                }
            }
            result = false;
        }
        return result;
    }

    /**
     * Hands the selected documents and outputFile, placed in the app files directory, to
     * DocFileProvider.saveImages with a BooleanCallback built with 1. Unlike the coroutine
     * launchers, it neither checks nor sets DocFileProvider.scanning.
     */
    public final void mergePdfs(Function1 callback) {
        showLoading();
        App app = App.instance;
        String absolutePath = AppContext.get().getFilesDir().getAbsolutePath();
        File output = new File(absolutePath);
        if (!output.exists()) {
            output.mkdir();
        }

        String outputName = org.bouncycastle.asn1.cms.a_2.e("merge_", ".pdf", System.currentTimeMillis());
        this.outputFile = new File(output, outputName);
        ArrayList docs = new ArrayList<>();
        // Copies selectedDocs into a new list, so later edits to selectedDocs do not change what
        // was handed over. The counter is used only by the overflow guard.
        Iterator iterator = this.selectedDocs.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object item = iterator.next();
            int nextIndex = index + 1;
            // index overflow guard
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            docs.add((DocFile) item);
            index = nextIndex;
        }
        DocFileProvider lock = DocFileProvider.lock;
        File outputFile = this.outputFile;
        Intrinsics.checkNotNull(outputFile);
        DocFileProvider.saveImages(docs, outputFile, new BooleanCallback(callback, 1));
    }

    /**
     * Launches SelectDocCoroutine on the IO dispatcher without the scanning flag, so a selection
     * can be made while a conversion job runs. Its results arrive through postValue.
     */
    public final void selectDocFile(DocFile docFile) {
        Intrinsics.checkNotNullParameter(docFile, "docFile");
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new SelectDocCoroutine(docFile, this, null));
    }

    /**
     * When handle is true, the previous list object is emptied before the new one replaces it. If
     * list is that same object, it ends up empty. Each doc in list is marked selected, while docs
     * only in the old list keep their flag. MERGE_PDF needs at least two docs and other tools need
     * one: with a single doc, MERGE_PDF gives false and any other tool gives true. setValue ties
     * this to the main thread.
     */
    public final void setSelectedDocs(ArrayList list, boolean handle) {
        Intrinsics.checkNotNullParameter(list, "list");
        if (handle) {
            this.selectedDocs.clear();
        }

        this.selectedDocs = list;
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            ((DocFile) iterator.next()).setSelected(true);
        }

        ToolFile tf = this.toolFile;
        ToolConvert type = tf != null ? tf.getType() : null;
        MutableLiveData mergeEnabled = this.mergeEnabled;
        if (type == ToolConvert.MERGE_PDF) {
            mergeEnabled.setValue(this.selectedDocs.size() > 1);
        } else {
            mergeEnabled.setValue(this.selectedDocs.size() > 0);
        }
    }

    /**
     * Zips either the single picked file or every selected doc into a new file, named by the
     * current millisecond count plus .zip, under ConvertedD/ZipFiles on external storage. The
     * single File from selectedFileLiveData is used only when pendingDocFile is set, a file has
     * been posted and selectedDocs is empty. Otherwise each doc's getFile path becomes a File, so
     * an empty selection gives an empty list. ZipDocsWriter gets the list, the target, a
     * BooleanRef that starts true and the PageExportCallback, but only while the scanning flag is
     * clear.
     */
    public final void zipFiles(Function1 callback) {
        showLoading();
        ArrayList arr = new ArrayList<>();
        LiveData selectedFile;
        if (this.pendingDocFile != null && (selectedFile = this.selectedFileLiveData).getValue() != null && this.selectedDocs.isEmpty()) {
            Object file = selectedFile.getValue();
            Intrinsics.checkNotNull(file);
            arr.add(file);
        } else {
            Iterator iterator = this.selectedDocs.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                // index overflow guard
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                String path = ((DocFile) item).getFile();
                arr.add(new File(path));
                index = nextIndex;
            }
        }
        File outputDirectory = Environment.getExternalStorageDirectory();
        File file = new File(outputDirectory, "ConvertedD/ZipFiles");
        // A missing directory is created together with its parents. A writable plain file at that
        // path is deleted and replaced by the directory, while a non-writable file there is left
        // in place.
        if (!file.exists()) {
            file.mkdirs();
        } else if (!file.isDirectory() && file.canWrite()) {
            file.delete();
            file.mkdirs();
        }

        String outputZipFileName = System.currentTimeMillis() + ".zip";
        File path = new File(file, outputZipFileName);
        PageExportCallback exportCallback = new PageExportCallback(this, callback, path);
        if (!DocFileProvider.scanning) {
            DocFileProvider.scanning = true;
            Ref.BooleanRef flag = new Ref.BooleanRef();
            flag.element = true;
            DocFileProvider.scanJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new ZipDocsWriter(arr, path, flag, exportCallback));
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and erasure makes the cast
        // unchecked, so the original Throwable propagates unchanged. This method never returns
        // normally; the caller's throw only satisfies the compiler.
        throw (T) thrown;
    }
}
