/*
 * One-argument callbacks for ViewFileScanActivity, with actionId picking the behavior and the
 * argument type varying by case. View clicks cover add-more, back, PDF quality, delete-selected
 * and leaving selection mode. A Boolean either restores the saved page order or hides the shimmer,
 * and a File result opens ResultScanActivity. Branches that change the adapter's items or
 * selection end with updateUi. Case 1 reads back orderedPaths, which ScanMenuListener action 0
 * fills in adapter order.
 */
package app.scan.ui;

import android.content.Intent;
import android.view.View;

import app.common.ActivityTask;
import app.scan.dialog.DeleteImageScanDialog;
import app.scan.dialog.QualityBottomPdfDialog;
import app.gallery.adapter.ImageAdapter;
import app.ui2.BaseActivity2;
import app.util.AppUtils;

import kotlin.collections.IndexedValue;
import kotlin.collections.MapsKt;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.torvozo.data.model.Image;
import com.torvozo.ui.handlefile.scan.ViewFileScanActivity;
import com.torvozo.ui.handlefile.scan.result.ResultScanActivity;

import databinding.ActivityViewFileScanBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;
import kotlin.Unit;


import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import androidx.core.os.BundleKt;
import kotlin.collections.CollectionsKt;

public final class ScanActivityListener implements Function1 {
    public final int actionId;
    public final ViewFileScanActivity activity;

    public ScanActivityListener(ViewFileScanActivity viewFileScanActivity, int actionId) {
        this.actionId = actionId;
        this.activity = viewFileScanActivity;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        int i = 0;
        Unit unit = Unit.INSTANCE;
        ViewFileScanActivity viewFileScanActivity = this.activity;
        switch (this.actionId) {
            case 0: {
                View view = (View) obj;
                int defaultValue = ViewFileScanActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(viewFileScanActivity, "this$0");
                Intrinsics.checkNotNullParameter(view, "it");
                // View-model type 0 starts a new document scan (ScanMenuListener 1). Any other
                // type opens the capture screen in add-more mode (ScanMenuListener 2). Both run
                // through showInterstitial.
                if (viewFileScanActivity.getViewModel().type == 0) {
                    BaseActivity2.showInterstitial(viewFileScanActivity, new ScanMenuListener(viewFileScanActivity, 1));
                } else {
                    BaseActivity2.showInterstitial(viewFileScanActivity, new ScanMenuListener(viewFileScanActivity, 2));
                }
                return unit;
            }
            case 1: {
                Boolean value = (Boolean) obj;
                int defaultValue = ViewFileScanActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(viewFileScanActivity, "this$0");
                // Only false restores the saved order; true returns without touching the list.
                if (!value) {
                    ArrayList orderedPaths = viewFileScanActivity.getViewModel().orderedPaths;
                    Intrinsics.checkNotNullParameter(orderedPaths, "<this>");
                    Iterable indexed = CollectionsKt.withIndex(orderedPaths);
                    // Sizes the map from the number of saved paths. Any capacity below 16 is
                    // raised to 16.
                    int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(indexed, 10));
                    int initialCapacity = capacity < 16 ? 16 : capacity;
                    // path -> position in the saved order
                    Map positions = new LinkedHashMap<>(initialCapacity);
                    Iterator iterator = indexed.iterator();
                    while (true) {
                        Iterator indexingIterator = iterator;
                        if (!indexingIterator.hasNext()) {
                            break;
                        }
                        IndexedValue indexedValue = (IndexedValue) indexingIterator.next();
                        Integer index = indexedValue.getIndex();
                        // A path that appears twice keeps the index of its last occurrence,
                        // because a later put overwrites the earlier one.
                        positions.put(indexedValue.getValue(), index);
                    }
                    // sortedWith returns a new list and leaves the view model's images untouched.
                    // ImageOrderComparator receives the path-to-position map built above.
                    List sorted = CollectionsKt.sortedWith(viewFileScanActivity.getViewModel().images, new ImageOrderComparator(positions, 0));
                    ImageAdapter imageAdapter = viewFileScanActivity.adapter;
                    if (imageAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // The index loop only copies the sorted items into images. The negative-index
                    // check throws if the counter overflows.
                    ArrayList copy = new ArrayList<>((Collection) sorted);
                    ArrayList images = new ArrayList<>();
                    for (Object item : copy) {
                        int next = i + 1;
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        images.add((Image) item);
                        i = next;
                    }
                    ArrayList items = imageAdapter.items;
                    // Replaces the adapter's items in place, so it keeps the same list instance.
                    // notifyDataSetChanged then rebinds every row.
                    items.clear();
                    items.addAll(images);
                    imageAdapter.notifyDataSetChanged();
                    viewFileScanActivity.updateUi();
                    return unit;
                }
                return unit;
            }
            case 2: {
                File file = (File) obj;
                int defaultValue = ViewFileScanActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(viewFileScanActivity, "this$0");
                // Dismissed first, on both the success and the failure path.
                viewFileScanActivity.getDialogLoading().dismiss();
                // A null file takes the failure branch, which posts ActivityTask action 6 to the
                // UI thread.
                if (file != null) {
                    String path = file.getPath();
                    Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
                    ImageAdapter imageAdapter = viewFileScanActivity.adapter;
                    if (imageAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    ArrayList items = imageAdapter.items;
                    int type = viewFileScanActivity.getViewModel().type;
                    Intrinsics.checkNotNullParameter(items, "listImage");
                    Intent intent = new Intent(viewFileScanActivity, ResultScanActivity.class);
                    // The current adapter items, the PDF path and the view-model type go to
                    // ResultScanActivity under the bundle_* keys.
                    intent.putParcelableArrayListExtra("bundle_image_scan", items);
                    intent.putExtra("bundle_pdf_scan", path);
                    intent.putExtra("bundle_type", type);
                    viewFileScanActivity.startActivity(intent);
                } else {
                    viewFileScanActivity.runOnUiThread(new ActivityTask(viewFileScanActivity, 6));
                }
                return unit;
            }
            case 3: {
                ((Boolean) obj).booleanValue();
                int defaultValue = ViewFileScanActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(viewFileScanActivity, "this$0");
                ShimmerFrameLayout layoutShimmer = ((ActivityViewFileScanBinding) viewFileScanActivity.getBinding()).layoutShimmer;
                Intrinsics.checkNotNullExpressionValue(layoutShimmer, "layoutShimmer");
                com.bumptech.glide.AppHelpers.gone(layoutShimmer);
                return unit;
            }
            case 4: {
                View view = (View) obj;
                int defaultValue = ViewFileScanActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(viewFileScanActivity, "this$0");
                Intrinsics.checkNotNullParameter(view, "it");
                viewFileScanActivity.onBackPressed();
                return unit;
            }
            case 5: {
                View view = (View) obj;
                int defaultValue = ViewFileScanActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(viewFileScanActivity, "this$0");
                Intrinsics.checkNotNullParameter(view, "it");
                AppUtils.showDialogSafely(viewFileScanActivity, new QualityBottomPdfDialog());
                return unit;
            }
            case 6: {
                View view = (View) obj;
                int defaultValue = ViewFileScanActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(viewFileScanActivity, "this$0");
                Intrinsics.checkNotNullParameter(view, "it");
                ImageAdapter imageAdapter = viewFileScanActivity.adapter;
                if (imageAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                Pair[] pairs = new Pair[1];
                // The selected images go to DeleteImageScanDialog under bundle_data.
                // ScanItemListener's single-image delete uses the same key with a one-item list.
                ArrayList selected = imageAdapter.getSelectedImages();
                DeleteImageScanDialog deleteImageScanDialog = new DeleteImageScanDialog();
                pairs[0] = new Pair("bundle_data", selected);
                deleteImageScanDialog.setArguments(BundleKt.bundleOf(pairs));
                AppUtils.showDialogSafely(viewFileScanActivity, deleteImageScanDialog);
                return unit;
            }
            default: {
                View view = (View) obj;
                int defaultValue = ViewFileScanActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(viewFileScanActivity, "this$0");
                Intrinsics.checkNotNullParameter(view, "it");
                ImageAdapter imageAdapter = viewFileScanActivity.adapter;
                if (imageAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // Turns selection mode off, then updateUi refreshes the screen.
                imageAdapter.setSelectionMode(false);
                viewFileScanActivity.updateUi();
                return unit;
            }
        }
    }
}
