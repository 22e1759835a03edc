/*
 * Reacts to values observed by DocFileListFragmentAlt, chosen by kind. Kind 0 receives a list: it
 * gives the adapter the view model's current search text, replaces the adapter's items, and shows
 * the empty-state view for an empty list or hides it otherwise. Any other kind ignores the value
 * and rebinds every row.
 */
package ui.tools;

import android.widget.LinearLayout;

import app.binding2.RecyclerBinding;
import app.range.FileAndImageAdapter;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ToolListObserver implements Function1 {
    public final int kind;
    public final DocFileListFragmentAlt fragment;

    public ToolListObserver(DocFileListFragmentAlt docFileListFragmentAlt, int i) {
        this.kind = i;
        this.fragment = docFileListFragmentAlt;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ArrayList list = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // toolAdapter must be set before any value arrives; if it is null, the call throws
                // UninitializedPropertyAccessException naming toolSelectAdapter.
                FileAndImageAdapter fileAndImageAdapter = this.fragment.toolAdapter;
                if (fileAndImageAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("toolSelectAdapter");
                    throw null;
                }
                String str = this.fragment.getViewModel().searchText;
                // A null searchText throws here, before the adapter is touched.
                Intrinsics.checkNotNullParameter(str, "text");
                // The search text is set before the items, so the new items are bound with it.
                fileAndImageAdapter.payload = str;
                DocFileListFragmentAlt docFileListFragmentAlt = this.fragment;
                FileAndImageAdapter fileAndImageAdapter2 = docFileListFragmentAlt.toolAdapter;
                if (fileAndImageAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("toolSelectAdapter");
                    throw null;
                }
                // A null list throws here, after payload has already been updated.
                Intrinsics.checkNotNull(list);
                fileAndImageAdapter2.setItems(list);
                // An empty result shows the empty state; a list with one match hides it.
                if (list.isEmpty()) {
                    LinearLayout linearLayout = (LinearLayout) ((RecyclerBinding) docFileListFragmentAlt.getBinding()).emptyState.root;
                    com.bumptech.glide.AppHelpers.visible(linearLayout);
                    return Unit.INSTANCE;
                }
                LinearLayout linearLayout2 = (LinearLayout) ((RecyclerBinding) docFileListFragmentAlt.getBinding()).emptyState.root;
                com.bumptech.glide.AppHelpers.gone(linearLayout2);
                return Unit.INSTANCE;
            default:
                // The Boolean is not read; any emission, true or false, rebinds all rows.
                Boolean enabled = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                FileAndImageAdapter fileAndImageAdapter3 = this.fragment.toolAdapter;
                if (fileAndImageAdapter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("toolSelectAdapter");
                    throw null;
                }
                fileAndImageAdapter3.notifyDataSetChanged();
                return Unit.INSTANCE;
        }
    }
}
