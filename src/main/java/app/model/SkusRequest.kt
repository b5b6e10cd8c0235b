/*
 * Wraps the list so it encodes as an object with one skus array.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class SkusRequest(
    val skus: List<String>,
)
