package app.model

import kotlinx.serialization.Serializable

/**
 * All fields are required and non-null, so a missing key fails decoding.
 */
@Serializable
data class SeriesInfo(
    val seriesName: String,
    val numInSeries: Int,
    val booksInSeries: List<SkuInfo>,
)
