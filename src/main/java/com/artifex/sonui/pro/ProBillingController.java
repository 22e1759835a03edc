/*
 * Tracks whether a pro subscription is active and mirrors that state into preferences, the
 * explorer screen's views and the global ConfigOptions flags. Purchase updates for the monthly
 * product id reach checkProStatus, which takes a flag from the transaction. Only when that flag
 * differs from the last applied state does it store the flag as "PRO" in the "PRO_SETTINGS"
 * preferences and then apply it to the fields and views. The activity field must be set before
 * such an update arrives, because both saving and applying use it.
 */
package com.artifex.sonui.pro;

import com.anjlab.android.iab.v3.TransactionDetails;
import com.anjlab.android.iab.v3.BillingProcessor;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.artifex.solib.ConfigOptions;
import com.artifex.sonui.ExplorerActivity;

public class ProBillingController {

    private boolean proActive;
    private boolean proDisplayed;
    private ExplorerActivity activity;
    private BillingProcessor billingHelper;

    public void onBillingError(int errorCode, Throwable error) {
        Log.d("Billing", "Error");
    }

    // Helper functions
    private void checkProStatus(TransactionDetails purchase) {
        boolean hasPro = hasProPurchase(purchase, "test_pro_monthly") ||
                hasProPurchase(purchase, "test_pro_monthly");
        // Both fields start false, so a first update whose flag is false writes nothing.
        if (proActive != hasPro || proDisplayed != hasPro) {
            saveProState(hasPro);
        }
    }

    /**
     * It is static so it can be called with any explorer activity. The subtitle is hidden only
     * when the title view exists, and the buy-pro layout stays clickable only while proActive is
     * false.
     */
    public static void updateProViews(ExplorerActivity explorerActivity, boolean proActive) {
        // Hide pro title and subtitle
        int hideTitleBarResID = com.bumptech.glide.ResourceIds.id("buyProTitle");
        if (explorerActivity.findViewById(hideTitleBarResID) != null) {
            explorerActivity.findViewById(hideTitleBarResID).setVisibility(View.GONE);
            explorerActivity.findViewById(com.bumptech.glide.ResourceIds.id("buyProSubtitle")).setVisibility(View.GONE);
        }

        // Disable clickability of buy pro menu button
        int hideBuyProResID = com.bumptech.glide.ResourceIds.id("buyProLayout");
        if (explorerActivity.findViewById(hideBuyProResID) != null){
            explorerActivity.findViewById(hideBuyProResID).setClickable(!proActive);
        }

        // Unlock pro features by setting respective config options
        ConfigOptions.getInstance().setAdsEnabled(false);
        ConfigOptions.getInstance().setUpgradePromptEnabled(false);
        ConfigOptions.getInstance().setWatermarkEnabled(false);
        ConfigOptions.getInstance().setTrialLimitsEnabled(false);
        ConfigOptions.getInstance().setProFeaturesEnabled(true);
    }

    // Fire when purchase is updated
    public void onPurchaseUpdated(String productId, TransactionDetails purchase) {
        if (productId.equals("test_pro_monthly") ||
                productId.equals("test_pro_monthly")) {
            checkProStatus(purchase);
        }
    }

    private void saveProState(boolean hasPro) {
        SharedPreferences prefs = activity.getSharedPreferences("PRO_SETTINGS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("PRO", hasPro);
        // apply() makes the new value visible to readers at once and writes it to storage in the
        // background.
        editor.apply();

        applyProState(hasPro);
    }

    private boolean hasProPurchase(TransactionDetails result, String prodId) {
        // The result comes from the transaction's auto-renewing flag.
        return result.purchaseInfo.purchaseData.autoRenewing;
    }

    private void applyProState(boolean hasPro) {
        // Both fields are always set together, so checkProStatus compares against the last state
        // it applied.
        proActive = hasPro;
        proDisplayed = hasPro;
        updateProViews(activity, hasPro);
    }

    public void onClickSubscribeMonth(View view) {
        throw null;
    }

    public void onClickSubscribeYear(View view) {
        throw null;
    }

    public void onClickRestorePurchase(View view) {
        throw null;
    }
}
