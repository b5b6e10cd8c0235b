package app.model

import kotlinx.serialization.Serializable

/**
 * imageUrl is a plain string here, without the ImageUrl serializer that SearchHit uses.
 */
@Serializable
data class CategoryDataBookInfo(
    val title: String,
    val imageUrl: String,
    val sku: List<String>
)
