/*
 * Carries one book's play-time statistics, decoded via kotlinx.serialization with snake_case JSON
 * keys mapped to properties.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Unannotated totals and title use their property names as JSON keys.
 */
@Serializable
data class BookPlayTimeData(
    @SerialName("book_id")
    val bookId: String,
    @SerialName("total_play_time")
    val totalPlayTime: Double,
    val totals: List<Double>,
    @SerialName("image_url")
    val imageUrl: String,
    @SerialName("last_played")
    val lastPlayed: String,
    val title: String
)
