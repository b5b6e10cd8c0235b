package app.model

import kotlinx.serialization.Serializable

/**
 * total has no default, so decoding fails without that key.
 */
@Serializable
data class Result(val total: Int)
