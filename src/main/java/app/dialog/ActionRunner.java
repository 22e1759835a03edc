/*
 * Runs one small UI step that is fixed when the object is built: the constructor stores a target
 * and an int kind, and run() switches on kind, casts target and acts on it. The steps include
 * focusing and selecting a text field with the keyboard shown, dismissing a loading dialog,
 * refreshing a list, recreating an activity and reopening a document. Several kinds do nothing and
 * just return. Nothing happens until run() is called, so the caller chooses when and on which
 * thread it runs, and the View calls here belong on the main thread.
 */
package app.dialog;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.core.app.ActivityCompat;

import app.binding2.CreateFileBinding;
import app.binding2.EditTextBinding;
import app.binding2.FileNameDialogBinding;
import app.binding2.BriteRaBinding;
import app.binding2.PageJumpBinding;
import app.binding2.SearchScannedImageBinding;
import app.util.AppUtils;

import com.artifex.sonui.editor.Utilities;
import com.torvozo.ui.handlefile.create.CreateFileActivity;
import com.torvozo.ui.handlefile.edit.EditDocumentActivity;
import com.torvozo.ui.handlefile.scan.ViewFileScanActivity;
import com.torvozo.ui.handlefile.scan.stores.search.SearchScannedImageActivity;
import com.torvozo.ui.handlefile.signature.FileNameFragment;
import com.torvozo.ui.handlefile.view.ViewPdfActivity;
import com.torvozo.ui.handlefile.view.hwp.HWPDocumentViewerActivity;
import com.torvozo.ui.search.SearchActivity;

import app.dorletor.DocListFragment;
import app.obritec.DocFragment;
import app.loading.LoadingDialog;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs one small action chosen by kind against target. The target must be the type its case casts
 * to, or run throws ClassCastException. Any kind without a case, including negative values or
 * values above 28, goes to default and treats target as a LottieTask.
 */
public final class ActionRunner implements Runnable {
    /**
     * Selects the case in run(); it is read only there, so a value with no case is noticed only
     * when run() falls into default.
     */
    public final int kind;
    /**
     * Object the chosen case casts and acts on; it stays referenced for as long as this runner is.
     */
    public final Object target;

    /**
     * Stores both values without checking them; the parameters are target first and kind second,
     * the reverse of the field order.
     */
    public ActionRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Cases run from 28 down to 0, but the order has no effect because every case returns
        // before reaching the next.
        switch (this.kind) {
            default: {
                // LottieTask hands its result to its own listeners; nothing to call here.
                return;
            }
            // Only turns clickability back on; enabled state and listeners are left as they are.
            case 28: {
                View view = (View) this.target;
                view.setClickable(true);
                return;
            }
            // Kind 27 performs no action.
            case 27: {
                return;
            }
            case 26: {
                LoadingDialog loadingDialog = (LoadingDialog) this.target;
                loadingDialog.dismiss();
                return;
            }
            case 25: {
                SearchActivity searchActivity = (SearchActivity) this.target;
                // Reads the activity's field directly, so it must be set before this runs or
                // requestFocus throws NullPointerException.
                View searchEdit = searchActivity.searchEditText;
                searchEdit.requestFocus();
                return;
            }
            case 24: {
                DocListFragment docListFragment = (DocListFragment) this.target;
                docListFragment.refreshDocList();
                return;
            }
            case 23: {
                // DropdownMenuEndIconDelegate refreshes its own icon state; nothing to call here.
                return;
            }
            case 22: {
                // PasswordToggleEndIconDelegate refreshes its own icon state; nothing to call here.
                return;
            }
            case 21: {
                DocFragment docFragment = (DocFragment) this.target;
                docFragment.refresh();
                return;
            }
            case 20: {
                // SideSheetBehavior continues its own settling; nothing to call here.
                return;
            }
            case 19: {
                FileNameFragment fileNameFragment = (FileNameFragment) this.target;
                // Shows the keyboard, then focuses the input and selects all its text so typing
                // replaces it; if the fragment is detached, requireContext throws
                // IllegalStateException and the catch ends the case quietly.
                try {
                    Utilities.showKeyboard(fileNameFragment.requireContext());
                    ((EditTextBinding) fileNameFragment.getBinding()).input.requestFocus();
                    ((EditTextBinding) fileNameFragment.getBinding()).input.selectAll();
                }
                catch (Exception exception) {}
                // Any steps that ran before an exception stay in effect; nothing is undone.
                return;
            }
            case 18: {
                // The Material time picker updates itself; nothing to call here.
                return;
            }
            case 17: {
                // CoroutineWorker cancels its own job when its future is cancelled; nothing to call here.
                return;
            }
            case 16: {
                // ProcessLifecycleOwner dispatches its own ON_PAUSE and ON_STOP; nothing to call here.
                return;
            }
            case 15: {
                // EmojiCompat loads its own font metadata; nothing to call here.
                return;
            }
            case 14: {
                // OnBackPressedDispatcher runs its own fallback; nothing to call here.
                return;
            }
            case 13: {
                // ComponentActivity runs its own back-press fallback; nothing to call here.
                return;
            }
            // Asks the activity to rebuild its options menu.
            case 12: {
                ((ComponentActivity) this.target).invalidateMenu();
                return;
            }
            case 11: {
                Activity activity = (Activity) this.target;
                // An activity that is already finishing is left alone instead of being rebuilt.
                if (activity.isFinishing()) {
                    return;
                }
                // ActivityCompat.recreate destroys this instance and builds a new one, so state
                // not saved through the usual instance-state path is lost.
                ActivityCompat.recreate(activity);
                return;
            }
            case 10: {
                HWPDocumentViewerActivity hwpActivity = (HWPDocumentViewerActivity) this.target;
                try {
                    // Toggles the soft keyboard instead of calling Utilities.showKeyboard as case
                    // 19 does, then focuses the toolbar name field; any exception is swallowed.
                    AppUtils.toggleSoftKeyboard(hwpActivity);
                    ((BriteRaBinding) hwpActivity.getViewBinding()).toolbar.nameText.requestFocus();
                }
                catch (Exception exception) {}
                return;
            }
            case 9: {
                ViewPdfActivity pdfActivity = (ViewPdfActivity) this.target;
                // finish() only schedules teardown, so the activity can still serve as the Context
                // and its fileUri field can still be read on the next lines.
                pdfActivity.finish();
                Uri fileUri = pdfActivity.fileUri;
                // Reopens the same URI; the boolean flags and the null are passed to
                // AppUtils.openDocument unchanged, and their meaning lies in that method.
                AppUtils.openDocument(pdfActivity, fileUri, false, false, false, null, false);
                return;
            }
            case 8: {
                SearchScannedImageActivity searchImageActivity = (SearchScannedImageActivity) this.target;
                try {
                    // Same pattern as case 19, but it toggles the keyboard and uses the search
                    // input of the activity's binding.
                    AppUtils.toggleSoftKeyboard(searchImageActivity);
                    ((SearchScannedImageBinding) searchImageActivity.getViewBinding()).searchInput.requestFocus();
                    ((SearchScannedImageBinding) searchImageActivity.getViewBinding()).searchInput.selectAll();
                }
                catch (Exception exception) {}
                return;
            }
            case 7: {
                // Crashlytics writes its own pending keys; nothing to call here.
                return;
            }
            case 6: {
                ViewFileScanActivity scanActivity = (ViewFileScanActivity) this.target;
                // Passes a fixed numeric id straight to AppUtils.showToast with the scan activity
                // as context.
                AppUtils.showToast(scanActivity, 2131886284);
                return;
            }
            case 5: {
                EditDocumentActivity editActivity = (EditDocumentActivity) this.target;
                // 0 is ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, so the edit screen is locked to
                // landscape until something requests another orientation.
                editActivity.setRequestedOrientation(0);
                return;
            }
            case 4: {
                // The transport runtime schedules its own work; nothing to call here.
                return;
            }
            case 3: {
                // Moves the binding's view pager to page index 1; the false argument skips the
                // scroll animation.
                CreateFileActivity createActivity = (CreateFileActivity) this.target;
                ((CreateFileBinding) createActivity.getViewBinding()).viewPager.setCurrentItem(1, false);
                return;
            }
            case 2: {
                FileNameDialogFragment fileNameDialog = (FileNameDialogFragment) this.target;
                try {
                    Context context = fileNameDialog.requireContext();
                    // The keyboard is toggled before the name input gets focus and has its text
                    // selected; an exception at any step stops the rest and is swallowed.
                    AppUtils.toggleSoftKeyboard(context);
                    ((FileNameDialogBinding) fileNameDialog.getBinding()).nameInput.requestFocus();
                    ((FileNameDialogBinding) fileNameDialog.getBinding()).nameInput.selectAll();
                }
                catch (Exception exception) {}
                return;
            }
            case 1: {
                // Focuses the rename text field of the options fragment, following the same order
                // as case 2.
                DocOptionsFragment renameDialog = (DocOptionsFragment) this.target;
                try {
                    Context context = renameDialog.requireContext();
                    AppUtils.toggleSoftKeyboard(context);
                    ((EditTextBinding) renameDialog.getBinding()).input.requestFocus();
                    ((EditTextBinding) renameDialog.getBinding()).input.selectAll();
                }
                catch (Exception exception) {}
                return;
            }
            case 0: {
                // Puts focus on the page number field and selects its text, so a typed number
                // replaces the one already shown.
                PageJumpDialog pageJumpDialog = (PageJumpDialog) this.target;
                try {
                    Context context = pageJumpDialog.requireContext();
                    AppUtils.toggleSoftKeyboard(context);
                    ((PageJumpBinding) pageJumpDialog.getBinding()).pageInput.requestFocus();
                    ((PageJumpBinding) pageJumpDialog.getBinding()).pageInput.selectAll();
                }
                catch (Exception exception) {}
                // A detached dialog makes requireContext throw; the empty catch turns that into a
                // silent no-op.
                return;
            }
        }
    }
}
