package app.model

import kotlinx.serialization.Serializable

/**
 * numberInSeries is a non-null Int, so decoding fails without it.
 */
@Serializable
data class SkuInfo(
    val sku: String,
    val numberInSeries: Int
)
