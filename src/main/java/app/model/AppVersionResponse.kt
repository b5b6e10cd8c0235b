/*
 * Serializable update notice; absent fields decode as null, and forceUpdate as false.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class AppVersionResponse(
    val title: String? = null,
    val message: String? = null,
    val forceUpdate: Boolean = false
)
