/*
 * Background step behind ConvertViewModel.selectDocFile that makes one document the current
 * selection. It marks the given doc selected and clears the flag on the other entries of
 * DocFileProvider.pinnedFiles and allFiles. It then stores the document and its size in kilobytes
 * on the view model. Finally it posts the File and a merge-enabled value through LiveData for the
 * UI to observe.
 */
package app.convert;


import app.docs2.DocFileProvider;
import app.util3.FileUtils2;

import com.torvozo.data.model.DocFile;

import kotlin.jvm.functions.Function2;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SelectDocCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DocFile docFile;
    public final ConvertViewModel viewModel;

    public SelectDocCoroutine(DocFile docFile, ConvertViewModel convertViewModel, Continuation continuation) {
        super(2, continuation);
        this.docFile = docFile;
        this.viewModel = convertViewModel;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuationObj) {
        CoroutineScope scope = (CoroutineScope) coroutineScope;
        SelectDocCoroutine coroutine = (SelectDocCoroutine) create(scope, (Continuation) continuationObj);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        return new SelectDocCoroutine(docFile, viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object resultSource) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(resultSource);
        DocFile selectedDoc = this.docFile;
        boolean docFileSet = true;
        selectedDoc.setSelected(true);
        DocFileProvider lock = DocFileProvider.lock;
        Iterable pinnedFiles = DocFileProvider.pinnedFiles;
        ArrayList pinnedFilesList = new ArrayList<>();
        for (Object item : pinnedFiles) {
            // Intrinsics.areEqual compares with equals, so an entry equal to the chosen doc keeps
            // its flag even when it is a different object.
            if (!Intrinsics.areEqual((DocFile) item, selectedDoc)) {
                pinnedFilesList.add(item);
            }
        }
        Iterator pinnedIterator = pinnedFilesList.iterator();
        while (pinnedIterator.hasNext()) {
            ((DocFile) pinnedIterator.next()).setSelected(false);
        }
        DocFileProvider allLock = DocFileProvider.lock;
        Iterable allFiles = DocFileProvider.allFiles;
        ArrayList allFilesList = new ArrayList<>();
        for (Object item : allFiles) {
            if (!Intrinsics.areEqual((DocFile) item, selectedDoc)) {
                allFilesList.add(item);
            }
        }
        Iterator allIterator = allFilesList.iterator();
        while (allIterator.hasNext()) {
            ((DocFile) allIterator.next()).setSelected(false);
        }
        File fileFromDocFile = new File(selectedDoc.getFile());
        float fileSizeKb = FileUtils2.fileSizeKb(fileFromDocFile);
        ConvertViewModel viewModel = this.viewModel;
        viewModel.fileSize = fileSizeKb;
        viewModel.docFile = selectedDoc;
        // postValue is used because this runs on an IO thread. fileSize and docFile, by contrast,
        // are plain fields written here directly.
        viewModel.selectedFileLiveData.postValue(fileFromDocFile);
        // docFile was assigned a non-null doc just above, so this always posts true.
        viewModel.mergeEnabled.postValue(viewModel.docFile == null ? false : docFileSet);
        return Unit.INSTANCE;
    }
}
