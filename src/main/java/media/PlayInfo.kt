package media

/**
 * What the player needs to open one track of a book (one per track, in playlist order; see
 * PlaybackCollector): the track's licence, its system name, the book's purchase date (unix
 * millis), the book id and this device's id.
 */
data class PlayInfo(
    val license: String?,
    val systemName: String,
    val purchaseDate: Double,
    val bookId: String?,
    val deviceId: String,
)
