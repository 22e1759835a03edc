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
import app.adapters.ThumbnailAdapter;
import app.adapters.ThumbnailHolder;
import app.dialog.ShowKeyboardRunnable;
import app.dialog.UiActionHandler;
import app.docs.ToolsAdapter;
import app.signature.SignatureController;
import app.ui2.BaseActivity2;
import app.util.AppUtils;

import java.util.List;

/**
 * action picks the behavior, and target and context are cast to the types that branch expects. A
 * mismatched pairing throws ClassCastException on click.
 */
public final class MultiClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object context;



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
                fa.i.f(activity, "this$0");
                ((SOEditText) target).setText("");
                activity.clearSearch();
                break;
            case 1:
                SelectableHolder holder = (SelectableHolder) target;
                fa.i.f(holder, "$this_apply");
                SelectableAdapter adapter = (SelectableAdapter) context;
                fa.i.f(adapter, "this$0");
                Integer num = holder.getBindingAdapterPosition();
                // -1 is RecyclerView.NO_POSITION, returned while the holder is not bound to a
                // position. Such clicks are dropped.
                if (!(num.intValue() != -1)) {
                    num = null;
                }
                if (num != null) {
                    adapter.onItemClick(num);
                }
                break;
            case 2:
                ThumbnailHolder holder2 = (ThumbnailHolder) target;
                fa.i.f(holder2, "$this_apply");
                ThumbnailAdapter adapter2 = (ThumbnailAdapter) context;
                fa.i.f(adapter2, "this$0");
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
                fa.i.f((PdfSignViewActivity) context, "this$0");
                // With 11 or more signatures the limit message is shown and nothing else happens.
                // A null or shorter list goes on to add another.
                if (list != null && list.size() > 10) {
                    AppUtils.showToast((PdfSignViewActivity) context, R.string.signature_limit_msg);
                } else {
                    PopupWindow popupWindow = ((PdfSignViewActivity) context).popupWindow;
                    // The popup is closed before the interstitial is requested.
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    BaseActivity2.showInterstitial((PdfSignViewActivity) context,new PdfSignActionLambda((PdfSignViewActivity) context,3));
                }


                break;

            case 4:
                g4.g_2 bar = (g4.i) target;
                bar.getClass();
                ((View.OnClickListener) context).onClick(v);
                bar.a(1);
                break;

            case 5:
                ToolsAdapter toolsAdapter = (ToolsAdapter) target;
                fa.i.f(toolsAdapter, "this$0");
                Image data = (Image) context;
                fa.i.f(data, "$data");
                ((UiActionHandler) toolsAdapter.listener).f(data);
                break;

            case 6:
                SignatureController controller = (SignatureController) target;
                fa.i.f(controller, "this$0");
                ea.a_2 canWriteSignature = (ea.a_2) context;
                // Toggles between modes: finishes editing if editing is in progress, otherwise
                // calls canWriteSignature.
                if (controller.isEditing()) {
                    controller.finishEditing();
                } else {
                    canWriteSignature.i();

                }
                break;
            default:
                ea.l_2 f = (ea.l_2) target;
                View view = (View) context;
                fa.i.f(view, "$this_onAvoidDoubleClick");
                f.f(view);
                // Keep the view unclickable for a short while to avoid double clicks
                view.setClickable(false);
                // The view stays unclickable for at least 600 ms after the click is handled.
                view.postDelayed(new ShowKeyboardRunnable(view, 28), 600L);



        }
    }
}
