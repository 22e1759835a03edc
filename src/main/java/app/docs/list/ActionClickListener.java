/*
 * Handles clicks on three controls of the document list screen, picking its behaviour from the
 * mode fixed at construction. Mode 0 flips select-all on both adapters and then lets
 * DocListFragment.refreshSelection rebuild the selection UI. Mode 1 shows the grid recycler
 * (firstRecycler, which holds adapterGrid), and every other mode shows the linear one
 * (secondRecycler). DocListFragment.observeData creates one instance each for titleText, firstIcon
 * and secondIcon, with modes 0, 1 and 2. Mode 0 reads adapterLinear and adapterGrid, so it throws
 * an uninitialized-property exception if it runs before restoreState has assigned them.
 */
package app.docs.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.CardListBinding;
import app.docs.list.DocListFragment;
import app.range.DocFileAdapter2;
import app.ui2.BaseBindingFragment;

import com.bumptech.glide.AppHelpers;
import com.torvozo.data.model.DocFile;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Only 0 and 1 have their own branches; any other value, including the 2 used for secondIcon,
     * takes the default branch.
     */
    public final int mode;
    public final DocListFragment fragment;

    public ActionClickListener(DocListFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                DocListFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                DocFileAdapter2 linearAdapter = fragment.adapterLinear;

                if (linearAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterLinear");
                    throw null;
                }
                // The adapter's own active flag is flipped and then copied into every item. For
                // example, active false becomes true and every DocFile in items is marked
                // selected.
                linearAdapter.active = !linearAdapter.active;
                boolean selected = linearAdapter.active;
                for (DocFile file : (List<DocFile>) linearAdapter.items) {
                    file.setSelected(selected);
                }
                // Every row's flag may have changed, so the whole list is redrawn rather than
                // single items.
                linearAdapter.notifyDataSetChanged();
                DocFileAdapter2 gridAdapter = fragment.adapterGrid;
                if (gridAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterGrid");
                    throw null;
                }
                // The grid adapter flips its own active flag rather than reusing the linear
                // result, so each adapter is toggled from its own previous state.
                gridAdapter.active = !gridAdapter.active;
                boolean selected2 = gridAdapter.active;
                List<DocFile> files = (List<DocFile>) gridAdapter.items;

                for (DocFile docFile : files) {
                    docFile.setSelected(selected2);
                }
                gridAdapter.notifyDataSetChanged();
                // refreshSelection recomputes the linear adapter's active flag from its items and
                // updates titleText and cardView. When selectAll is false, it also clears every
                // selection set just above.
                fragment.refreshSelection();
                return;
            case 1:
                BaseBindingFragment baseBindingFragment = this.fragment;
                Intrinsics.checkNotNullParameter(baseBindingFragment, "this$0");


                // Passes firstRecycler to AppHelpers.visible and secondRecycler to AppHelpers.gone. The icon activation
                // below keeps firstIcon marked as the current choice.
                RecyclerView recyclerView = ((CardListBinding)  baseBindingFragment.getBinding()). firstRecycler;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "rcvImageLGrid");
                AppHelpers.visible(recyclerView);
                RecyclerView recyclerView2 = ((CardListBinding)  baseBindingFragment.getBinding()).secondRecycler;
                Intrinsics.checkNotNullExpressionValue(recyclerView2, "rcvImageLinear");
                AppHelpers.gone(recyclerView2);

                ((CardListBinding)  baseBindingFragment.getBinding()).firstIcon                         .setActivated(true);
                ((CardListBinding)  baseBindingFragment.getBinding()).secondIcon                 .setActivated(false);
                return;
            // This branch mirrors mode 1. The linear recycler is shown, the grid recycler is
            // hidden and secondIcon becomes the activated icon.
            default:
                BaseBindingFragment baseBindingFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(baseBindingFragment2, "this$0");

                RecyclerView recyclerView3 = ((CardListBinding)  baseBindingFragment2.getBinding()).secondRecycler;
                Intrinsics.checkNotNullExpressionValue(recyclerView3, "rcvImageLinear");
                AppHelpers.visible(recyclerView3);
                RecyclerView recyclerView4 = ((CardListBinding)  baseBindingFragment2.getBinding()).firstRecycler;
                Intrinsics.checkNotNullExpressionValue(recyclerView4, "rcvImageLGrid");
                AppHelpers.gone(recyclerView4);

                ((CardListBinding)  baseBindingFragment2.getBinding()).firstIcon                         .setActivated(false);
                ((CardListBinding)  baseBindingFragment2.getBinding()).secondIcon                 .setActivated(true);
                return;
        }
    }
}
