package billing

import kotlinx.serialization.Serializable

/** A title to add to the user's library: ApiClient posts it to account/add-to-library/credits or /external. */
sealed interface ApiPurchaseRequest {
    val title: String
}

/** Borrowing [sku] with the account's credits (PurchaseWithCredits). */
@Serializable
data class SkuPurchaseRequest(override val title: String, val sku: String) : ApiPurchaseRequest

/** A title bought outside the app's credits, in the Play Store: the purchase record (PurchaseRedeemer posts it to add-to-library/external). */
typealias BookPurchaseRequest = PurchaseRecord
