/*
 * Serializable playback position with track, elapsed time, book and device, keyed by camelCase
 * property names.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class SyncLocationRequest(
    val trackName: String,
    val elapsedTime: Float,
    val bookId: String,
    val device: String
)
