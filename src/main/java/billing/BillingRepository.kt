package billing

import app.coroutine.TransactionApi
import app.database.AppDatabase
import app.audiobook.BookProduct
import app.logging.Logger2
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResult
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.querySkuDetails
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import products.ProductSource

/**
 * ProductSource backed by the Play Billing client. Purchase records are emitted on purchaseEvents,
 * exposed as events.
 */
class BillingRepository(
    private val logger :Logger2,
    private val database :AppDatabase,
    taskApi :TransactionApi
) : ProductSource, PurchaseProcessor, PurchasesUpdatedListener
{
    private val readyState = MutableStateFlow(false)
    // Up to two emissions are buffered without suspending the emitter. With no subscribers,
    // emitted values are dropped.
    val purchaseUpdates = MutableSharedFlow<Any>(extraBufferCapacity = 2)
    private val purchaseEvents = MutableSharedFlow<PurchaseRecord>(extraBufferCapacity = 2)
    // The purchase updates' results other than paid: pending, failed or cancelled.
    val purchaseResults = MutableSharedFlow<PurchaseResult>(extraBufferCapacity = 2)

    val events get() = purchaseEvents

    // Never evicted. Holds one query result per androidProductId for the life of this object,
    // including results with a null or empty list.
    private val productDetailsCache = HashMap<String, SkuDetailsResult>()

    // The purpose of this is to prevent duplicate attempts to consume the same purchase
    private val consumingTokens = HashSet<String>()

    // Resolved on first use, so constructing the repository does not create the BillingClient.
    private val client by lazy {
        org.koin.core.context.GlobalContext.get().get<BillingClient>()
    }

    /**
     * Emits a purchase record for every pending order stored for the user and
     * returns whether there were any.
     */
    suspend fun syncPurchases(userId : String) :Boolean
    {
        val pendingOrders = database.pendingDataDao().pendingOrders(userId).executeAsList()
        pendingOrders.forEach { pending ->
            val checksum = (pending.purchaseOrderId + "CHECKSUM_SALT_PLACEHOLDER").toByteArray().md5().digest()
            // One record per stored pending order. A missing purchaseTime falls back to the
            // current time in milliseconds.
            purchaseEvents.emit(
                PurchaseRecord(
                    bookTitle = pending.bookTitle,
                    bookSku = pending.bookSku,
                    price = pending.price,
                    purchaseID = pending.purchaseOrderId,
                    checkSum = checksum,
                    receipt = Receipt(
                        pending.purchaseToken,
                        pending.purchaseOrderId,
                        pending.iapSku,
                        pending.purchaseTime?.unixMillisDouble ?: System.currentTimeMillis().toDouble()
                    )
                )
            )
        }
        // False when the user has no pending orders.
        return pendingOrders.isNotEmpty()
    }

    /**
     * Delete the purchase from the database and consume the purchase with play store
     */
    suspend fun consumePurchase(record :PurchaseRecord) :Result<Boolean>
    {
        // Throws NullPointerException when the record has no receipt.
        val receipt = record.receipt!!
        // A token already in consumingTokens returns ConsumeDuplicate without touching the
        // database.
        when(val token = receipt.token)
        {
            in consumingTokens -> {
                if (logger.isDebug)
                    logger.debug("Consumption failed because it's already being consumed")
                return Result.failure(ConsumeDuplicate)
            }
            else -> {
                if (logger.isInfo)
                    logger.info("Deleting pending query")
                // The pending order row is removed before the store is called, so it is gone
                // whatever the consume result.
                database.userDataDao().deletePendingOrder(token)
                consumingTokens.add(token)
                val params = ConsumeParams.newBuilder()
                    .setPurchaseToken(token)
                    .build()
                consumingTokens.remove(token)
                val event = client.consumePurchase(params)
                logBillingResult(event.billingResult, "consumed purchase")
                // Only OK counts as success. Every other response code, ITEM_NOT_OWNED included,
                // yields ConsumeFailed.
                if (event.billingResult.responseCode == BillingResponseCode.OK)
                    return Result.success(true)
                return Result.failure(ConsumeFailed)
            }
        }
    }

    suspend fun getProductDetails(product :BookProduct) :SkuDetailsResult
    {
        val key = product.androidProductId
        // A cached result is returned without querying the client.
        productDetailsCache[key]?.let { return it }
        val productList = listOf(key)
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(productList)
            .setType(BillingClient.SkuType.INAPP)
            .build()
        return client.querySkuDetails(params).also {
            productDetailsCache[key] = it
        }
    }

    // Codes not listed are shown as UNKNOWN. Nothing is logged unless debug logging is enabled.
    fun logBillingResult(result :BillingResult, from :String)
    {
        val responseCodeMeaning = when (result.responseCode) {
            BillingResponseCode.OK -> "OK"
            BillingResponseCode.USER_CANCELED-> "USER_CANCELED"
            BillingResponseCode.SERVICE_UNAVAILABLE-> "SERVICE_UNAVAILABLE"
            BillingResponseCode.BILLING_UNAVAILABLE-> "BILLING_UNAVAILABLE"
            BillingResponseCode.ITEM_UNAVAILABLE-> "ITEM_UNAVAILABLE"
            BillingResponseCode.DEVELOPER_ERROR-> "DEVELOPER_ERROR"
            BillingResponseCode.ERROR-> "ERROR"
            BillingResponseCode.ITEM_ALREADY_OWNED -> "ITEM_ALREADY_OWNED"
            BillingResponseCode.ITEM_NOT_OWNED-> "ITEM_NOT_OWNED"
            BillingResponseCode.SERVICE_DISCONNECTED-> "SERVICE_DISCONNECTED"
            BillingResponseCode.FEATURE_NOT_SUPPORTED-> "FEATURE_NOT_SUPPORTED"
            BillingResponseCode.SERVICE_TIMEOUT-> "SERVICE_TIMEOUT"
            else ->"UNKNOWN"
        }
        if (logger.isDebug)
            logger.debug("called from: $from -- BillingResult(debugMessage=${result.debugMessage}, responseCode=${result.responseCode}, responseCodeMeaning=$responseCodeMeaning)")
    }

    // Only the first SKU detail is logged. A null list skips logging, and an empty list makes
    // first() throw NoSuchElementException.
    suspend fun logProductDetails(product :BookProduct) =
        getProductDetails(product).skuDetailsList?.let { logSkuDetails(it.first()) }

    /**
     * Play's purchase updates (BillingClient's listener): each result with its purchases goes to
     * purchaseUpdates; a cancelled update is RetryScope on purchaseResults, any other failed one
     * PurchaseFailure, and an update with a pending purchase PurchasePending.
     */
    override fun onPurchasesUpdated(result :BillingResult, purchases :MutableList<Purchase>?)
    {
        purchaseUpdates.tryEmit(result to purchases.orEmpty())
        when {
            result.responseCode == BillingResponseCode.USER_CANCELED -> purchaseResults.tryEmit(RetryScope)
            result.responseCode != BillingResponseCode.OK -> purchaseResults.tryEmit(PurchaseFailure)
            purchases.orEmpty().any { it.purchaseState == Purchase.PurchaseState.PENDING } -> purchaseResults.tryEmit(PurchasePending.INSTANCE)
        }
    }

    /**
     * Records the paid purchases of one purchase update (a purchaseUpdates value: an OK result and
     * its purchases in state PURCHASED) as pending orders of [userId]. A purchase's store product is
     * looked up among the products of [books] (the books open in the store): the order keeps that
     * book's title and sku and the product's price (Play's localized price once its details were
     * queried). A purchase of a product none of them offers, or an order already recorded, is left
     * alone. Returns how many orders were recorded.
     */
    suspend fun recordPurchases(userId :String, update :Any, books :List<app.audiobook.BookDao>) :Int
    {
        val (result, purchases) = update as Pair<*, *>
        logBillingResult(result as BillingResult, "purchases updated")
        if (result.responseCode != BillingResponseCode.OK)
            return 0
        var recorded = 0
        for (purchase in purchases as List<*>) {
            purchase as Purchase
            val orderId = purchase.orderId
            val iapSku = purchase.products.firstOrNull()
            if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED || orderId == null || iapSku == null)
                continue
            val book = books.firstOrNull { book -> book.products.any { (it as BookProduct).androidProductId == iapSku } } ?: continue
            val product = book.products.first { (it as BookProduct).androidProductId == iapSku } as BookProduct
            if (database.pendingDataDao().pendingOrder(orderId).executeAsOneOrNull() != null)
                continue
            val price = productDetailsCache[iapSku]?.skuDetailsList?.firstOrNull()?.price
                ?: (product as? app.audiobook.AudioBook)?.price ?: (product as? app.audiobook.Ebook)?.price ?: ""
            database.pendingDataDao().insertPendingOrder(
                userId, product.sku, orderId, book.title, price, purchase.purchaseToken,
                com.soywiz.klock.DateTime.fromUnix(purchase.purchaseTime), iapSku
            )
            recorded++
        }
        return recorded
    }

    /**
     * After PurchaseRedeemer has added a Play purchase to the library: the purchase is consumed with
     * the Play Store and its pending order deleted (consumePurchase).
     */
    override suspend fun finalizePurchase(request :BookPurchaseRequest)
    {
        consumePurchase(request)
    }
}
