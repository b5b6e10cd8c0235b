package app.model

import kotlinx.serialization.Serializable

/**
 * No defaults here, so all three fields must be present to decode.
 */
@Serializable
data class UserPlayTimeStats(
    val totals: List<Double>,
    val totalPlayTimeThisWeek: Double,
    val recentlyPlayedBooks: List<BookPlayTimeData>,
)
