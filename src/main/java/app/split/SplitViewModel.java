/*
 * View model state for splitting one document: input and output files, page count, the chosen
 * split and the ranges being edited. currentSplit, directorySplit and inputFile start null, and
 * each getter throws UninitializedPropertyAccessException while its field is null. isValidRanges
 * checks ranges against pageCount and the split type, so both must be set first.
 */
package app.split;

import kotlin.collections.CollectionsKt;

import androidx.lifecycle.MutableLiveData;

import app.storage.AppPreferences;

import app.ui2.LoadingViewModel;

import com.torvozo.data.model.DocFile;
import com.torvozo.data.model.Range;
import com.torvozo.data.model.Split;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public final class SplitViewModel extends LoadingViewModel {

    @NotNull
    public final String tag;

    @NotNull
    public final ArrayList selectedRanges;

    @NotNull
    public final ArrayList pendingRanges;

    @NotNull
    public Object pendingResult;

    public File inputFile;

    public File directorySplit;
    public int pageCount;

    public DocFile docFile;

    public File tempFile;

    @NotNull
    public final MutableLiveData progress;

    public Split currentSplit;

    @NotNull
    public final MutableLiveData isLoading2;

    public SplitViewModel(@NotNull AppPreferences sharedPref) {
        super();
        Intrinsics.checkNotNullParameter(sharedPref, "sharedPref");
        tag = "";
        selectedRanges = new ArrayList();
        pendingRanges = new ArrayList();
        // Starts as an empty list, so readers see no result before one is set.
        pendingResult = CollectionsKt.emptyList();
        progress = new MutableLiveData();
        // isLoading2 starts false; progress holds no value until one is set.
        isLoading2 = new MutableLiveData(Boolean.FALSE);
    }

    @NotNull
    public final Split getCurrentSplit() {
        Split split = this.currentSplit;
        if (split != null) {
            return split;
        }
        Intrinsics.throwUninitializedPropertyAccessException("currentSplit");
        throw null;
    }

    @NotNull
    public final File getDirectorySplit() {
        File file = this.directorySplit;
        if (file != null) {
            return file;
        }
        Intrinsics.throwUninitializedPropertyAccessException("directorySplit");
        throw null;
    }

    @NotNull
    public final File getInputFile() {
        File file = this.inputFile;
        if (file != null) {
            return file;
        }
        Intrinsics.throwUninitializedPropertyAccessException("inputFile");
        throw null;
    }

    public final boolean isValidRanges(@NotNull ArrayList ranges) {
        Intrinsics.checkNotNullParameter(ranges, "list");
        Iterator iterator = ranges.iterator();
        boolean isValid = true;

        while (iterator.hasNext()) {

            // The loop stops at the first invalid range, and an empty list returns true.
            if (!isValid) {
                break;
            }
            Range range = (Range) iterator.next();

            // Valid when 1 <= start <= end <= pageCount, and for a DELETE_PAGE split end must also
            // differ from pageCount; with pageCount 10, 3..10 passes for other types but fails for
            // DELETE_PAGE, and 5..4 or 0..2 fails. getCurrentSplit is reached only after the
            // bounds hold, and pageCount 0 fails every range.
            if (range.getEndIndex() >= range.getStartIndex() && range.getStartIndex() >= 1 && range.getEndIndex() >= 1 && range.getEndIndex() <= this.pageCount && (getCurrentSplit().getType() != Split.Type.DELETE_PAGE || range.getEndIndex() != this.pageCount)) {

            } else {
                isValid = false;
            }
        }
        return isValid;
    }

}
