/*
 * Click listener for two controls of DocListFragment2, chosen by the selector. Selector 0 toggles
 * select-all across every adapter item and then asks the view model to recompute the selection.
 * Any other selector smooth-scrolls the list to the first row and hides the scroll-to-top icon.
 * The adapter's highlightEnabled flag holds the select-all state, and DocViewStateHandler also
 * writes that flag.
 */
package app.doclist;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.binding2.DocListBinding;
import app.docs.DocFileAdapter;

import com.torvozo.data.model.DocFile;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DocClickHandler implements View.OnClickListener {
    public final int i;
    public final DocListFragment2 fragment;

    public DocClickHandler(DocListFragment2 docListFragment2, int i) {
        this.i = i;
        this.fragment = docListFragment2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.i;
        DocListFragment2 docListFragment = this.fragment;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(docListFragment, "this$0");
                DocFileAdapter docFileAdapter = docListFragment.adapter;
                // Throws if the adapter is not assigned yet, so a click before setup fails instead
                // of toggling nothing.
                if (docFileAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");
                    throw null;
                }
                // Flips the select-all flag and applies the new value to every item. If the flag
                // was false, every item becomes selected; if it was true, every item is cleared.
                boolean z = !docFileAdapter.highlightEnabled;
                docFileAdapter.highlightEnabled = z;
                for (DocFile docFile : (List<DocFile>) docFileAdapter.items) {
                    docFile.setSelected(z);
                }
                // A full refresh is needed because any number of rows may have changed.
                docFileAdapter.notifyDataSetChanged();

                // Runs after the items change so the view model counts the new selected states.
                docListFragment.getViewModel().updateSelection();
                return;
            default:
                Intrinsics.checkNotNullParameter(docListFragment, "this$0");
                ((DocListBinding) docListFragment.getBinding()).recyclerView.smoothScrollToPosition(0);
                // Hides the icon at once rather than waiting for the scroll listener to see the
                // list settle at the top.
                AppCompatImageView appCompatImageView = ((DocListBinding) docListFragment.getBinding()).iconAction;
                Intrinsics.checkNotNullExpressionValue(appCompatImageView, "btnTop");
                com.bumptech.glide.AppHelpers.gone(appCompatImageView);
                return;
        }
    }
}
