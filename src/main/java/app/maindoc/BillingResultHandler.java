/*
 * Reacts to billing events for three screens and the application object, with the integer kind
 * choosing which type the held context is cast to: 0 is the main document screen, 1 the premium
 * screen, 2 settings, and in onPurchases any other value means the App object. Each callback
 * switches on kind and then shows a dialog, updates a view through that screen's view binding, or
 * writes the "vip" flag to shared preferences. The context must be of the type its kind expects,
 * or the cast in the first callback throws ClassCastException.
 */
package app.maindoc;

import app.dialog.TypeHolder;

import app.util.AppUtils;

import android.content.ContextWrapper;
import android.content.SharedPreferences;

import app.billing2.ProductInfo;
import app.billing2.PurchaseListener;
import app.binding2.ActivitySettingBinding;
import app.binding2.PremiumBinding;
import app.storage.AppPreferences;
import com.bumptech.glide.NotificationSettings;
import app.dialog.SimpleInfoDialog;

import com.App;
import com.torvozo.ui.home.MainDocActivity;
import com.torvozo.ui.purchase.lifetimesubcription.PremiumActivity;
import com.torvozo.ui.setting.SettingActivity;

import com.bumptech.glide.AppHelpers;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class BillingResultHandler implements PurchaseListener {

    /**
     * Fixed at construction and read by every callback, so one instance serves exactly one screen.
     */
    public final int kind;
    /**
     * Stored without a type check; each callback casts it to the screen type that kind names.
     */
    public final ContextWrapper context;

    public BillingResultHandler(ContextWrapper contextWrapper, int kind) {
        this.kind = kind;
        this.context = contextWrapper;
    }

    /**
     * Kind 0 also makes the user VIP (the main screen's listener is always there when a purchase
     * is made); every screen shows the thank-you dialog, and settings updates its VIP switch.
     */
    @Override
    public final void onPurchaseCompleted() {
        switch (this.kind) {
            case 0:
                MainDocActivity mainDocActivity = (MainDocActivity) this.context;
                // The flag is written with apply, so it changes in memory at once and is saved to
                // disk in the background.
                SharedPreferences.Editor editor = mainDocActivity.getSharedPref().preferences.edit();
                editor.putBoolean("vip", true);
                editor.apply();
                AppUtils.showDialogSafely(mainDocActivity, new SimpleInfoDialog());
                break;
            case 1:
                AppUtils.showDialogSafely((PremiumActivity) this.context, new SimpleInfoDialog());
                break;
            case 2:
                SettingActivity settingActivity = (SettingActivity) this.context;
                AppUtils.showDialogSafely(settingActivity, new SimpleInfoDialog());
                AppPreferences appPreferences = settingActivity.sharedPref;
                // A null sharedPref means settings has not set it yet, so Kotlin's
                // uninitialised-property exception is thrown; the throw null after it is never
                // reached.
                if (appPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                    throw null;
                }
                // The switch is set from the stored flag rather than forced on, so it shows
                // whatever isVip returns at this moment.
                if (!appPreferences.isVip()) {
                    NotificationSettings.uncheck(((ActivitySettingBinding) settingActivity.getViewBinding()).vipView);
                    break;
                } else {
                    NotificationSettings.check(((ActivitySettingBinding) settingActivity.getViewBinding()).vipView);
                    break;
                }
        }
    }

    /** Each screen tells the user that the product is owned already. */
    @Override
    public final void onAlreadyOwned() {
        switch (this.kind) {
            case 0:
                AppUtils.showDialogSafely((MainDocActivity) this.context, new SimpleInfoDialog());
                break;
            case 1:
                AppUtils.showDialogSafely((PremiumActivity) this.context, new SimpleInfoDialog());
                break;
            case 2:
                AppUtils.showDialogSafely((SettingActivity) this.context, new SimpleInfoDialog());
                break;
        }
    }

    private final void onSubscriptionStart() {
    }

    private final void onSubscriptionEnd() {
    }

    private final void onSubscriptionError() {
    }

    @Override
    public final void launchPurchaseScreen() {
        // Shows a TypeHolder dialog on the screen that kind names; any other kind returns without
        // showing anything.
        switch (this.kind) {
            case 0:
                AppUtils.showDialogSafely((MainDocActivity) this.context, new TypeHolder());
                return;
            case 1:
                AppUtils.showDialogSafely((PremiumActivity) this.context, new TypeHolder());
                return;
            case 2:
                AppUtils.showDialogSafely((SettingActivity) this.context, new TypeHolder());
                return;
            default:
                return;
        }
    }

    @Override
    public final void onProductDetails(ArrayList arrayList) {
        // Every branch first checks that the list is not null and throws if it is; kind 0 and
        // unknown kinds do nothing more.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(arrayList, "listProductDetails");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(arrayList, "listProductDetails");
                // Linear search for the first entry whose product id equals "premium_user_annual",
                // leaving next null when none matches; for a list holding some other id and then
                // the annual one, it stops at the second entry, and an empty list gives null.
                Iterator it = arrayList.iterator();
                Object next;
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
                // A missing or empty price calls AppHelpers.gone on the price view, but the text is still
                // set afterwards with the same value.
                if (formattedPrice == null || formattedPrice.length() == 0) {
                    AppHelpers.gone(((PremiumBinding) premiumActivity.getViewBinding()).priceText);
                }
                ((PremiumBinding) premiumActivity.getViewBinding()).priceText.setText(premiumActivity.getString(2131887148, productInfo2 != null ? productInfo2.getFormattedPrice() : null));
                // The badge depends on whether any product details arrived at all, not on whether
                // the annual product was found.
                if (arrayList.isEmpty()) {
                    AppHelpers.gone(((PremiumBinding) premiumActivity.getViewBinding()).discountBadge);
                    return;
                } else {
                    AppHelpers.visible(((PremiumBinding) premiumActivity.getViewBinding()).discountBadge);
                    return;
                }
            case 2:
                Intrinsics.checkNotNullParameter(arrayList, "listProductDetails");
                Iterator it2 = arrayList.iterator();
                Object next2;
                while (true) {
                    if (!it2.hasNext()) {
                        next2 = null;
                        break;
                    }
                    next2 = it2.next();
                    String productId2 = ((ProductInfo) next2).productDetails.getProductId();
                    Intrinsics.checkNotNullExpressionValue(productId2, "getProductId(...)");
                    if (productId2.equals("premium_user_annual")) {
                        break;
                    }
                }
                ProductInfo productInfo4 = (ProductInfo) next2;
                ((ActivitySettingBinding) ((SettingActivity) this.context).getViewBinding()).priceText.setText(productInfo4 != null ? productInfo4.getFormattedPrice() : null);
                return;
            default:
                Intrinsics.checkNotNullParameter(arrayList, "listProductDetails");
                return;
        }
    }

    @Override
    public final void onPurchases(ArrayList arrayList) {
        // Kinds 0 and 2 only check that the list is not null.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(arrayList, "listPurchases");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(arrayList, "listPurchases");
                // An empty purchase list shows the discount badge; a non-empty one leaves it as it
                // is, so this branch never hides it.
                if (arrayList.isEmpty()) {
                    AppHelpers.visible(((PremiumBinding) ((PremiumActivity) this.context).getViewBinding()).discountBadge);
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(arrayList, "listPurchases");
                return;
            default:
                Intrinsics.checkNotNullParameter(arrayList, "listPurchases");
                // For any kind other than 0 to 2, the context must be the App object.
                AppPreferences sharedPref = ((App) this.context).getSharedPref();
                // The value is the negation of isEmpty: one purchase stores vip true and an empty
                // list stores false, so the flag follows the current purchase list both ways.
                boolean isEmpty = arrayList.isEmpty() ^ true;
                SharedPreferences.Editor editor = sharedPref.preferences.edit();
                editor.putBoolean("vip", isEmpty);
                editor.apply();
                return;
        }
    }
}
