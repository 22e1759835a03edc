/*
 * Shared click listener whose action code decides how its two untyped fields are used. Target and
 * context are cast to a different pair of types for each action, so the creator must pass the pair
 * that matches the code. The actions cover clearing the editor search box, forwarding list item
 * clicks to two adapters, opening signature creation, snackbar actions, tool picks, signature
 * editing and a double-click guard.
 */
package app.handlefile;

import android.view.View;
import android.widget.PopupWindow;

import com.artifex.sonui.editor.SOEditText;
import com.torvozo.data.model.Image;
import com.torvozo.ui.handlefile.edit.EditDocumentActivity;
import com.torvozo.ui.handlefile.signature.PdfSignActionLambda;
import com.torvozo.ui.handlefile.signature.PdfSignViewActivity;

import app.adapters.SelectableAdapter;
import app.adapters.SelectableHolder;
import app.spinner.ThumbnailAdapter;
import app.spinner.ThumbnailHolder;
import app.dialog.ActionRunner;
import app.dialog.UiActionHandler;
import app.docs.ToolsAdapter;
import app.toolbar.SignatureController;
import app.ui2.BaseActivity2;
import app.util.AppUtils;
import com.torvozo.R;

import java.util.List;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MultiClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object context;



    /**
     * No types are checked here; a mismatched target or context only fails with ClassCastException
     * when the view is clicked.
     */
    public MultiClickListener(int action, Object target, Object context) {
        this.action = action;
        this.target = target;
        this.context = context;

    }

    @Override public void onClick(View v) {
        switch (action){
            case 0:
                int i = EditDocumentActivity.MODE_NONE;
                EditDocumentActivity activity = (EditDocumentActivity) context;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((SOEditText) target).setText("");
                activity.clearSearch();
                break;
            case 1:
                SelectableHolder holder = (SelectableHolder) target;
                Intrinsics.checkNotNullParameter(holder, "$this_apply");
                SelectableAdapter adapter = (SelectableAdapter) context;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Integer num = holder.getBindingAdapterPosition();
                // getBindingAdapterPosition returns -1 when the holder no longer has an adapter
                // position, for example while it is being removed, so such clicks are dropped.
                if (!(num.intValue() != -1)) {
                    num = null;
                }
                if (num != null) {
                    adapter.onItemClick(num);
                }
                break;
            case 2:
                ThumbnailHolder holder2 = (ThumbnailHolder) target;
                Intrinsics.checkNotNullParameter(holder2, "$this_apply");
                ThumbnailAdapter adapter2 = (ThumbnailAdapter) context;
                Intrinsics.checkNotNullParameter(adapter2, "this$0");
                Integer num2 = holder2.getBindingAdapterPosition();
                if (!(num2.intValue() != -1)) {
                    num2 = null;
                }
                if (num2 != null) {
                    adapter2.onItemClick(num2);
                }
                break;
            case 3:
                List list = (List) target;
                int i2 = PdfSignViewActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter((PdfSignViewActivity) context, "this$0");
                // A null list passes this check. With 11 or more signatures a limit toast is
                // shown; with 10 or fewer the popup closes and the interstitial runs with the
                // action in mode 3.
                if (list != null && list.size() > 10) {
                    AppUtils.showToast((PdfSignViewActivity) context, R.string.signature_limit_msg);
                } else {
                    PopupWindow popupWindow = ((PdfSignViewActivity) context).popupWindow;
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    BaseActivity2.showInterstitial((PdfSignViewActivity) context,new PdfSignActionLambda((PdfSignViewActivity) context,3));
                }


                break;

            case 4:
                BaseTransientBottomBar bar = (Snackbar) target;
                // Null-checks the snackbar before the wrapped listener runs; the bar is dismissed
                // only after that listener returns.
                bar.getClass();
                ((View.OnClickListener) context).onClick(v);
                bar.dismiss();
                break;

            case 5:
                ToolsAdapter toolsAdapter = (ToolsAdapter) target;
                Intrinsics.checkNotNullParameter(toolsAdapter, "this$0");
                Image data = (Image) context;
                Intrinsics.checkNotNullParameter(data, "$data");
                ((UiActionHandler) toolsAdapter.listener).invoke(data);
                break;

            case 6:
                SignatureController controller = (SignatureController) target;
                Intrinsics.checkNotNullParameter(controller, "this$0");
                Function0 canWriteSignature = (Function0) context;
                // A click while editing finishes editing; otherwise the supplied function is
                // invoked and its result discarded.
                if (controller.isEditing()) {
                    controller.finishEditing();
                } else {
                    canWriteSignature.invoke();

                }
                break;
            default:
                Function1 f = (Function1) target;
                View view = (View) context;
                Intrinsics.checkNotNullParameter(view, "$this_onAvoidDoubleClick");
                // The wrapped action runs first; clickability is removed only afterwards, and the
                // runner in mode 28 is posted to the view after 600 ms.
                f.invoke(view);
                // Keep the view unclickable for a short while to avoid double clicks
                view.setClickable(false);
                view.postDelayed(new ActionRunner(view, 28), 600L);



        }
    }
}
