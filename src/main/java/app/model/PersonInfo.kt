/*
 * Serializable person record; only id has a default, so only id may be omitted from input.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class PersonInfo(
    val id: Long? = null,
    val name: String?,
    val description: String?
)
