/*
 * Two-argument callbacks for the image list in ViewFileScanActivity, called with the tapped Image
 * and its adapter position. actionId 0 toggles selection, but only while the adapter is in
 * selection mode. 1 forces the item selected, and any other value opens DeleteImageScanDialog for
 * that single image. Selection changes rebind only that row and then call updateUi.
 */
package app.scan.ui;

import app.scan.dialog.DeleteImageScanDialog;
import app.gallery.adapter.ImageAdapter;
import app.util.AppUtils;


import com.torvozo.data.model.Image;
import com.torvozo.ui.handlefile.scan.ViewFileScanActivity;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;
import kotlin.Unit;

import java.util.ArrayList;
import androidx.core.os.BundleKt;
import kotlin.collections.CollectionsKt;

public final class ScanItemListener implements Function2 {
    public final int actionId;
    public final ViewFileScanActivity activity;

    public ScanItemListener(ViewFileScanActivity viewFileScanActivity, int actionId) {
        this.actionId = actionId;
        this.activity = viewFileScanActivity;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.actionId;
        Unit unit = Unit.INSTANCE;
        ViewFileScanActivity viewFileScanActivity = this.activity;
        Image image = (Image) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                int i2 = ViewFileScanActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(viewFileScanActivity, "this$0");
                Intrinsics.checkNotNullParameter(image, "data");
                ImageAdapter imageAdapter = viewFileScanActivity.adapter;
                if (imageAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // Outside selection mode this branch changes nothing and returns Unit.
                if (imageAdapter.selectionMode) {
                    // The flag lives on the Image. notifyItemChanged then rebinds only the row at
                    // num, so num must be that image's current adapter position.
                    image.setSelect(!image.isSelect());
                    ImageAdapter imageAdapter2 = viewFileScanActivity.adapter;
                    if (imageAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // Unboxing throws NullPointerException if the position is null.
                    imageAdapter2.notifyItemChanged(num.intValue());
                    viewFileScanActivity.updateUi();
                }
                return unit;
            case 1:
                int i3 = ViewFileScanActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(viewFileScanActivity, "this$0");
                Intrinsics.checkNotNullParameter(image, "data");
                // Sets rather than toggles, and does not check selectionMode, so an image that is
                // already selected stays selected.
                image.setSelect(true);
                ImageAdapter imageAdapter3 = viewFileScanActivity.adapter;
                if (imageAdapter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                imageAdapter3.notifyItemChanged(num.intValue());
                viewFileScanActivity.updateUi();
                return unit;
            default:
                // This branch requires a non-null position even though it never uses it.
                num.getClass();
                int i4 = ViewFileScanActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(viewFileScanActivity, "this$0");
                Intrinsics.checkNotNullParameter(image, "data");
                Pair[] pairs = new Pair[1];
                // Wraps the single image in a list, so DeleteImageScanDialog gets the same
                // bundle_data shape as the multi-delete in ScanActivityListener.
                ArrayList list = CollectionsKt.arrayListOf(new Image[]{image});
                DeleteImageScanDialog deleteImageScanDialog = new DeleteImageScanDialog();
                pairs[0] = new Pair("bundle_data", list);
                deleteImageScanDialog.setArguments(BundleKt.bundleOf(pairs));
                AppUtils.showDialogSafely(viewFileScanActivity, deleteImageScanDialog);
                return unit;
        }
    }
}
