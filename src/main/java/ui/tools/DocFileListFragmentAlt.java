package ui.tools;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;

import app.binding2.RecyclerBinding;
import app.convert.ConvertViewModel;
import app.docs2.DocFileProvider;
import app.range.FileAndImageAdapter;
import app.scanresult.ObserverWrapper;

import com.torvozo.data.model.DocFile;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * The tool picker's other tab, beside ToolSelectFragment: the pinned documents that match the
 * search (ConvertViewModel.searchResults), on the same shared view model; a tap selects the file
 * for the tool the way the all-files tab does.
 */
public final class DocFileListFragmentAlt extends HiltFragment<RecyclerBinding> {
    public FileAndImageAdapter toolAdapter;
    /**
     * Scoped to the activity through the three suppliers, so it is the tool screen's instance.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ConvertViewModel.class), new HiltFragmentViewModelSupplier(this, 0), new HiltFragmentViewModelSupplier(this, 1), new HiltFragmentViewModelSupplier(this, 2));

    @Override // app.ui2.BaseBindingFragment
    public final Object inflateBinding() {
        return RecyclerBinding.inflate(getLayoutInflater());
    }

    @Override // app.ui2.BaseBindingFragment
    public final void observeData() {
        getViewModel().searchResults.observe(this, new ObserverWrapper(new ToolListObserver(this, 0), 6));
        LiveData mergeEnabled = getViewModel().mergeEnabled;
        mergeEnabled.observe(this, new ObserverWrapper(new ToolListObserver(this, 1), 6));
        FileAndImageAdapter fileAndImageAdapter = this.toolAdapter;
        if (fileAndImageAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolSelectAdapter");
            throw null;
        }
        fileAndImageAdapter.itemClickListener = (item, binding, position) -> {
            onFileClicked((DocFile) item);
            return Unit.INSTANCE;
        };
    }

    @Override // app.ui2.BaseBindingFragment
    public final void restoreState(Bundle bundle) {
        ((TextView) ((RecyclerBinding) getBinding()).emptyState.extraView).setText(getText(2131886554));
        FileAndImageAdapter fileAndImageAdapter = new FileAndImageAdapter();
        this.toolAdapter = fileAndImageAdapter;
        ((RecyclerBinding) getBinding()).recyclerView.setAdapter(fileAndImageAdapter);
        fileAndImageAdapter.selectionMode = getViewModel().loading;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onStop() {
        super.onStop();
        DocFileProvider.cancelScan();
    }

    @Override // app.ui2.BaseBindingFragment
    public final void setupViews() {
    }

    public final ConvertViewModel getViewModel() {
        return (ConvertViewModel) this.viewModel.getValue();
    }

    /**
     * Same rule as the all-files tab: a selected file is deselected; with single selection the
     * others are cleared and the file becomes the tool's file, with multiple selection the
     * current selection is handed over.
     */
    public final void onFileClicked(DocFile file) {
        FileAndImageAdapter adapter = this.toolAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolSelectAdapter");
            throw null;
        }
        if (!getViewModel().loading) {
            for (Object item : adapter.items) {
                ((DocFile) item).setSelected(false);
            }
            getViewModel().selectDocFile(file);
            return;
        }
        file.setSelected(!file.isSelected());
        getViewModel().setSelectedDocs(adapter.getSelectedItems(), true);
    }
}
