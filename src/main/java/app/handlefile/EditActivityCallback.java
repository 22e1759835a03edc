/*
 * Single-argument callback that runs one of several editor actions on the activity it holds,
 * chosen by the mode fixed at construction.
 */
package app.handlefile;

import app.torvozo.holder.TaggedHolder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.torvozo.common.ads.interstitial.InterstitialManager;
import com.torvozo.ui.handlefile.edit.EditDocumentActivity;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 0 marks the document as created from a template and hands the shimmer layout to AppHelpers.gone. Mode
 * 1 shows an interstitial ad. Any other mode saves the document. Every mode returns the unit
 * value.
 */
public final class EditActivityCallback implements Function1 {
    public final com.torvozo.ui.handlefile.edit.EditDocumentActivity activity;
    public final int mode;



    public EditActivityCallback(com.torvozo.ui.handlefile.edit.EditDocumentActivity ctx, int mode) {
        this.mode = mode;
        this.activity = ctx;

    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        com.torvozo.ui.handlefile.edit.EditDocumentActivity e = this.activity;
        switch (this.mode){
            case 0:
                ((Boolean) obj).booleanValue();
                int i = EditDocumentActivity.MODE_NONE;
                Intrinsics.checkNotNullParameter(e, "this$0");
                e.isCreatedFromTemplate = true;
                ShimmerFrameLayout shimmerFrameLayout = e.shimmerLoadAd;
                if (shimmerFrameLayout != null) {
                    com.bumptech.glide.AppHelpers.gone(shimmerFrameLayout);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutShimmer");
                    throw null;
                }
                break;
            case 1:
                View it = (View) obj;
                int i2 = EditDocumentActivity.MODE_NONE;
                Intrinsics.checkNotNullParameter(it, "it");
                // Passes the activity and a TaggedHolder with tag 5 to the ad manager; the View
                // argument is only null-checked.
                InterstitialManager.INSTANCE.showAd(e, new TaggedHolder(e, 5), false);
                break;
            default:
                View view = (View) obj;
                int i3 = EditDocumentActivity.MODE_NONE;
                Intrinsics.checkNotNullParameter(e, "this$0");
                Intrinsics.checkNotNullParameter(view, "it");
                e.saveDocument();
        }
        // Every branch returns Unit because the Function1 contract needs a return value, as a
        // Kotlin lambda returning Unit would.
        return unit;
    }
}
