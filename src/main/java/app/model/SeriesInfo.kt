/*
 * Serializable series entry that reads the keys name, number_in_series and skus_in_series into
 * renamed properties; no field has a default, so all are required.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SeriesInfo(
    @SerialName("name")
    val seriesName: String,
    @SerialName("number_in_series")
    val numInSeries: Int,
    @SerialName("skus_in_series")
    val booksInSeries: List<SkuInfo>,
)
