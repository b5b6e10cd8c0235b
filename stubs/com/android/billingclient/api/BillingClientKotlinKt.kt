// Stand-in for the billing-ktx extension functions (com.android.billingclient:billing-ktx), which
// are not served here. Only what the app calls: suspend wrappers over BillingClient 5.1.0's own
// async calls. Billing stays unavailable (unpaid) under Robolectric; the calls just return
// whatever BillingResult the real client reports.
package com.android.billingclient.api

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** Result of querySkuDetails: the client's BillingResult and the details it listed, if any. */
data class SkuDetailsResult(
    val billingResult: BillingResult,
    val skuDetailsList: List<SkuDetails>?,
)

/** Result of consumePurchase: the client's BillingResult and the consumed token, if any. */
data class ConsumeResult(
    val billingResult: BillingResult,
    val purchaseToken: String?,
)

suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult =
    suspendCancellableCoroutine { continuation ->
        querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
            if (continuation.isActive) continuation.resume(SkuDetailsResult(billingResult, skuDetailsList))
        }
    }

suspend fun BillingClient.consumePurchase(params: ConsumeParams): ConsumeResult =
    suspendCancellableCoroutine { continuation ->
        consumeAsync(params) { billingResult, purchaseToken ->
            if (continuation.isActive) continuation.resume(ConsumeResult(billingResult, purchaseToken))
        }
    }
