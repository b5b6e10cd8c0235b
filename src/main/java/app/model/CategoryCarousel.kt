/*
 * Serializable TabContent subtype named CategoryCarousel, reading its category id from the
 * category_id key.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("CategoryCarousel")
data class CategoryCarousel(val name: String, @SerialName("category_id") val categoryId: String, val content: List<CategoryCarouselBook>) : TabContent()
