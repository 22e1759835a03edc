/*
 * Holds one DocFile, read from the "arg_doc_file" argument, and waits on the default EventBus for
 * a RemoveFileEvent. onAttach looks for a FileChoiceListener first in the host activity and then
 * in the parent fragment. setupViews registers with the bus and reads the file, and onDismiss
 * unregisters. When the event arrives on the main thread, the listener receives the file, a toast
 * is shown and the dialog closes. The two buttons get ScopedClickListener modes 0 and 1.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torvozo.data.model.DocFile;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import app.binding2.TextGridBinding;
import app.event.RemoveFileEvent;
import app.util2.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

public final class DocLoadingDialog extends BaseDialogFragment<TextGridBinding> {

    /**
     * Null until onAttach finds a host that implements FileChoiceListener; it stays null if
     * neither host does or if the lookup throws.
     */
    public FileChoiceListener listener;
    public DocFile docFile;

    @Override
    public final Object inflateBinding() {
        return TextGridBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void bindListeners() {
        ((TextGridBinding) getBinding()).btnConfirm.setOnClickListener(new ScopedClickListener(this, 0));
        ((TextGridBinding) getBinding()).btnCancel.setOnClickListener(new ScopedClickListener(this, 1));
    }

    @Override
    public final void setupViews(Bundle bundle) {
        // Registered here and unregistered in onDismiss, so onLoading is delivered only between
        // setup and dismissal.
        EventBus.getDefault().register(this);
        Bundle arguments = getArguments();
        DocFile docFile = arguments != null ? (DocFile) arguments.getParcelable("arg_doc_file") : null;
        // A missing arguments Bundle or a missing "arg_doc_file" entry throws NullPointerException
        // here, so docFile is always set before onLoading can run.
        Intrinsics.checkNotNull(docFile);
        this.docFile = docFile;
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // requireParentFragment throws IllegalStateException when there is no parent fragment; the
        // empty catch leaves listener null instead.
        try {
            FragmentActivity activity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
            if (activity instanceof FileChoiceListener) {
                this.listener = (FileChoiceListener) activity;
            } else {
                Fragment parentFragment = requireParentFragment();
                Intrinsics.checkNotNullExpressionValue(parentFragment, "requireParentFragment(...)");
                if (parentFragment instanceof FileChoiceListener) {
                    this.listener = (FileChoiceListener) parentFragment;
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLoading(@NotNull RemoveFileEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        FileChoiceListener fileChoiceListener = this.listener;
        if (fileChoiceListener != null) {
            DocFile docFile = this.docFile;
            if (docFile == null) {
                Intrinsics.throwUninitializedPropertyAccessException("docFile");
                throw null;
            }
            fileChoiceListener.onFileChosen(docFile);
        }
        // The toast and the dismiss happen even when no listener was found.
        CommonUtils.showToast(this, 2131886234);
        dismiss();
    }

    @Override
    public final void clearBinding() {
    }
}
