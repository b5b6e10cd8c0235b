/*
 * Serializable request carrying build number, build version and platform.
 */
package app.model

import kotlinx.serialization.Serializable
import app.configuration.Platform

@Serializable
data class AppVersionRequest(
    val buildNumber: Long,
    val buildVersion: String,
    val platform: Platform
)
