package billing

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One Play Store purchase waiting to be redeemed: the book it buys, its price, the order id with
 * its checksum, and the receipt (token, order id, store product id, purchase time).
 * BillingRepository emits one per pending order (its events); each is the request a Play purchase
 * is redeemed with (the first commit's ActionEmitter collects them as ApiPurchaseRequest values and
 * PurchaseRedeemer posts them to account/add-to-library/external as a BookPurchaseRequest), and the
 * record BillingRepository.finalizePurchase consumes afterwards.
 */
@Serializable
data class PurchaseRecord(
    @SerialName("title") val bookTitle: String,
    @SerialName("sku") val bookSku: String,
    val price: String,
    val purchaseID: String,
    val checkSum: ByteArray,
    @Serializable(with = ReceiptJson::class) val receipt: Receipt?,
) : ApiPurchaseRequest {
    override val title: String get() = bookTitle
    val sku: String get() = bookSku
}

/** The receipt as the first commit's Receipt serializer writes it (token, orderId, productId, purchaseTime). */
@Suppress("UNCHECKED_CAST")
object ReceiptJson : KSerializer<Receipt> by (ReceiptSerializer.INSTANCE as KSerializer<Receipt>)
