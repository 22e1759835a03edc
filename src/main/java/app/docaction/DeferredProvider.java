package app.docaction;

import android.widget.PopupWindow;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.n0_2;

import com.skydoves.powerspinner.PowerSpinnerView;

import datastore.FileDataStore;
import app.coroutine.UpdateAction;
import app.doclist.ActivityStoreProvider;
import fileio.FileUtils2;
import app.util3.ParentFragmentProvider;
import app.scanlist.ScannedPdfFragment;
import spinner.SpinnerAnimation;
import spinner.SpinnerRunnable;
import update.UpdateRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Returns a value chosen by kind from source. The type of source depends on kind, and a mismatch
 * throws ClassCastException.
 */
public final class DeferredProvider extends Lambda implements Function0 {

    // Selects which value this provider returns.
    public final int kind;

    public final Object source;

    public DeferredProvider(Object obj, int i) {
        super(0);
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return (DocumentListFragment) this.source;
            case 1:
                // source must be another DeferredProvider. It is invoked on every call, and
                // nothing is cached.
                return (n0_2) ((DeferredProvider) this.source).invoke();
            case 2:
                return (ScannedPdfFragment) this.source;
            case 3:
                return (n0_2) ((DeferredProvider) this.source).invoke();
            case 4:
                // Each call returns a fresh iterator over the same list.
                return ((ArrayList) this.source).iterator();
            case 5:
                PowerSpinnerView this_apply = (PowerSpinnerView) this.source;
                // The j flag is set before the popup opens, so a call made while it is already
                // true does nothing.
                if (!this_apply.j) {
                    this_apply.j = true;
                    PowerSpinnerView.k(this_apply, true);
                    int animationStyle = this_apply.C;
                    PopupWindow popupWindow = this_apply.i_2;
                    // Integer.MIN_VALUE means no explicit style was given, so the spinner
                    // animation picks one. Animation values without a branch leave the popup's
                    // style unchanged.
                    if (animationStyle == Integer.MIN_VALUE) {
                        SpinnerAnimation spinnerAnimation = this_apply.K;
                        switch (spinnerAnimation) {
                            case DROPDOWN:
                                popupWindow.setAnimationStyle(2131951943);
                                break;
                            case FADE:
                                popupWindow.setAnimationStyle(2131951945);
                                break;
                            case BOUNCE:
                                popupWindow.setAnimationStyle(2131951944);
                                break;
                            default:
                                break;
                        }
                    } else {
                        popupWindow.setAnimationStyle(animationStyle);
                    }
                    popupWindow.setWidth(PowerSpinnerView.m(this_apply));
                    // A height of 0 leaves the popup's own height in place.
                    if (PowerSpinnerView.l(this_apply) != 0) {
                        popupWindow.setHeight(PowerSpinnerView.l(this_apply));
                    }
                    popupWindow.showAsDropDown(this_apply, 0, 0);
                    this_apply.post(new SpinnerRunnable(this_apply, 1));
                }
                return Unit.INSTANCE;
            case 6:
                return c0_2.f((n0_2) this.source);
            case 7:
                return (n0_2) ((ActivityStoreProvider) this.source).invoke();
            case 8:
                return new UpdateRunner((UpdateAction) this.source);
            case 9:
                File file2 = (File) ((FileDataStore) this.source).fileProducer.invoke();
                String absolutePath = file2.getAbsolutePath();
                synchronized (FileDataStore.activeFilesLock) {
                    Set set = FileDataStore.activeFiles;
                    // The check and the add are made under the same lock, so two callers cannot
                    // both register one path. A second registration of the same absolute path
                    // throws.
                    if (set.contains(absolutePath)) {
                        throw new IllegalStateException(("There are multiple DataStores active for the same file: " + file2 + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).").toString());
                    }
                    Intrinsics.checkNotNullExpressionValue(absolutePath, "it");
                    set.add(absolutePath);
                }
                return file2;
            case 10:
                return (n0_2) ((ParentFragmentProvider) this.source).invoke();
            default:
                File file = (File) ((ProviderLambda) this.source).invoke();
                // The extension must equal preferences_pb exactly, case included. Any other
                // extension throws IllegalStateException.
                if (FileUtils2.getExtension(file).equals("preferences_pb")) {
                    return file;
                }
                throw new IllegalStateException(("File extension for file: " + file + " does not match required extension for Preferences file: preferences_pb").toString());
        }
    }
}
