/*
 * Consumes a purchase through the billing client, first writing a debug log line that names the
 * calling method.
 */
package app.billing2

import android.util.Log
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.consumePurchase

/**
 * Consumes [purchase] on the billing client, logging [methodName] first.
 */
suspend fun BillingManager.loggedConsumePurchaseCoroutine(purchase: Purchase, methodName: String) {
    val params = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
    // The log line comes before the consume call, so it is written even if consuming throws.
    Log.d("log_ConsumeParams", "consumePurchase: $methodName")
    this.billingClient.consumePurchase(params)
}
