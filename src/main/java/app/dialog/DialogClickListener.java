/*
 * Handles the three buttons of the file-name dialog, choosing the behaviour from the action code
 * given at construction. Every path hides the soft keyboard for the name field and ends by
 * dismissing the dialog. Action 0 also starts saving the image under the typed name. Action 1 only
 * closes the dialog. Any other code also finishes the host activity. When the dialog's listener is
 * set, it is cast to SnapDocActivity, so a host of another type would fail the cast.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import app.binding2.FileNameDialogBinding;
import app.snap.save.SaveImageCoroutine;
import app.util.AppUtils;
import com.torvozo.ui.snap.SnapDocActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 saves, 1 cancels, and any other value, such as 2 or -1,
     * takes the finish path.
     */
    public final int action;
    /**
     * Dialog whose binding, context and listener every branch reads; it must be attached, because
     * requireContext throws IllegalStateException otherwise.
     */
    public final FileNameDialogFragment dialog;

    public DialogClickListener(FileNameDialogFragment fileNameDialogFragment, int i) {
        this.action = i;
        this.dialog = fileNameDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(this.dialog, "this$0");
                Context requireContext = this.dialog.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                // The keyboard is hidden while nameInput still belongs to a showing dialog, before
                // dismiss.
                AppUtils.hideSoftKeyboard(requireContext, ((FileNameDialogBinding) this.dialog.getBinding()).nameInput);
                SnapDocListener snapDocListener = this.dialog.listener;
                if (snapDocListener != null) {
                    String name = ((FileNameDialogBinding) this.dialog.getBinding()).nameInput.getText().toString();
                    SnapDocActivity snapDocActivity = (SnapDocActivity) snapDocListener;
                    Intrinsics.checkNotNullParameter(name, "name");
                    // The save runs in a new scope on the IO dispatcher that no lifecycle owns, so
                    // dismissing the dialog on the next step does not cancel it; the name is read
                    // here, before dismiss.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveImageCoroutine(null, snapDocActivity, name));
                }
                this.dialog.dismiss();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.dialog, "this$0");
                Context requireContext2 = this.dialog.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                EditText editText = ((FileNameDialogBinding) this.dialog.getBinding()).nameInput;
                Intrinsics.checkNotNullExpressionValue(editText, "nameInput");
                AppUtils.hideSoftKeyboard(requireContext2, editText);
                this.dialog.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(this.dialog, "this$0");
                Context requireContext3 = this.dialog.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext(...)");
                EditText editText2 = ((FileNameDialogBinding) this.dialog.getBinding()).nameInput;
                Intrinsics.checkNotNullExpressionValue(editText2, "nameInput");
                AppUtils.hideSoftKeyboard(requireContext3, editText2);
                // A null listener skips finishing, but the dialog is still dismissed below.
                SnapDocListener snapDocListener2 = this.dialog.listener;
                if (snapDocListener2 != null) {
                    ((SnapDocActivity) snapDocListener2).finish();
                }
                this.dialog.dismiss();
                return;
        }
    }
}
