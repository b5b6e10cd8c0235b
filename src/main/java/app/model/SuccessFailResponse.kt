/*
 * Serializable reply that carries a single success flag for an operation.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class SuccessFailResponse(val success: Boolean)
