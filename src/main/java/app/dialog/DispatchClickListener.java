/*
 * Serves as one shared click handler for many dialogs, fragments, activities and input widgets.
 * actionId picks a case, and target is cast to the type that case expects, so pairing an id with
 * the wrong target throws ClassCastException at click time. Many cases dismiss a dialog, finish a
 * screen, flip an adapter's selection mode or forward the click to a stored Kotlin function. Cases
 * that read an adapter field throw UninitializedPropertyAccessException if it was never assigned.
 * Any actionId outside 0 to 19, negative ones included, falls to the default image-list case.
 */
package app.dialog;

import android.app.Activity;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.SpinnerListBinding;
import app.docaction.DocumentListFragment;
import app.docs.list.ImageListFragment;
import app.folder.FolderFragment;
import app.gallery.adapter.ImageAdapter;
import app.range.DocFileAdapter;
import app.range.FileAndImageAdapter;
import app.scanlist.ScannedPdfFragment;
import app.scanresult.ImageSelectionFragment;
import com.torvozo.data.model.DocFile;
import com.torvozo.data.model.Image;
import com.torvozo.ui.handlefile.edit.EditDocumentActivity;
import com.torvozo.ui.handlefile.scan.ViewFileScanActivity;
import com.torvozo.ui.handlefile.view.ViewDocumentActivity;
import com.torvozo.ui.purchase.lifetimesubcription.PremiumActivity;
import com.torvozo.ui.toolpremium.ToolFileActivity;
import events.FinishEvent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.widget.AutoCompleteTextView;
import androidx.fragment.app.DialogFragment;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import androidx.lifecycle.LifecycleOwnerKt;

public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Chooses the case in onClick and is fixed at construction.
     */
    public final int actionId;
    /**
     * Its runtime type must match the case chosen by actionId; it is cast again on every click.
     */
    public final Object target;

    public DispatchClickListener(Object obj, int i) {
        this.actionId = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.actionId) {
            // Cases 0, 1, 3 and 4 only dismiss the dialog they were built with.
            case 0:
                DialogFragment dialogFragment = (SimpleInfoDialog) obj;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                dialogFragment.dismiss();
                return;
            case 1:
                DialogFragment dialogFragment2 = (MessageDialog) obj;
                Intrinsics.checkNotNullParameter(dialogFragment2, "this$0");
                dialogFragment2.dismiss();
                return;
            // Dismisses the holder first, then finishes its host, which the cast requires to be a
            // PremiumActivity; with a null host only the dismissal happens.
            case 2:
                TypeHolder typeHolder = (TypeHolder) obj;
                Intrinsics.checkNotNullParameter(typeHolder, "this$0");
                typeHolder.dismiss();
                ViewBindingHost host = typeHolder.host;
                if (host != null) {
                    ((PremiumActivity) host).finish();
                    return;
                }
                return;
            case 3:
                DialogFragment dialogFragment3 = (CompressResultFragment) obj;
                Intrinsics.checkNotNullParameter(dialogFragment3, "this$0");
                dialogFragment3.dismiss();
                return;
            case 4:
                DialogFragment dialogFragment4 = (InfoDialog) obj;
                Intrinsics.checkNotNullParameter(dialogFragment4, "this$0");
                dialogFragment4.dismiss();
                return;
            // launchWhenResumed starts RewardCoroutine in the fragment's lifecycle scope and runs
            // it only while the fragment is at least resumed, suspending it otherwise.
            case 5:
                RewardDialogFragment rewardDialogFragment = (RewardDialogFragment) obj;
                Intrinsics.checkNotNullParameter(rewardDialogFragment, "this$0");
                LifecycleOwnerKt.getLifecycleScope(rewardDialogFragment).launchWhenResumed(new RewardCoroutine(rewardDialogFragment, null));
                return;
            // The listener is told before the dialog goes away, and the cast requires that
            // listener to be a ViewDocumentActivity.
            case 6:
                ActionDialogFragment actionDialogFragment = (ActionDialogFragment) obj;
                Intrinsics.checkNotNullParameter(actionDialogFragment, "this$0");
                ActionDialogListener actionDialogListener = actionDialogFragment.listener;
                if (actionDialogListener != null) {
                    ((ViewDocumentActivity) actionDialogListener).onActionConfirmed();
                }
                actionDialogFragment.dismiss();
                return;
            // Dismisses the dialog, then finishes the hosting activity if one is still attached.
            case 7:
                SimpleDialogFragment simpleDialogFragment = (SimpleDialogFragment) obj;
                Intrinsics.checkNotNullParameter(simpleDialogFragment, "this$0");
                simpleDialogFragment.dismiss();
                Activity activity = simpleDialogFragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            // The spinner is toggled first so that the icon's activated state is read from the new
            // isShowing value; swapping the steps would leave the icon one state behind.
            case 8:
                ImageSelectionFragment imageSelectionFragment = (ImageSelectionFragment) obj;
                Intrinsics.checkNotNullParameter(imageSelectionFragment, "this$0");
                ((SpinnerListBinding) imageSelectionFragment.getBinding()).spinner.showOrDismiss();
                ((SpinnerListBinding) imageSelectionFragment.getBinding()).icon.setActivated(((SpinnerListBinding) imageSelectionFragment.getBinding()).spinner.isShowing());
                return;
            case 9:
                int i = EditDocumentActivity.MODE_NONE;
                // Only the exact visibility value tested shows the list; any other value,
                // invisible included, makes it gone.
                RecyclerView recyclerView = (RecyclerView) obj;
                // Toggle the list between shown and hidden
                if (recyclerView.getVisibility() == 8) {
                    com.bumptech.glide.AppHelpers.visible(recyclerView);
                    return;
                } else {
                    com.bumptech.glide.AppHelpers.gone(recyclerView);
                    return;
                }
            // Flips the adapter's dragging flag and copies the new value into every image's select
            // flag. Turning the mode on selects all items and turning it off clears them, then the
            // full refresh redraws the list and updateUi syncs the screen.
            case 10:
                int i2 = ViewFileScanActivity.DEFAULT_VALUE;
                ViewFileScanActivity viewFileScanActivity = (ViewFileScanActivity) obj;
                Intrinsics.checkNotNullParameter(viewFileScanActivity, "this$0");
                ImageAdapter imageAdapter = viewFileScanActivity.adapter;
                if (imageAdapter != null) {
                    imageAdapter.dragging = !imageAdapter.dragging;
                    for (Image image : (ArrayList<Image>) imageAdapter.items) {
                        image.setSelect(imageAdapter.dragging);
                    }
                    imageAdapter.notifyDataSetChanged();
                    viewFileScanActivity.updateUi();
                    return;
                }
                // Reached only when the activity's adapter field was never assigned.
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            // Cases 11 and 12 finish the host activity and then post a FinishEvent, which the
            // default EventBus delivers to its registered subscribers.
            case 11:
                DocumentListFragment documentListFragment = (DocumentListFragment) obj;
                Intrinsics.checkNotNullParameter(documentListFragment, "this$0");
                documentListFragment.requireActivity().finish();
                EventBus.getDefault().post(new FinishEvent());
                return;
            case 12:
                ScannedPdfFragment scannedPdfFragment = (ScannedPdfFragment) obj;
                Intrinsics.checkNotNullParameter(scannedPdfFragment, "this$0");
                scannedPdfFragment.requireActivity().finish();
                EventBus.getDefault().post(new FinishEvent());
                return;
            case 13:
                // Clear-text end icon: the target is the TextInputLayout that carries it.
                TextInputLayout clearTextDelegate = (TextInputLayout) obj;
                EditText editText = clearTextDelegate.getEditText();
                // With no attached EditText the click does nothing; the end icon state is
                // refreshed only after the text has been cleared.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearTextDelegate.refreshEndIconDrawableState();
                    return;
                }
                return;
            case 14:
                // Dropdown end icon: the target is the dropdown's AutoCompleteTextView.
                ((AutoCompleteTextView) obj).showDropDown();
                return;
            case 15:
                // Password-toggle end icon: the target is the TextInputLayout that carries it.
                TextInputLayout passwordToggleDelegate = (TextInputLayout) obj;
                TextView textView = passwordToggleDelegate.getEditText();
                if (textView != null) {
                    // Keep the cursor position while switching between hidden and visible text
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordToggleDelegate.getEditText();
                    // Text hidden by a PasswordTransformationMethod is shown by removing the
                    // method; any other state, including a different transformation, gets the
                    // password method applied.
                    if (textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordToggleDelegate.getEditText().setTransformationMethod(null);
                    } else {
                        passwordToggleDelegate.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // For example, a cursor at index 4 is put back at 4 after the switch;
                    // getSelectionEnd returns -1 when there is no selection, and then no position
                    // is restored.
                    if (selectionEnd >= 0) {
                        passwordToggleDelegate.getEditText().setSelection(selectionEnd);
                    }
                    passwordToggleDelegate.refreshEndIconDrawableState();
                    return;
                }
                return;
            // Cases 16 and 19 forward the click to a stored Kotlin function. Case 19 also passes
            // the clicked view, which must be non-null or checkNotNull throws.
            case 16:
                ((Function0) obj).invoke();
                return;
            // Treats the click as a back press on the tool screen.
            case 17:
                int i3 = ToolFileActivity.DEFAULT_INT;
                ToolFileActivity toolFileActivity = (ToolFileActivity) obj;
                Intrinsics.checkNotNullParameter(toolFileActivity, "this$0");
                toolFileActivity.onBackPressed();
                return;
            // Makes the same flip as case 10, using the folder adapter's selectable flag and each
            // DocFile's selected flag, and ends with the fragment's updateUi.
            case 18:
                FolderFragment folderFragment = (FolderFragment) obj;
                Intrinsics.checkNotNullParameter(folderFragment, "this$0");
                DocFileAdapter docFileAdapter = folderFragment.adapter;
                if (docFileAdapter != null) {
                    docFileAdapter.selectable = !docFileAdapter.selectable;
                    for (DocFile docFile : (List<DocFile>) docFileAdapter.items) {
                        docFile.setSelected(docFileAdapter.selectable);
                    }
                    docFileAdapter.notifyDataSetChanged();
                    folderFragment.updateUi();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            case 19:
                Function1 callback = (Function1) obj;
                Intrinsics.checkNotNullParameter(callback, "$func");
                Intrinsics.checkNotNull(view);
                callback.invoke(view);
                return;
            // Flips the image-list adapter's selectionMode the same way as case 10, then calls
            // updateSelectionState.
            default:
                ImageListFragment imageListFragment = (ImageListFragment) obj;
                Intrinsics.checkNotNullParameter(imageListFragment, "this$0");
                FileAndImageAdapter fileAndImageAdapter = imageListFragment.adapter;
                if (fileAndImageAdapter != null) {
                    fileAndImageAdapter.selectionMode = !fileAndImageAdapter.selectionMode;
                    for (Image image2 : (List<Image>) fileAndImageAdapter.items) {
                        image2.setSelect(fileAndImageAdapter.selectionMode);
                    }
                    fileAndImageAdapter.notifyDataSetChanged();
                    imageListFragment.updateSelectionState();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
        }
    }
}
