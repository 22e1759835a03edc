/*
 * Routes the premium screen's button clicks to that activity, chosen by the action number fixed at
 * construction. One listener is made per button, and each one reads and changes the activity's
 * fields directly when tapped.
 */
package app.clicks;

import android.view.View;

import com.torvozo.ui.purchase.lifetimesubcription.PremiumActivity;

import app.billing2.BillingManager;
import kotlin.jvm.internal.Intrinsics;

/**
 * Clicks of the premium screen: 0 closes it, 1 starts the purchase, 2 and 3 select the first or
 * the second plan.
 */
public final class ClickListener implements View.OnClickListener {
    public final int action;
    public final PremiumActivity activity;

    public ClickListener(PremiumActivity premiumActivity, int i) {
        this.action = i;
        this.activity = premiumActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PremiumActivity premiumActivity = this.activity;
        Intrinsics.checkNotNullParameter(premiumActivity, "this$0");
        // Any action other than 0, 1 or 2 falls to the default branch, so it selects the second
        // plan just as 3 does.
        switch (this.action) {
            case 0:
                premiumActivity.finish();
                return;
            case 1:
                BillingManager billingManager = premiumActivity.billingManager;
                // An unset billingManager throws the uninitialized-property exception naming it,
                // so the purchase button needs the activity to have assigned the manager first.
                if (billingManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("billingManager");
                    throw null;
                }
                billingManager.launchBillingFlow(premiumActivity);
                return;
            case 2:
                // Plan numbers count from 1: action 2 gives selectedPlan 1. updatePlanSelection is
                // called after the assignment, so it sees the new value.
                premiumActivity.selectedPlan = 1;
                premiumActivity.updatePlanSelection();
                return;
            default:
                premiumActivity.selectedPlan = 2;
                premiumActivity.updatePlanSelection();
                return;
        }
    }
}
