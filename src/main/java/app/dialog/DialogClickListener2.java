/*
 * Click handler for PageJumpDialog, one class serving two buttons chosen by kind. Kind 0 hides the
 * keyboard, parses the page field as an int, hands it to the dialog's listener and dismisses. Any
 * other kind only hides the keyboard and dismisses.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.binding2.PageJumpBinding;
import app.util.AppUtils;
import app.util2.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener2 implements View.OnClickListener {
    /**
     * 0 is the confirm action; every other value takes the hide-and-dismiss branch.
     */
    public final int kind;
    public final PageJumpDialog owner;

    public DialogClickListener2(PageJumpDialog pageJumpDialog, int i) {
        this.kind = i;
        this.owner = pageJumpDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PageJumpDialog dialog = this.owner;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Context context = dialog.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                // The keyboard is hidden before parsing, so it closes even when the input is
                // rejected.
                AppUtils.hideSoftKeyboard(context, ((PageJumpBinding) dialog.getBinding()).pageInput);
                try {
                    // Empty text, non-digits or a value past int range such as "99999999999"
                    // throw, and the catch shows a toast and leaves the dialog open; "-3" and "+3"
                    // parse.
                    int value = Integer.parseInt(String.valueOf(((PageJumpBinding) dialog.getBinding()).pageInput.getText()));
                    IntCallback intCallback = dialog.listener;
                    // With no listener the page is dropped, but the dialog is still dismissed.
                    if (intCallback != null) {
                        intCallback.onValue(value);
                    }
                    dialog.dismiss();
                    return;
                } catch (Exception e) {
                    CommonUtils.showToast(dialog, 2131886243);
                    return;
                }
            default:
                PageJumpDialog pageJumpDialog = this.owner;
                Intrinsics.checkNotNullParameter(pageJumpDialog, "this$0");
                Context requireContext = pageJumpDialog.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                AppCompatEditText appCompatEditText = ((PageJumpBinding) pageJumpDialog.getBinding()).pageInput;
                Intrinsics.checkNotNullExpressionValue(appCompatEditText, "edtPage");
                AppUtils.hideSoftKeyboard(requireContext, appCompatEditText);
                pageJumpDialog.dismiss();
                return;
        }
    }
}
