/*
 * Serializable pair of a field name and its value for library requests.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class LibraryExtraRequestData(val fieldName: String, val fieldValue: String)
