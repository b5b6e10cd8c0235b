/*
 * Serializable login result; credits is nullable and defaults to null when absent.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class LoginResponse(
    val id:String,
    val sessionId:String,
    val credits:Int? = null
)
