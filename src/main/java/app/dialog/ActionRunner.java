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

import androidx.work.CoroutineWorker;

import animtask.AnimationResult;
import animtask.AnimationTask;
import animtask.ResultListener;

import app.binding2.CreateFileBinding;
import app.binding2.EditTextBinding;
import app.binding2.FileNameDialogBinding;
import app.binding2.BriteRaBinding;
import app.binding2.PageJumpDialogBinding;
import app.binding2.SearchScannedImageBinding;
import app.util.AppUtils;

import callbacks.SuccessCallbackAdapter;

import com.artifex.sonui.editor.Utilities;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.torvozo.ui.handlefile.create.CreateFileActivity;
import com.torvozo.ui.handlefile.edit.EditDocumentActivity;
import com.torvozo.ui.handlefile.scan.ViewFileScanActivity;
import com.torvozo.ui.handlefile.scan.stores.search.SearchScannedImageActivity;
import com.torvozo.ui.handlefile.signature.FileNameFragment;
import com.torvozo.ui.handlefile.view.ViewPdfActivity;
import com.torvozo.ui.handlefile.view.hwp.HWPDocumentViewerActivity;
import com.torvozo.ui.search.SearchActivity;

import common.ObjectPair;
import app.dorletor.DocListFragment;
import app.obritec.DocFragment;
import drag.DragHelper;
import emoji.EmojiMetadata;
import endicon.DropdownIconDelegate;
import endicon.ToggleIconDelegate;
import fontdata.MetadataReader;
import fonts.FontResult;
import futures.CancelledValue;
import guard.LockGuard;
import app.loading.LoadingDialog;
import logging.LogUtil;
import metadata.KeyValueStore;
import metadata.KeysMap;
import metadata.MetadataWriter;
import recreate.ActivityRecreatorHelper;
import recreate.RecreateCallbacks;
import scheduler.TaskScheduler;
import settling.StateSettleTracker;
import tasks.PairedRunnable;
import typefaces.TypefaceFactory;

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
 * values above 28, goes to default and treats target as an AnimationTask.
 */
public final class ActionRunner implements Runnable {
    public final int kind;
    public final Object target;

    public ActionRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Only case 7 assigns this. It stays null there when nothing needs writing.
        Map map = null;
        switch (this.kind) {
            default: {
                AnimationTask task = (AnimationTask) this.target;
                AnimationResult result = task.result;
                // With no result yet, no listener is called.
                if (result == null) return;
                Object value = result.value;
                if (value != null) {
                    synchronized (task) {
                        // The list is copied so a listener that adds or removes listeners during
                        // onResult cannot break the iteration. Delivery still happens under the
                        // task's lock.
                        Iterator iterator = new ArrayList(task.successListeners).iterator();
                        while (iterator.hasNext()) {
                            ((ResultListener) iterator.next()).onResult(value);
                        }
                    }
                } else {
                    Throwable error = result.error;
                    synchronized (task) {
                        ArrayList list = new ArrayList(task.failureListeners);
                        // With no failure listener the error is only logged and never thrown.
                        if (list.isEmpty()) {
                            LogUtil.warn("Lottie encountered an error but no failure listener was added:", error);
                        } else {
                            for (Object listener : list) {
                                ((ResultListener) listener).onResult(error);
                            }
                        }
                    }
                }
                return;
            }
            case 28: {
                View view = (View) this.target;
                view.setClickable(true);
                return;
            }
            case 27: {
                return;
            }
            case 26: {
                LoadingDialog loadingDialog = (LoadingDialog) this.target;
                loadingDialog.dismissLoading();
                return;
            }
            case 25: {
                SearchActivity searchActivity = (SearchActivity) this.target;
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
                DropdownIconDelegate delegate = (DropdownIconDelegate) this.target;
                // The icon follows the popup's current state, which is then stored for later
                // comparisons.
                boolean popupShowing = delegate.dropdownView.isPopupShowing();
                delegate.updateIcon(popupShowing);
                delegate.popupShowing = popupShowing;
                return;
            }
            case 22: {
                ((ToggleIconDelegate) this.target).updateIcon(true);
                return;
            }
            case 21: {
                DocFragment docFragment = (DocFragment) this.target;
                docFragment.refresh();
                return;
            }
            case 20: {
                StateSettleTracker tracker = (StateSettleTracker) this.target;
                // Cleared before the checks, so pending is already false when settleTo is called
                // again.
                tracker.pending = false;
                SideSheetBehavior behavior = (SideSheetBehavior) tracker.behavior;
                DragHelper dragHelper = behavior.i;
                // While the drag helper reports it should continue, the settle is requested again
                // with the same target state. Only otherwise is h compared with 2.
                if (dragHelper != null && dragHelper.shouldContinue()) {
                    tracker.settleTo(tracker.targetState);
                } else if (behavior.h == 2) {
                    behavior.s(tracker.targetState);
                }
                return;
            }
            case 19: {
                FileNameFragment fileNameFragment = (FileNameFragment) this.target;
                try {
                    // This is best effort. requireContext throws when the fragment is detached,
                    // and any failure skips the focus steps silently.
                    Utilities.showKeyboard(fileNameFragment.requireContext());
                    ((EditTextBinding) fileNameFragment.getBinding()).input.requestFocus();
                    ((EditTextBinding) fileNameFragment.getBinding()).input.selectAll();
                }
                catch (Exception exception) {}
                return;
            }
            case 18: {
                ((com.google.android.material.timepicker.e_2) this.target).m();
                return;
            }
            case 17: {
                CoroutineWorker worker = (CoroutineWorker) this.target;
                // Acts only when b.a holds a CancelledValue. Any other value leaves a untouched.
                if (worker.b.a instanceof CancelledValue) {
                    worker.a.a(null);
                }
                return;
            }
            case 16: {
                androidx.lifecycle.S_2 owner = (androidx.lifecycle.S_2) this.target;
                int counter = owner.b;
                androidx.lifecycle.E_2 registry = owner.f;
                // ON_PAUSE is dispatched only when b is 0. c is set first, so the ON_STOP check
                // below can also fire in the same run.
                if (counter == 0) {
                    owner.c = true;
                    registry.e(androidx.lifecycle.p_2.ON_PAUSE);
                }
                // ON_STOP needs a to be 0 and c to be set, either now or earlier. d is set only
                // after the dispatch.
                if (owner.a == 0 && owner.c) {
                    registry.e(androidx.lifecycle.p_2.ON_STOP);
                    owner.d = true;
                }
                return;
            }
            case 15: {
                this.loadEmojiMetadata();
                return;
            }
            case 14: {
                ((androidx.activity.m_2) this.target).b();
                return;
            }
            case 13: {
                androidx.activity.h_2.a((androidx.activity.h_2) this.target);
                return;
            }
            case 12: {
                ((androidx.activity.g_2) this.target).invalidateMenu();
                return;
            }
            case 11: {
                Activity activity = (Activity) this.target;
                // A finishing activity is left alone and not recreated.
                if (activity.isFinishing()) {
                    return;
                }
                int sdk = Build.VERSION.SDK_INT;
                // From API 28 the platform recreate is used directly.
                if (sdk >= 28) {
                    activity.recreate();
                    return;
                }
                // Below API 28 the activity is relaunched through reflection when the needed members exist
                boolean relaunchApi = sdk == 26 || sdk == 27;
                Method relaunchMethod = ActivityRecreatorHelper.relaunchMethod;
                // API 26 and 27 need relaunchMethod. Every level needs at least one of the stop
                // methods. If these are missing, or token or thread is null, the code falls
                // through to a plain recreate.
                if ((!relaunchApi || relaunchMethod != null)
                        && (ActivityRecreatorHelper.firstStopMethod != null || ActivityRecreatorHelper.secondStopMethod != null)) {
                    try {
                        Object token = ActivityRecreatorHelper.tokenField.get(activity);
                        if (token != null) {
                            Object thread = ActivityRecreatorHelper.mainThreadField.get(activity);
                            if (thread != null) {
                                Application application = activity.getApplication();
                                // Registered before the relaunch, so the activity's callbacks
                                // during the relaunch reach it.
                                RecreateCallbacks callbacks = new RecreateCallbacks(activity);
                                application.registerActivityLifecycleCallbacks(callbacks);
                                Handler handler = ActivityRecreatorHelper.mainHandler;
                                handler.post(new PairedRunnable(9, callbacks, token));
                                try {
                                    if (relaunchApi) {
                                        // Used only on API 26 and 27. The reflective call runs
                                        // between the two posts.
                                        relaunchMethod.invoke(thread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                    } else {
                                        activity.recreate();
                                    }
                                } finally {
                                    // Posted in finally, so it runs even when the invoke throws. A
                                    // throw still ends in the plain recreate below, because the
                                    // catch swallows it.
                                    handler.post(new PairedRunnable(10, application, callbacks));
                                }
                                return;
                            }
                        }
                    }
                    catch (Throwable throwable) {}
                }
                activity.recreate();
                return;
            }
            case 10: {
                HWPDocumentViewerActivity hwpActivity = (HWPDocumentViewerActivity) this.target;
                try {
                    // This is best effort. A failure in the keyboard or binding calls is ignored.
                    AppUtils.toggleSoftKeyboard(hwpActivity);
                    ((BriteRaBinding) hwpActivity.getViewBinding()).searchBar.searchInput.requestFocus();
                }
                catch (Exception exception) {}
                return;
            }
            case 9: {
                ViewPdfActivity pdfActivity = (ViewPdfActivity) this.target;
                // The viewer finishes itself, then reopens the same fileUri through openDocument.
                pdfActivity.finish();
                Uri fileUri = pdfActivity.fileUri;
                AppUtils.openDocument(pdfActivity, fileUri, false, false, false, null, false, 110);
                return;
            }
            case 8: {
                SearchScannedImageActivity searchImageActivity = (SearchScannedImageActivity) this.target;
                try {
                    // This is best effort, like the other keyboard-and-focus cases.
                    AppUtils.toggleSoftKeyboard(searchImageActivity);
                    ((SearchScannedImageBinding) searchImageActivity.getViewBinding()).searchInput.requestFocus();
                    ((SearchScannedImageBinding) searchImageActivity.getViewBinding()).searchInput.selectAll();
                }
                catch (Exception exception) {}
                return;
            }
            case 7: {
                KeysMap keysMap = (KeysMap) this.target;
                ((AtomicReference) keysMap.pendingTask).set(null);
                synchronized (keysMap) {
                    // A write happens only when storeRef is marked. Copying the values and
                    // clearing the mark share the keysMap lock. set keeps the same store and
                    // clears only the mark.
                    if (((AtomicMarkableReference) keysMap.storeRef).isMarked()) {
                        KeyValueStore store = (KeyValueStore) ((AtomicMarkableReference) keysMap.storeRef).getReference();
                        synchronized (store) {
                            // The copy is taken under the store's lock and wrapped unmodifiable.
                            // The write outside both locks therefore sees a fixed set of values.
                            map = Collections.unmodifiableMap(new HashMap<>(store.values));
                        }
                        AtomicMarkableReference storeRef = (AtomicMarkableReference) keysMap.storeRef;
                        storeRef.set((KeyValueStore) storeRef.getReference(), false);
                    }
                }
                // Unmarked means there is nothing to write.
                if (map == null) return;
                ObjectPair writerPair = (ObjectPair) keysMap.writerPair;
                ((MetadataWriter) writerPair.second).writeValues((String) writerPair.first, map, keysMap.flag);
                return;
            }
            case 6: {
                ViewFileScanActivity scanActivity = (ViewFileScanActivity) this.target;
                AppUtils.showToast(scanActivity, 2131886284);
                return;
            }
            case 5: {
                EditDocumentActivity editActivity = (EditDocumentActivity) this.target;
                // 0 is ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE.
                editActivity.setRequestedOrientation(0);
                return;
            }
            case 4: {
                TaskScheduler scheduler = (TaskScheduler) this.target;
                SuccessCallbackAdapter callback = new SuccessCallbackAdapter(scheduler, 8);
                ((LockGuard) scheduler.guard).runLocked(callback);
                return;
            }
            case 3: {
                CreateFileActivity createActivity = (CreateFileActivity) this.target;
                ((CreateFileBinding) createActivity.getViewBinding()).viewPager.setCurrentItem(1, false);
                return;
            }
            case 2: {
                FileNameDialogFragment fileNameDialog = (FileNameDialogFragment) this.target;
                try {
                    // Throws when detached, and the catch then skips the focus steps.
                    Context context = fileNameDialog.requireContext();
                    AppUtils.toggleSoftKeyboard(context);
                    ((FileNameDialogBinding) fileNameDialog.getBinding()).nameInput.requestFocus();
                    ((FileNameDialogBinding) fileNameDialog.getBinding()).nameInput.selectAll();
                }
                catch (Exception exception) {}
                return;
            }
            case 1: {
                RenameFileDialog renameDialog = (RenameFileDialog) this.target;
                try {
                    // Throws when detached, and the catch then skips the focus steps.
                    Context context = renameDialog.requireContext();
                    AppUtils.toggleSoftKeyboard(context);
                    ((EditTextBinding) renameDialog.getBinding()).input.requestFocus();
                    ((EditTextBinding) renameDialog.getBinding()).input.selectAll();
                }
                catch (Exception exception) {}
                return;
            }
            case 0: {
                PageJumpDialog pageJumpDialog = (PageJumpDialog) this.target;
                try {
                    // Throws when detached, and the catch then skips the focus steps.
                    Context context = pageJumpDialog.requireContext();
                    AppUtils.toggleSoftKeyboard(context);
                    ((PageJumpDialogBinding) pageJumpDialog.getBinding()).pageInput.requestFocus();
                    ((PageJumpDialogBinding) pageJumpDialog.getBinding()).pageInput.selectAll();
                }
                catch (Exception exception) {}
                return;
            }
        }
    }

    /**
     * Loads the emoji font and reports to h under the lock d, either k with the metadata or j with
     * the error. It returns at once if h is already null. b runs after either report.
     */
    private final void loadEmojiMetadata() {
        androidx.emoji2.text.o_2 loader = (androidx.emoji2.text.o_2) this.target;
        Object lock = loader.d;
        synchronized (lock) {
            if (loader.h == null) {
                return;
            }
        }
        try {
            FontResult font = loader.c();
            int resultCode = font.resultCode;
            if (resultCode == 2) {
                Object retryLock = loader.d;
                synchronized (retryLock) {
                }
            }
            // Any code other than 0 becomes an exception. The catch below passes it to j.
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            EmojiMetadata metadata;
            try {
                // Each beginSection has a matching endSection in finally, so the trace sections
                // stay balanced on this thread even when a step throws.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                Context context = loader.a;
                Typeface typeface = TypefaceFactory.impl.createFromFonts(context, new FontResult[]{font}, 0);
                MappedByteBuffer buffer = android.support.v4.media.session.a_2.A(loader.a, font.uri);
                // A null buffer or typeface is also reported through the failure path.
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    metadata = new EmojiMetadata(typeface, MetadataReader.read(buffer));
                } finally {
                    Trace.endSection();
                }
            } finally {
                Trace.endSection();
            }
            synchronized (loader.d) {
                // h is read again under the lock rather than taken from the first check. If it is
                // null by now, the result is dropped.
                com.bumptech.glide.f_2 callback = loader.h;
                if (callback != null) {
                    callback.k(metadata);
                }
            }
            loader.b();
        } catch (Throwable throwable) {
            synchronized (loader.d) {
                com.bumptech.glide.f_2 callback = loader.h;
                if (callback != null) {
                    callback.j(throwable);
                }
            }
            loader.b();
        }
    }
}
