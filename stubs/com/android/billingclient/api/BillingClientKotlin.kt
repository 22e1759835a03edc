// Stand-in for Google Play Billing's Kotlin extensions (com.android.billingclient:billing-ktx, not served
// by the registry): plain code written from the project's callers, on top of the BillingClient stand-in.
@file:JvmName("BillingClientKotlinKt")

package com.android.billingclient.api

import kotlinx.coroutines.CompletableDeferred

/** The answer of a consume call. */
data class ConsumeResult(val billingResult: BillingResult, val purchaseToken: String?)

/** Consumes a purchase and suspends until the client answers. */
suspend fun BillingClient.consumePurchase(params: ConsumeParams): ConsumeResult {
    val answer = CompletableDeferred<ConsumeResult>()
    consumeAsync(params) { billingResult, purchaseToken -> answer.complete(ConsumeResult(billingResult, purchaseToken)) }
    return answer.await()
}
