/*
 * Genre decoded with kotlinx.serialization, where categoryId reads the category_id key.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Genre(
    @SerialName("category_id")
    val categoryId: String,
    val name: String,
)
