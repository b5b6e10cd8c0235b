package billing

/**
 * The purchase action behind a Play Store purchase on the Downpour plan: once PurchaseRedeemer has
 * added the bought title to the library, it finalizes the purchase.
 */
interface PurchaseProcessor {
    suspend fun finalizePurchase(request: BookPurchaseRequest)
}
