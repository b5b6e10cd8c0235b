package app.model

import kotlinx.serialization.Serializable

/**
 * Both properties lack defaults, so decoding fails if either key is absent.
 */
@Serializable
data class RequiredFields(val fieldName: String, val fieldDisplay: String)
