/*
 * Shows DocFile items and lets the user pick them, backed by a ConvertViewModel shared with the
 * host activity. restoreState creates the adapter and attaches it to the recycler view.
 * observeData then connects titleMatches and mergeEnabled to ToolSelectObserver and item clicks to
 * a handler, and throws if the adapter does not exist yet. A click starts processing a file or
 * changes the selection, depending on whether the file is selected and on the loading flag;
 * stopping the fragment cancels any scan.
 */
package ui.tools;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;

import app.binding2.RecyclerBinding;
import app.callback.PdfPageBinding;
import app.convert.ConvertViewModel;
import app.docs2.DocFileProvider;
import app.range.FileAndImageAdapter;
import app.scanresult.ItemClickHandler;
import app.scanresult.ObserverWrapper;

import com.torvozo.data.model.DocFile;

import java.util.Iterator;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ToolSelectFragment extends ViewBindingHiltFragment<RecyclerBinding> {
    public FileAndImageAdapter toolAdapter;
    /**
     * Built through the three suppliers on the first getViewModel call, so it comes from the
     * activity's store.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ConvertViewModel.class), new FragmentViewModelSupplier(this, 0), new FragmentViewModelSupplier(this, 1), new FragmentViewModelSupplier(this, 2));

    @Override // app.ui2.BaseBindingFragment
    public final Object inflateBinding() {
        return RecyclerBinding.inflate(getLayoutInflater());
    }

    @Override // app.ui2.BaseBindingFragment
    public final void observeData() {
        // titleMatches replaces the adapter's items, while mergeEnabled only forces a rebind; both
        // observe with this fragment as the lifecycle owner.
        getViewModel().titleMatches.observe(this, new ObserverWrapper(new ToolSelectObserver(this, 0), 6));
        LiveData mergeEnabled = getViewModel().mergeEnabled;
        ToolSelectObserver toolSelectObserver = new ToolSelectObserver(this, 1);
        mergeEnabled.observe(this, new ObserverWrapper(toolSelectObserver, 6));
        FileAndImageAdapter fileAndImageAdapter = this.toolAdapter;
        if (fileAndImageAdapter != null) {
            // Replaces any earlier click listener on the adapter.
            fileAndImageAdapter.itemClickListener = new ItemClickHandler(this, 9);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("toolSelectAdapter");
            throw null;
        }
    }

    @Override // app.ui2.BaseBindingFragment
    public final void restoreState(Bundle bundle) {
        ((TextView) ((RecyclerBinding) getBinding()).emptyState.extraView).setText(getText(2131886554));
        FileAndImageAdapter fileAndImageAdapter = new FileAndImageAdapter();
        this.toolAdapter = fileAndImageAdapter;
        ((RecyclerBinding) getBinding()).recyclerView.setAdapter(fileAndImageAdapter);
        FileAndImageAdapter fileAndImageAdapter2 = this.toolAdapter;
        if (fileAndImageAdapter2 != null) {
            // Copies loading once; later changes in the view model do not update selectionMode.
            fileAndImageAdapter2.selectionMode = getViewModel().loading;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("toolSelectAdapter");
            throw null;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onStop() {
        super.onStop();
        DocFileProvider provider = DocFileProvider.lock;
        // Cancels any running scan whenever the fragment stops.
        DocFileProvider.cancelScan();
    }

    @Override // app.ui2.BaseBindingFragment
    public final void setupViews() {
    }

    public final ConvertViewModel getViewModel() {
        return (ConvertViewModel) this.viewModel.getValue();
    }

    public final void onFileClicked(DocFile file) {
        // An unselected file is not selected here; the fragment shows loading and passes the file
        // to processPdf with a callback holding this fragment and the file.
        if (!file.isSelected()) {
            getViewModel().showLoading();
            DocFileProvider.processPdf(file, null, null, new PdfPageBinding(12, this, file), 3);
            return;
        }
        // A selected file is always deselected first.
        file.setSelected(false);
        // When not loading, every item's selection is cleared and only this file is passed to
        // selectDocFile.
        if (!getViewModel().loading) {
            FileAndImageAdapter fileAndImageAdapter = this.toolAdapter;
            if (fileAndImageAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("toolSelectAdapter");
                throw null;
            }
            Iterator it = fileAndImageAdapter.items.iterator();
            while (it.hasNext()) {
                ((DocFile) it.next()).setSelected(false);
            }
            getViewModel().selectDocFile(file);
            return;
        }
        ConvertViewModel viewModel = getViewModel();
        FileAndImageAdapter fileAndImageAdapter2 = this.toolAdapter;
        if (fileAndImageAdapter2 != null) {
            // When loading, the adapter's selected items, taken after this file was deselected,
            // are sent to the view model.
            viewModel.setSelectedDocs(fileAndImageAdapter2.getSelectedItems(), true);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("toolSelectAdapter");
            throw null;
        }
    }
}
