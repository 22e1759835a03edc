/*
 * Consumes a purchase by building consume parameters from its purchase token and suspending on the
 * billing client's consume call.
 */
package app.billing2

import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.consumePurchase

/**
 * Consumes [purchase] on the billing client.
 */
suspend fun BillingManager.consumePurchaseCoroutine(purchase: Purchase) {
    val params = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
    this.billingClient.consumePurchase(params)
}
