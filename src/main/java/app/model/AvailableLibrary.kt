/*
 * Serializable library record mapping snake_case JSON keys to properties, including a status and
 * required-field list.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AvailableLibrary(

    val id: Long,

    @SerialName("library_name")
    val libraryName: String,

    val status: Long,

    @SerialName("required_fields")
    val requiredFields: List<RequiredFields>
)
