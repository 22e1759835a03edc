/*
 * Handles a row click from either adapter, receiving the DocFile, its position and the clicked
 * view. With kind 0, used for the grid, the row is marked selected and an OptionBottomDialog opens
 * with the file and position. With any other kind, used for the linear list, the row is marked
 * selected and a PopupWindow opens under the clicked view, with buttons handled by
 * PopupItemListener or DocFileClickListener. A PopupDismissListener clears that mark when the
 * popup closes.
 */
package app.docs.list;

import app.util.AppUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import app.docs.DocFileClickListener;
import app.docs.list.DocListFragment;
import app.documents.OptionBottomDialog;
import app.range.DocFileAdapter2;
import app.util2.CommonUtils;

import com.torvozo.data.model.DocFile;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.os.BundleKt;

public final class ItemClickHandler implements Function3 {

    public final DocListFragment fragment;
    public final int kind;

    public ItemClickHandler(DocListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object docFile, Object pos, Object anchor) {
        int desc = this.kind;
        DocFile file = (DocFile) docFile;
        Integer position = (Integer) pos;


        switch (desc) {
            case 0:
                int index = position;
                View v = (View) anchor;
                DocListFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(file, "docFile");
                Intrinsics.checkNotNullParameter(v, "v");
                // The flag is set before notifyItemChanged so the redrawn grid row appears
                // selected.
                file.setSelected(true);
                DocFileAdapter2 adapterGrid = fragment.adapterGrid;
                if (adapterGrid == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterGrid");
                    throw null;
                }
                adapterGrid.notifyItemChanged(index);
                OptionBottomDialog dialog = new OptionBottomDialog();
                Pair<String, Object>[] pairs = new Pair[]{
                        new Pair<>("docFile_bundle", file),
                        new Pair<>("pos_bundle", position),
                        new Pair<>("justCommon", Boolean.FALSE)
                };
                // The bundle carries the file under docFile_bundle, the position under pos_bundle,
                // and false under justCommon. CommonUtils.showDialogOnce then shows the dialog
                // from this fragment.
                dialog.setArguments(BundleKt.bundleOf(pairs));
                CommonUtils.showDialogOnce(fragment, dialog);
                return Unit.INSTANCE;

            default:
                index = position;
                v = (View) anchor;
                fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(file, "docFile");
                Intrinsics.checkNotNullParameter(v, "v");
                DocFileAdapter2 linearAdapter = fragment.adapterLinear;
                if (linearAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterLinear");
                    throw null;
                }
                file.setSelected(true);
                View popupView = LayoutInflater.from(fragment.requireContext()).inflate(2131558704, null);
                LinearLayout viewBtnShareSingle = popupView.findViewById(2131362086);
                LinearLayout viewBtnReNameSingle = popupView.findViewById(2131362089);
                LinearLayout viewBtnInformation = popupView.findViewById(2131362093);
                LinearLayout viewBtnDeleteAllRecent = popupView.findViewById(2131362071);
                LinearLayout viewBtnLockSingle = popupView.findViewById(2131362077);
                int widthWrap = ViewGroup.LayoutParams.WRAP_CONTENT;
                Context requireContext = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                // The popup height is a fixed 216dp converted to pixels for this device, while the
                // width wraps its content. The last constructor argument makes the window
                // focusable.
                int heightDp = AppUtils.dpToPixels(requireContext, 216.0f);
                final PopupWindow popupWindow = new PopupWindow(popupView, widthWrap, heightDp, true);
                // The share button maps to action 0. The information button uses the
                // three-argument constructor, which means action 1. The delete button maps to
                // action 2 and the lock button to action 3, while the rename button goes to
                // DocFileClickListener along with the index.
                viewBtnShareSingle.setOnClickListener(new PopupItemListener(0,popupWindow, file, fragment));
                viewBtnReNameSingle.setOnClickListener(new DocFileClickListener(index, popupWindow, file, fragment));
                viewBtnInformation.setOnClickListener(new PopupItemListener(file, fragment, popupWindow));
                viewBtnDeleteAllRecent.setOnClickListener(new PopupItemListener(2, popupWindow, file, fragment));
                viewBtnLockSingle.setOnClickListener(new PopupItemListener(3, popupWindow, file, fragment));
                // Places the popup below the clicked row view.
                popupWindow.showAsDropDown(v);
                linearAdapter.notifyItemChanged(index);
                // On dismissal, the listener clears the selected flag and redraws the same index
                // in the linear adapter.
                popupWindow.setOnDismissListener(new PopupDismissListener(file, linearAdapter, index));
                return Unit.INSTANCE;
        }
    }
}
