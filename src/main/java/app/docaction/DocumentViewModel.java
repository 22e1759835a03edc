/*
 * Holds a document list screen's state in one MutableLiveData and starts loading it in the
 * ViewModel's coroutine scope as soon as it is built. Observers read `state`, while the post
 * methods, removeItem and updateItem write through `mutableState`. removeItem and updateItem act
 * only when the current value is a PdfsSuccess. They find the first entry whose name matches and
 * pass a sync event for it to onEvent.
 */
package app.docaction;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.model2.FileMeta;
import app.model2.PdfsSuccess;
import app.model2.UiState;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.scanlist.LoadPdfsCoroutine;
import app.scanlist.PdfSyncItem;
import app.scanlist.RemovePdfSync;
import app.scanlist.UpdatePdfSync;

import scan.DataSource;
import scan.FileScanner;

import java.util.ArrayList;
import java.util.Collection;

public abstract class DocumentViewModel extends ViewModel {
    /**
     * Typed as Object so that either constructor can store its own kind of source, a FileScanner
     * or a DataSource.
     */
    public final Object repository;
    public final MutableLiveData mutableState;
    /**
     * Same instance as mutableState, kept so observers can read the value without touching the
     * writable field.
     */
    public final MutableLiveData state;

    public DocumentViewModel(FileScanner pdfRepository) {
        Intrinsics.checkNotNullParameter(pdfRepository, "pdfRepository");
        this.repository = pdfRepository;
        MutableLiveData k2 = new MutableLiveData();
        this.mutableState = k2;
        this.state = k2;
        // The load starts during construction and receives this ViewModel, so it can write results
        // through the post methods.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new LoadPdfsCoroutine(this, null));
    }

    public void postImageResponse(UiState imageResponse) {
        Intrinsics.checkNotNullParameter(imageResponse, "imageResponse");
        // LiveData.setValue must run on the main thread, so callers on background threads must
        // switch before calling.
        this.mutableState.setValue(imageResponse);
    }

    public void postPdfResponse(UiState pdfResponse) {
        Intrinsics.checkNotNullParameter(pdfResponse, "pdfResponse");
        this.mutableState.setValue(pdfResponse);
    }

    /**
     * removeItem and updateItem send their sync events here, but this body does nothing, so only
     * an overriding subclass acts on them.
     */
    public void onEvent(PdfSyncItem item) {

    }

    public void removeItem(FileMeta item) {
        MutableLiveData k2 = this.mutableState;
        UiState current = (UiState) k2.getValue();
        if (!(current instanceof PdfsSuccess)) {
            return;
        }
        // Copies the list so the old PdfsSuccess is left unchanged and a new PdfsSuccess can be
        // set. For example, with [a.pdf, b.pdf] and an item named b.pdf, the new state holds
        // [a.pdf] and a RemovePdfSync for b.pdf follows.
        ArrayList<FileMeta> currentList = new ArrayList<>((Collection<FileMeta>) ((PdfsSuccess) current).pdfs);
        FileMeta pdfItem = null;
        for (FileMeta element : currentList) {
            // Matches by name only, and the loop stops at the first hit, so with duplicate names
            // only the first entry is affected.
            if (Intrinsics.areEqual(element.name, item.name)) {
                pdfItem = element;
                break;
            }
        }

        // When no name matches, the state and onEvent are both left untouched.
        if (pdfItem != null) {
            currentList.remove(pdfItem);
            k2.setValue(new PdfsSuccess(currentList));
            this.onEvent((PdfSyncItem) new RemovePdfSync(pdfItem));
        }
    }

    public void updateItem(FileMeta oldFile, FileMeta newFile) {
        UiState current = (UiState) this.mutableState.getValue();
        if (!(current instanceof PdfsSuccess)) {
            return;
        }

        ArrayList<FileMeta> currentList = new ArrayList<>((Collection<FileMeta>) ((PdfsSuccess) current).pdfs);
        FileMeta pdfItem = null;
        for (FileMeta element : currentList) {
            if (Intrinsics.areEqual(element.name, oldFile.name)) {
                pdfItem = element;
                break;
            }
        }

        if (pdfItem != null) {
            // Writes to the FileMeta object that the current PdfsSuccess list also holds, and sets
            // no new value on mutableState.
            pdfItem.name = newFile.name;
            pdfItem.lastModified = newFile.lastModified;
            pdfItem.ready = newFile.ready;
            this.onEvent((PdfSyncItem) new UpdatePdfSync(pdfItem));
        }
    }

    /**
     * Unlike the FileScanner constructor, this one does no null check and loads through
     * FlowCollectCoroutine.
     */
    public DocumentViewModel(DataSource repository) {
        this.repository = repository;
        MutableLiveData k2 = new MutableLiveData();
        this.mutableState = k2;
        this.state = k2;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new FlowCollectCoroutine(this, null));
    }
}
