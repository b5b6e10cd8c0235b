package app.model

import kotlinx.serialization.Serializable

/**
 * Every key must be present when decoding, though totals may be empty.
 */
@Serializable
data class BookPlayTimeData(
    val bookId: String,
    val totalPlayTime: Double,
    val totals: List<Double>,
    val imageUrl: String,
    val lastPlayed: String,
    val title: String
)
