/*
 * Serializes only the message; status code and error label are transient and default to 500 and
 * "Error".
 */
package app.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ApiErrorResponse(
    val message: String,
    @Transient val statusCode: Int = 500,
    @Transient val error: String = "Error"
)
