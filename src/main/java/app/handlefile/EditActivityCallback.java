package app.handlefile;

import app.torvozo.holder.TaggedHolder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.torvozo.common.ads.interstitial.InterstitialManager;
import com.torvozo.ui.handlefile.edit.EditDocumentActivity;

import android.view.View;

/**
 * Mode 0 marks the document as created from a template and hands the shimmer layout to c_2.m. Mode
 * 1 shows an interstitial ad. Any other mode saves the document. Every mode returns the unit
 * value.
 */
public final class EditActivityCallback implements ea.l_2 {
    public final com.torvozo.ui.handlefile.edit.EditDocumentActivity activity;
    public final int mode;



    public EditActivityCallback(com.torvozo.ui.handlefile.edit.EditDocumentActivity ctx, int mode) {
        this.mode = mode;
        this.activity = ctx;

    }

    @Override
    public final Object f(Object obj) {
        S9.m_2 unit = S9.m_2.a;
        com.torvozo.ui.handlefile.edit.EditDocumentActivity e = this.activity;
        switch (this.mode){
            case 0:
                ((Boolean) obj).booleanValue();
                int i = EditDocumentActivity.MODE_NONE;
                fa.i.f(e, "this$0");
                e.isCreatedFromTemplate = true;
                ShimmerFrameLayout shimmerFrameLayout = e.shimmerLoadAd;
                // shimmerLoadAd must be set before mode 0 runs. Otherwise the branch ends in an
                // exception, because throw null raises NullPointerException.
                if (shimmerFrameLayout != null) {
                    com.bumptech.glide.c_2.m(shimmerFrameLayout);
                } else {
                    fa.i.l("layoutShimmer");
                    throw null;
                }
                break;
            case 1:
                View it = (View) obj;
                int i2 = EditDocumentActivity.MODE_NONE;
                fa.i.f(it, "it");
                InterstitialManager.INSTANCE.showAd(e, new TaggedHolder(e, 5), false);
                break;
            default:
                View view = (View) obj;
                int i3 = EditDocumentActivity.MODE_NONE;
                fa.i.f(e, "this$0");
                fa.i.f(view, "it");
                e.saveDocument();
        }
        return unit;
    }
}
