/*
 * Decodes a quote whose attribution defaults to null when the key is absent.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class QuoteResponse(
    val quote: String,
    val attr: String? = null,
)
