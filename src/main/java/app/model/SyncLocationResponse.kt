/*
 * Serializable location sync result whose lastSynced Date2 is encoded through DateTimeSerializer,
 * while the other fields use their property names.
 */
package app.model

import kotlinx.serialization.Serializable
import app.time.Date2
import serializer.DateTimeSerializer

@Serializable
data class SyncLocationResponse(val trackName: String, val elapsedTime: Float, val bookId: String, val device: String, val deviceId: String, @Serializable(with = DateTimeSerializer::class) val lastSynced: Date2)
