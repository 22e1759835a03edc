package app.maindoc;

import android.content.ContextWrapper;
import android.content.SharedPreferences;
import app.billing2.PurchaseListener;
import app.intent.IntentFactory;
import app.util.AppUtils;
import com.torvozo.ui.home.MainDocActivity;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

/**
 * The store listener of the main screen (kind 0 of BillingResultHandler).
 */
public final class MainDocBillingListener implements PurchaseListener {
    public final ContextWrapper context;

    public MainDocBillingListener(ContextWrapper context) {
        this.context = context;
    }

    @Override
    public final void onPurchaseCompleted() {
        MainDocActivity mainDocActivity = (MainDocActivity) this.context;
        SharedPreferences.Editor editor = mainDocActivity.getSharedPref().preferences.edit();
        editor.putBoolean("vip", true);
        editor.apply();
        AppUtils.showDialogSafely(mainDocActivity, IntentFactory.dialog("app.dialog.SimpleInfoDialog"));
    }

    @Override
    public final void onAlreadyOwned() {
        AppUtils.showDialogSafely((MainDocActivity) this.context, IntentFactory.dialog("app.dialog.SimpleInfoDialog"));
    }

    @Override
    public final void launchPurchaseScreen() {
        AppUtils.showDialogSafely((MainDocActivity) this.context, IntentFactory.dialog("app.dialog.TypeHolder"));
    }

    @Override
    public final void onProductDetails(ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "listProductDetails");
    }

    @Override
    public final void onPurchases(ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "listPurchases");
    }
}
