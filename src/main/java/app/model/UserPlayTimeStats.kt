/*
 * Play-time statistics decoded from snake_case keys; totals keeps its own key, and
 * recentlyPlayedBooks holds BookPlayTimeData entries.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserPlayTimeStats(
    val totals: List<Double>,
    @SerialName("total_play_time_this_week")
    val totalPlayTimeThisWeek: Double,
    @SerialName("recently_played_books")
    val recentlyPlayedBooks: List<BookPlayTimeData>,
)
