/*
 * Item callback for DocListFragment2 that receives a DocFile and its adapter position. Type 0
 * enters multi-select mode: it marks the item selected, raises the shared premiumLive and
 * eventLive flags, then has the view model recompute the selection. Any other type marks the item
 * selected, redraws that one row, and opens an OptionBottomDialog whose arguments carry the file
 * and its position. The second path needs the adapter to be assigned.
 */
package app.doclist;

import app.documents.OptionBottomDialog;
import app.intent.IntentFactory;
import androidx.fragment.app.DialogFragment;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.CommonUtils;

import com.torvozo.data.model.DocFile;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.os.BundleKt;

public final class DocItemUpdater implements Function2 {
    public final int type;
    public final DocListFragment2 fragment;

    public DocItemUpdater(DocListFragment2 docListFragment, int i) {
        this.type = i;
        this.fragment = docListFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i;
        int i2 = this.type;
        DocFile docFile = (DocFile) obj;
        switch (i2) {
            case 0:
                // The position is unboxed from the boxed Integer; a null value throws
                // NullPointerException here.
                i = ((Integer) obj2).intValue();
                DocListFragment2 docListFragment = this.fragment;
                Intrinsics.checkNotNullParameter(docListFragment, "this$0");

                Intrinsics.checkNotNullParameter(docFile, "docFile");
                // The item is selected before updateSelection runs so that it is counted as the
                // first selected item.
                docFile.setSelected(true);
                // When premiumLive is true, a tap in DocViewStateHandler toggles selection instead
                // of opening the file.
                docListFragment.getSharedViewModel().premiumLive.setValue(Boolean.TRUE);
                docListFragment.getSharedViewModel().eventLive.setValue(Boolean.TRUE);
                docListFragment.getViewModel().updateSelection();

                return Unit.INSTANCE;
            default:
                i = ((Integer) obj2).intValue();
                DocListFragment2 docListFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(docListFragment2, "this$0");
                Intrinsics.checkNotNullParameter(docFile, "docFile");
                docFile.setSelected(true);
                RecyclerView.Adapter adapter = docListFragment2.adapter;
                if (adapter != null) {
                    // Only this row is redrawn, to show its new selected state.
                    adapter.notifyItemChanged(i);
                    OptionBottomDialog dialog = new OptionBottomDialog();
                    // The dialog reads the file under docFile_bundle and the position under
                    // pos_bundle; justCommon is passed as false.
                    Pair[] pairs = new Pair[3];
                    pairs[0] = new Pair("docFile_bundle", docFile);
                    pairs[1] = new Pair("pos_bundle", Integer.valueOf(i));
                    pairs[2] = new Pair("justCommon", Boolean.FALSE);
                    Bundle bundle = BundleKt.bundleOf(pairs);
                    dialog.setArguments(bundle);
                    CommonUtils.showDialogOnce(docListFragment2, dialog);
                    return Unit.INSTANCE;
                } else {
                    // With no adapter, this throws before any dialog is built, but the item has
                    // already been marked selected.
                    Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");
                    throw null;
                }
        }
    }
}
