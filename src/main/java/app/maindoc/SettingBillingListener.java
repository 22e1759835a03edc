package app.maindoc;

import android.content.ContextWrapper;
import app.billing2.ProductInfo;
import app.billing2.PurchaseListener;
import app.binding2.ActivitySettingBinding;
import app.dialog.SimpleInfoDialog;
import app.dialog.TypeHolder;
import app.storage.AppPreferences;
import app.util.AppUtils;
import com.bumptech.glide.NotificationSettings;
import com.torvozo.ui.setting.SettingActivity;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

/**
 * The store listener of the settings screen (kind 2 of BillingResultHandler).
 */
public final class SettingBillingListener implements PurchaseListener {
    public final ContextWrapper context;

    public SettingBillingListener(ContextWrapper context) {
        this.context = context;
    }

    @Override
    public final void onPurchaseCompleted() {
        SettingActivity settingActivity = (SettingActivity) this.context;
        AppUtils.showDialogSafely(settingActivity, new SimpleInfoDialog());
        AppPreferences appPreferences = settingActivity.sharedPref;
        if (appPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
            throw null;
        }
        if (!appPreferences.isVip()) {
            NotificationSettings.uncheck(((ActivitySettingBinding) settingActivity.getViewBinding()).vipView);
            return;
        } else {
            NotificationSettings.check(((ActivitySettingBinding) settingActivity.getViewBinding()).vipView);
            return;
        }

    }

    @Override
    public final void onAlreadyOwned() {
        AppUtils.showDialogSafely((SettingActivity) this.context, new SimpleInfoDialog());
        return;

    }

    @Override
    public final void launchPurchaseScreen() {
        AppUtils.showDialogSafely((SettingActivity) this.context, new TypeHolder());
        return;
            // Kinds other than 0 to 2 do nothing.
    }

    @Override
    public final void onProductDetails(ArrayList arrayList) {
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
        // With no annual product the text is set to null.
        ProductInfo productInfo4 = (ProductInfo) next2;
        ((ActivitySettingBinding) ((SettingActivity) this.context).getViewBinding()).priceText.setText(productInfo4 != null ? productInfo4.getFormattedPrice() : null);
    }

    @Override
    public final void onPurchases(ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "listPurchases");
    }
}
