package app.track2

import app.aldarel.AldaRelRepository
import app.book.BookProductId
import app.book.RequestSource
import app.cache.DownloadHandler
import app.track3.TrackingApi

/**
 * The books' tracks and their files as the download side sees them (tracking.TrackingRepository
 * implements it): the stored track lists, the track endpoints, the books, and the file downloads.
 * The track download requests are built from it (TrackRequestBuilder's dependencies).
 */
interface FileStorage {
    /** The stored track lists: tracks by book, their file ids, one track by id. */
    val tracks: AldaRelRepository

    /** The track endpoints of the server. */
    val remote: TrackingApi

    /** The books (name and release date for the requests). */
    val requestSource: RequestSource

    /** The downloads of the track files. */
    val downloads: DownloadHandler

    /** Fetches the track list of [bookProductId] from the server, stores it, and returns the stored tracks. */
    suspend fun loadTrackList(bookProductId: BookProductId): TrackList
}
