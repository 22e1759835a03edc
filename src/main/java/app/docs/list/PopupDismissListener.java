/*
 * Undoes a row's selection mark when its popup closes, by clearing docFile's selected flag and
 * redrawing the stored position in the adapter that ItemClickHandler passed in.
 */
package app.docs.list;

import android.widget.PopupWindow;

import app.ui2.BaseBindingAdapter;

import com.torvozo.data.model.DocFile;

import kotlin.jvm.internal.Intrinsics;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {

    public final DocFile docFile;
    public final BaseBindingAdapter adapter;
    /**
     * The position is captured when the row was clicked and is not looked up again at dismissal.
     */
    public final int position;

    public PopupDismissListener(DocFile docFile, BaseBindingAdapter adapter, int position) {
        this.docFile = docFile;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onDismiss() {
        DocFile docFile = this.docFile;
        Intrinsics.checkNotNullParameter(docFile, "$docFile");
        BaseBindingAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "$adapter");
        docFile.setSelected(false);
        adapter.notifyItemChanged(this.position);
    }
}
