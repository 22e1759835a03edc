/*
 * Two-argument callback that receives a document and its list position and runs one of three
 * actions, chosen by the code given at construction. Code 0 flips the document's favorite flag and
 * shows a toast for its new state. Code 1 hands an OpenSelectAction to the interstitial helper.
 * Any other code marks the document selected, redraws its row and opens the options sheet with the
 * document, the position and a false flag. Every branch returns Unit.
 */
package ui.detail.handlers;

import app.util.AppUtils;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.core.os.BundleKt;
import androidx.recyclerview.widget.RecyclerView;

import app.documents.OptionBottomDialog;

import com.torvozo.data.model.DocFile;
import com.torvozo.ui.home.page.detail.DetailActivity;

import app.docs2.DocFileProvider;

import app.ui2.BaseActivity2;

public final class DetailDocActions implements Function2 {
    public final int action;
    public final DetailActivity activity;

    public DetailDocActions(DetailActivity detailActivity, int action) {
        this.action = action;
        this.activity = detailActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int intValue = ((Integer) obj2).intValue();
        DocFile docFile = (DocFile) obj;
        DetailActivity detailActivity = this.activity;
        switch (this.action) {
            case 0:
                DocFileProvider.toggleFavorite(docFile);
                // This is checked after the toggle, so the toast reflects the new state: a
                // document that was not a favorite gets the first message.
                if (docFile.isFavorite()) {
                    AppUtils.showToast(detailActivity, 2131886120);
                } else {
                    AppUtils.showToast(detailActivity, 2131886691);
                }
                return unit;
            case 1:
                BaseActivity2.showInterstitial(detailActivity, new OpenSelectAction(detailActivity, docFile, intValue));
                return unit;
            default: {
                docFile.setSelected(true);
                RecyclerView.Adapter adapter = detailActivity.adapter;
                // The position must match the adapter row so that the changed selection is redrawn
                // on the right item.
                adapter.notifyItemChanged(intValue);
                OptionBottomDialog dialog = new OptionBottomDialog();
                Pair[] args = new Pair[3];
                args[0] = new Pair("docFile_bundle", docFile);
                args[1] = new Pair("pos_bundle", Integer.valueOf(intValue));
                args[2] = new Pair("justCommon", Boolean.FALSE);
                dialog.setArguments(BundleKt.bundleOf(args));
                AppUtils.showDialogSafely(detailActivity, dialog);
                return unit;
            }
        }
    }
}
