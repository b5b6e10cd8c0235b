package billing

import app.logging.GlobalLogger
import app.logging.LogLevel
import com.android.billingclient.api.SkuDetails
import java.security.MessageDigest

/** An MD5 digest fed with these bytes; digest() gives the 16-byte hash (a pending order's checksum). */
internal fun ByteArray.md5(): MessageDigest = MessageDigest.getInstance("MD5").also { it.update(this) }

/**
 * Logs one product's Play Store details (what BillingRepository.logProductDetails looked up) at
 * debug level and gives its localized price (the about page's PurchaseSuccess shows it).
 */
internal fun logSkuDetails(details: SkuDetails): String {
    GlobalLogger.log(LogLevel.Debug, "BillingRepository") {
        "SkuDetails(sku=${details.sku}, type=${details.type}, title=${details.title}, price=${details.price})"
    }
    return details.price
}
