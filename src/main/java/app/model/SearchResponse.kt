/*
 * Generic serializable page of search results, whose hits hold items of type T, with snake_case
 * keys mapped to camelCase properties.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchResponse<T>(
    @SerialName("nb_hits")
    val nbHits: Int,
    val page: Int,
    @SerialName("nb_pages")
    val nbPages: Int,
    val query: String,
    val hits: List<T>
)
