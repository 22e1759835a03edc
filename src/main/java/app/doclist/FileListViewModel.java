/*
 * Holds the document lists and selection state behind the file list screen, and takes its starting
 * filter from stored preferences. The lists start empty and are filled elsewhere. updateSelection
 * derives the selected subset from files and publishes it through selectionMode, which
 * HomeActionLambda also reads and resets. nameTabs and currentType are changed only through plain
 * setters.
 */
package app.doclist;

import androidx.lifecycle.MutableLiveData;

import app.storage.AppPreferences;
import app.ui2.LoadingViewModel;

import com.torvozo.data.model.DocFile;
import com.torvozo.data.model.Filter;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class FileListViewModel extends LoadingViewModel {
    public final AppPreferences sharedPref;
    public final ArrayList<DocFile> files;
    public final ArrayList<DocFile> filteredFiles;
    public final ArrayList<DocFile> selectedFiles;
    public final ArrayList<DocFile> favoriteFiles;
    public final ArrayList<DocFile> recentFiles;
    public final ArrayList<DocFile> pendingFiles;
    public final ArrayList<DocFile> pageKeys;
    /** Screenshots matching the filter, for the screenshot tab. */
    public final ArrayList<DocFile> screenshotFiles = new ArrayList<>();
    public ArrayList<String> nameTabs;
    /**
     * Both LiveData fields are untyped. selectionMode is given an ArrayList here and in
     * HomeActionLambda.
     */
    public final MutableLiveData fileList;
    public final MutableLiveData selectionMode;
    public Filter filter;
    /**
     * Type id of the page shown last (DocTypes ids), for the "open with this app by default"
     * prompt.
     */
    public int currentType;
    /** A reload is running (main thread only; see reloadIfIdle). */
    public boolean reloading;
    /** Another reload was asked for while one ran; it runs when that one ends. */
    public boolean reloadAgain;

    public FileListViewModel(AppPreferences appPreferences) {
        Intrinsics.checkNotNullParameter(appPreferences, "sharedPref");
        files = new ArrayList<>();
        filteredFiles = new ArrayList<>();
        selectedFiles = new ArrayList<>();
        favoriteFiles = new ArrayList<>();
        recentFiles = new ArrayList<>();
        pendingFiles = new ArrayList<>();
        pageKeys = new ArrayList<>();
        fileList = new MutableLiveData();
        selectionMode = new MutableLiveData();
        this.sharedPref = appPreferences;
        Filter pageDocFilter = appPreferences.getPageDocFilter();
        // A missing stored filter falls back to a default Filter, so filter is non-null once
        // construction ends.
        this.filter = pageDocFilter == null ? new Filter() : pageDocFilter;
        this.nameTabs = new ArrayList<>();
    }

    /**
     * Scans files in order and publishes a new list of every file whose isSelected is true. When
     * none are selected, an empty list is still published. If a null element makes the null check
     * throw, the exception is printed and nothing is published.
     */
    public final void updateSelection() {
        try {
            Iterator it = files.iterator();
            Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
            ArrayList<DocFile> arrayList = new ArrayList<>();
            while (it.hasNext()) {
                Object next = it.next();
                Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                DocFile docFile = (DocFile) next;
                if (docFile.isSelected()) {
                    arrayList.add(docFile);
                }
            }
            selectionMode.setValue(new ArrayList<>(arrayList));
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    public final void setNameTabs(ArrayList<String> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        this.nameTabs = arrayList;
    }

    public final void setFileType(int type) {
        this.currentType = type;
    }
}
