/*
 * Serializable book entry: title, image URL (JSON key image_url) and SKU list.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CategoryDataBookInfo(
    val title: String,
    @SerialName("image_url")
    val imageUrl: String,
    val sku: List<String>
)
