/*
 * Shows a grid of document templates for one page type read from the fragment arguments.
 * restoreState picks the template list and column count, creates the adapter and attaches it to
 * the RecyclerView. observeData then adds a click listener to that adapter, so it depends on
 * restoreState having run first.
 */
package app.scanresult;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.inject.ActionHandler;
import app.ui2.BaseBindingAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.binding2.ConstraintRecyclerBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.docs2.AssetTemplates;
import ui.assets.ContentAssetDelegate;
import androidx.viewbinding.ViewBindings;

public final class TemplateListFragment extends BaseHiltFragment<ConstraintRecyclerBinding> {
    public int pageType;
    public ArrayList documentTemplates;
    public ContentAssetDelegate fileAdapter;
    public final Lazy bindingDelegate = LazyKt.lazy(new ActionHandler(this, 2));

    @Override
    public final Object inflateBinding() {
        // Inflated with no parent. The RecyclerView child is mandatory, and its absence throws
        // NullPointerException naming the missing resource.
        View view = getLayoutInflater().inflate(2131558527, null, false);
        int id = 2131363198;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            ConstraintLayout root = (ConstraintLayout) view;
            return new ConstraintRecyclerBinding(root, recyclerView);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void observeData() {
        BaseBindingAdapter adapter = fileAdapter;
        if (adapter != null) {
            adapter.itemClickListener = new TemplateClickListener(this, 1);
        } else {
            // fileAdapter is only assigned in restoreState, so reaching here means that method has
            // not run yet.
            Intrinsics.throwUninitializedPropertyAccessException("createFileAdapter");
            throw null;
        }
    }

    @Override
    public final void restoreState(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        Integer page = null;

        if (arguments != null) {
            // getInt gives 0 when the key is missing, so only missing arguments leave page null
            // and fail the check below.
            page = arguments.getInt("page_bundle");
        }

        Intrinsics.checkNotNull(page);
        pageType = page;

        fileAdapter = new ContentAssetDelegate(1);
        int spanCount = 0;

        // Example: page 1 uses word templates in 3 columns, and pages 2 and 3 use 2 columns. Any
        // other value keeps spanCount at 0, which GridLayoutManager rejects.
        switch (pageType) {
            case 1:
                documentTemplates = AssetTemplates.wordTemplates;
                spanCount = 3;
                break;
            case 2:
                documentTemplates = AssetTemplates.spreadsheetTemplates;
                spanCount = 2;
                break;
            case 3:
                documentTemplates = AssetTemplates.presentationTemplates;
                spanCount = 2;
        }
        // The adapter receives the same number as the grid's column count.
        fileAdapter.aspectMode = spanCount;

        RecyclerView recyclerView = getBinding().recyclerView;
        recyclerView.setAdapter(fileAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), spanCount));
        BaseBindingAdapter bindingAdapter = fileAdapter;
        if (bindingAdapter != null) {
            ArrayList documents = documentTemplates;
            if (documents != null) {
                bindingAdapter.setItems(documents);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("listNewDoc");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("createFileAdapter");
            throw null;
        }
    }
}
