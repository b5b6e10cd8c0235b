package billing

/**
 * One Play Store purchase waiting to be redeemed: the book it buys, its price, the order id with
 * its checksum, and the receipt (token, order id, store product id, purchase time).
 */
data class PurchaseRecord(
    val bookTitle: String,
    val bookSku: String,
    val price: String,
    val purchaseID: String,
    val checkSum: ByteArray,
    val receipt: Receipt?,
)
