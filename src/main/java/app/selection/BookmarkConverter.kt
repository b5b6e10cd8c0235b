package app.selection

import app.jobs.BookmarkViewProjection
import app.service.ContextHelper
import bookmarks.BookmarkWithTrack
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.datetime.toJavaInstant

/**
 * Turns a stored bookmark and its track into the row the bookmark screens show: the track's
 * name, the position as h:mm:ss, both joined with " • ", the creation time in the device's zone
 * and locale, and the note (an empty note is no note).
 */
class BookmarkConverter {
    private val dateFormat = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT)

    fun toItem(bookmarkWithTrack: BookmarkWithTrack): BookmarkViewProjection {
        val bookmark = bookmarkWithTrack.bookmark
        val trackName = bookmarkWithTrack.track.userFacingName.value
        val position = ContextHelper.formatPlayTime(bookmark.position.fromStart)
        val createdAt = bookmark.createdAt.toJavaInstant().atZone(ZoneId.systemDefault()).format(dateFormat)
        return BookmarkViewProjection(
            bookmark.id,
            trackName,
            createdAt,
            position,
            "$trackName • $position",
            bookmark.note.value.ifEmpty { null },
        )
    }
}
