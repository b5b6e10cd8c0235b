/*
 * Serializable category with an Int id, a label and a nullable book entry.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class CategoryResponse(
    val id: Int,
    val label: String,
    val book: CategoryDataBookInfo?,
)
