/*
 * Serializable pairing of a SKU with its position in a series.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SkuInfo(
    val sku: String,
    @SerialName("number_in_series")
    val numberInSeries: Int
)
