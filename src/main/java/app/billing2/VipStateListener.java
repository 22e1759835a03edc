package app.billing2;

import android.content.SharedPreferences;

import app.storage.AppPreferences;

import java.util.ArrayList;

/**
 * The app's own store listener (added at start): the user is VIP exactly while the store reports
 * a purchase, so a lapsed subscription ends VIP. It shows nothing.
 */
public final class VipStateListener implements PurchaseListener {
    public final AppPreferences sharedPref;

    public VipStateListener(AppPreferences sharedPref) {
        this.sharedPref = sharedPref;
    }

    @Override
    public final void onPurchases(ArrayList purchases) {
        SharedPreferences.Editor editor = this.sharedPref.preferences.edit();
        editor.putBoolean("vip", !purchases.isEmpty());
        editor.apply();
    }

    @Override
    public final void onProductDetails(ArrayList details) {
    }

    @Override
    public final void launchPurchaseScreen() {
    }

    @Override
    public final void onPurchaseCompleted() {
    }

    @Override
    public final void onAlreadyOwned() {
    }
}
