/*
 * Serves as the Kotlin-style click callback for WelcomeDialogFragment; it is invoked with the
 * clicked View and returns Unit. Action 0 opens the dialog's file in another app. Any other action
 * notifies the dismiss listener and closes the dialog.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import app.util.AppUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.io.File;

public final class FileActionListener2 implements Function1 {
    public final int action;
    public final WelcomeDialogFragment owner;

    public FileActionListener2(WelcomeDialogFragment welcomeDialogFragment, int i) {
        this.action = i;
        this.owner = welcomeDialogFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.action;
        View view = (View) obj;
        switch (i) {
            case 0:
                WelcomeDialogFragment welcomeDialogFragment = this.owner;
                Intrinsics.checkNotNullParameter(welcomeDialogFragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "it");
                // The flag is set before the file is handed off, so WelcomeDialogFragment.onResume
                // dismisses the dialog the next time the fragment resumes, such as after returning
                // from the external viewer.
                welcomeDialogFragment.dismissPending = true;
                Context requireContext = welcomeDialogFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                File file = welcomeDialogFragment.file;
                if (file != null) {
                    AppUtils.viewFileExternally(requireContext, file);
                    return Unit.INSTANCE;
                }
                // Reached only if setupViews never assigned the file.
                Intrinsics.throwUninitializedPropertyAccessException("file");
                throw null;
            default:
                WelcomeDialogFragment welcomeDialogFragment2 = this.owner;
                Intrinsics.checkNotNullParameter(welcomeDialogFragment2, "this$0");
                Intrinsics.checkNotNullParameter(view, "it");
                // The listener hears onDismissed here, and dismiss() then reaches
                // WelcomeDialogFragment.onDismiss, which calls the same listener again.
                DismissListener dismissListener = welcomeDialogFragment2.dismissListener;
                if (dismissListener != null) {
                    dismissListener.onDismissed();
                }
                welcomeDialogFragment2.dismiss();
                return Unit.INSTANCE;
        }
    }
}
