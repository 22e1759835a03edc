package app.convert;

import S9.m_2;

import app.docs2.DocFileProvider;
import app.util3.FileUtils2;

import com.torvozo.data.model.DocFile;

import ea.p_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import oa.z_2;

/**
 * Coroutine body that makes docFile the only selected document in both provider lists. It then
 * publishes the document, its file and its size to viewModel.
 */
public final class SelectDocCoroutine extends X9.h_2 implements p_2 {
    public final DocFile docFile;
    public final ConvertViewModel viewModel;

    public SelectDocCoroutine(DocFile docFile, ConvertViewModel convertViewModel, V9.d_2 continuation) {
        super(2, continuation);
        this.docFile = docFile;
        this.viewModel = convertViewModel;
    }

    @Override
    public final Object j(Object coroutineScope, Object continuationObj) {
        z_2 scope = (z_2) coroutineScope;
        SelectDocCoroutine coroutine = (SelectDocCoroutine) m((V9.d_2) continuationObj, scope);
        m_2 unit = m_2.a;
        coroutine.o(unit);
        return unit;
    }

    @Override
    public final V9.d_2 m(V9.d_2 continuation, Object receiver) {
        return new SelectDocCoroutine(docFile, viewModel, continuation);
    }

    @Override
    public final Object o(Object resultSource) {
        W9.a_2 suspended = W9.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.F(resultSource);
        DocFile selectedDoc = this.docFile;
        boolean docFileSet = true;
        selectedDoc.setSelected(true);
        DocFileProvider lock = DocFileProvider.lock;
        Iterable pinnedFiles = DocFileProvider.pinnedFiles;
        // The other documents are collected first and cleared afterwards, so the selected document
        // keeps the flag set above.
        ArrayList pinnedFilesList = new ArrayList<>();
        for (Object item : pinnedFiles) {
            if (!fa.i.a((DocFile) item, selectedDoc)) {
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
            if (!fa.i.a((DocFile) item, selectedDoc)) {
                allFilesList.add(item);
            }
        }
        Iterator allIterator = allFilesList.iterator();
        while (allIterator.hasNext()) {
            ((DocFile) allIterator.next()).setSelected(false);
        }
        // Size comes from the path stored in the document, read when this runs.
        File fileFromDocFile = new File(selectedDoc.getFile());
        float fileSizeKb = FileUtils2.fileSizeKb(fileFromDocFile);
        ConvertViewModel viewModel = this.viewModel;
        viewModel.fileSize = fileSizeKb;
        viewModel.docFile = selectedDoc;
        viewModel.selectedFileLiveData.h(fileFromDocFile);
        // docFile was just set from a document already dereferenced above, so this always passes
        // true.
        viewModel.mergeEnabled.h(viewModel.docFile == null ? false : docFileSet);
        return m_2.a;
    }
}
