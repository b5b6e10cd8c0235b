package billing

import app.audiobook.BookInfo2
import app.state2.ErrorInfo
import app.state2.GeneralPurchaseSuccess
import app.state2.StateSource

/**
 * What a redeemed purchase (PurchaseRedeemer) ends with, once the reloaded library is in or the
 * wait has timed out: the "Title Added" message for [sku] (its [book], when known, is what "Play Now" opens),
 * shown through the store's message middleware.
 */
data class SelectSkuAction(
    val message: GeneralPurchaseSuccess,
    val sku: String,
    val book: BookInfo2?,
) : StateSource {
    override fun getState(): ErrorInfo = message
}
