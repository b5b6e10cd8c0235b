/*
 * Serializable field description mapping the field_name and display_name keys to fieldName and
 * fieldDisplay.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RequiredFields(@SerialName("field_name") val fieldName: String, @SerialName("display_name") val fieldDisplay: String)
