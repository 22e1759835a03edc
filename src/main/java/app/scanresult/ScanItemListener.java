package app.scanresult;

import androidx.fragment.app.FragmentActivity;

import app.docaction.DocumentListFragment;
import app.docaction.PendingActionRunner;
import app.model2.SavedKey;
import app.ui2.BaseActivity2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Row taps of the scanned-images page (kind 2, DocumentListFragment): the tapped scan opens in
 * the image-group screen once the interstitial has had its turn (PendingActionRunner kind 0).
 */
public final class ScanItemListener implements Function3 {
    public final Object target;
    public final int kind;

    public ScanItemListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override // Function3
    public final Object invoke(Object item, Object binding, Object position) {
        DocumentListFragment fragment = (DocumentListFragment) this.target;
        SavedKey scannedImages = (SavedKey) item;
        Intrinsics.checkNotNullParameter(scannedImages, "scannedImages");
        FragmentActivity activity = fragment.requireActivity();
        if (activity instanceof BaseActivity2) {
            BaseActivity2.showInterstitial((BaseActivity2) activity, new PendingActionRunner(0, fragment, scannedImages));
        } else {
            new PendingActionRunner(0, fragment, scannedImages).invoke();
        }
        return Unit.INSTANCE;
    }
}
