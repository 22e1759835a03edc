package app.maindoc;

import android.content.ContextWrapper;
import app.billing2.ProductInfo;
import app.billing2.PurchaseListener;
import app.binding2.PremiumBinding;
import app.dialog.SimpleInfoDialog;
import app.dialog.TypeHolder;
import app.util.AppUtils;
import com.bumptech.glide.c_2;
import com.torvozo.ui.purchase.lifetimesubcription.PremiumActivity;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

/**
 * The store listener of the premium screen (kind 1 of BillingResultHandler).
 */
public final class PremiumBillingListener implements PurchaseListener {
    public final ContextWrapper context;

    public PremiumBillingListener(ContextWrapper context) {
        this.context = context;
    }

    @Override
    public final void onPurchaseCompleted() {
        AppUtils.showDialogSafely((PremiumActivity) this.context, new SimpleInfoDialog());
    }

    @Override
    public final void onAlreadyOwned() {
        AppUtils.showDialogSafely((PremiumActivity) this.context, new SimpleInfoDialog());
    }

    @Override
    public final void launchPurchaseScreen() {
        AppUtils.showDialogSafely((PremiumActivity) this.context, new TypeHolder());
    }

    @Override
    public final void onProductDetails(ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "listProductDetails");
        Iterator it = arrayList.iterator();
        Object next;
        // Takes the first product whose id equals "premium_user_annual". If none matches,
        // next ends as null.
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            String productId = ((ProductInfo) next).productDetails.getProductId();
            Intrinsics.checkNotNullExpressionValue(productId, "getProductId(...)");
            if (productId.equals("premium_user_annual")) {
                break;
            }
        }
        ProductInfo productInfo2 = (ProductInfo) next;
        String formattedPrice = productInfo2 != null ? productInfo2.getFormattedPrice() : null;
        PremiumActivity premiumActivity = (PremiumActivity) this.context;
        // A missing or empty price calls c_2.m on the price view, but the text is still
        // set afterwards with the same value.
        if (formattedPrice == null || formattedPrice.length() == 0) {
            c_2.m(((PremiumBinding) premiumActivity.getViewBinding()).priceText);
        }
        ((PremiumBinding) premiumActivity.getViewBinding()).priceText.setText(premiumActivity.getString(2131887148, productInfo2 != null ? productInfo2.getFormattedPrice() : null));
        // The badge depends only on whether the whole list is empty, not on whether the
        // annual product was found.
        if (arrayList.isEmpty()) {
            c_2.m(((PremiumBinding) premiumActivity.getViewBinding()).discountBadge);
            return;
        } else {
            c_2.G(((PremiumBinding) premiumActivity.getViewBinding()).discountBadge);
            return;
        }
    }

    @Override
    public final void onPurchases(ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "listPurchases");
        // Only an empty list changes the badge. A non-empty list leaves it as is.
        if (arrayList.isEmpty()) {
            c_2.G(((PremiumBinding) ((PremiumActivity) this.context).getViewBinding()).discountBadge);
            return;
        }
    }
}
