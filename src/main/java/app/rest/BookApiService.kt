package app.rest

import app.book.BookProductId
import app.book.ReviewId
import app.bookmark.BookBookmarkDTO
import app.bookmark.BookmarkDTO
import app.bookmark.BookmarkNoteDTO
import app.bookmark.UpdateBookmarkDTO
import app.error.defaultErrorHandler
import app.network.ApiClient
import app.network.RequestInfo
import app.progress.Url
import app.review2.ReviewBody
import app.review2.ReviewsResponse
import app.track2.TrackId
import app.track3.GetTrackDownloadUrlResponse
import app.track3.TrackDTO
import bookmarks.Id
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.statement.request
import io.ktor.http.HttpMethod
import kotlin.coroutines.cancellation.CancellationException

/**
 * Service class responsible for book-related network operations.
 * This class encapsulates all HTTP API calls for books, bookmarks, reviews, and tracks.
 * 
 * @property apiClient The underlying API client used for network requests
 */
class BookApiService(private val apiClient: ApiClient) {

    /**
     * Sends a request and reads the response body as [T].
     * Failures while reading the body are passed to the error handler and the throwable it returns is thrown.
     */
    private suspend inline fun <reified T> fetch(
        method: HttpMethod,
        path: String,
        noinline block: HttpRequestBuilder.() -> Unit = {}
    ): T {
        // Only reading the body is wrapped; failures thrown by apiClient.request itself propagate
        // unchanged without going through defaultErrorHandler.
        val response = apiClient.request(method, path, block)
        return try {
            response.body<T>()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // The handler gets the request info, the response and the original cause, and returns
            // the throwable to raise; it is thrown here rather than returned.
            throw defaultErrorHandler.handle(RequestInfo(response.request), response, e)
        }
    }

    /**
     * Updates an existing bookmark's metadata.
     * 
     * @param bookProductId The product ID of the book containing the bookmark
     * @param bookmarkId The unique identifier of the bookmark to update
     * @param updateBookmarkDTO The data transfer object containing updated bookmark information
     */
    suspend fun updateBookmark(
        bookProductId: BookProductId,
        bookmarkId: Id,
        updateBookmarkDTO: UpdateBookmarkDTO
    ) {
        fetch<Unit>(HttpMethod.Put, "book/${bookProductId.value}/bookmarks/${bookmarkId.value}") {
            setBody(updateBookmarkDTO)
        }
    }

    /**
     * Deletes a bookmark of a book.
     * 
     * @param bookProductId The product ID of the book containing the bookmark
     * @param bookmarkId The unique identifier of the bookmark to delete
     */
    suspend fun deleteBookmark(bookProductId: BookProductId, bookmarkId: Id) {
        // Read as Unit, so any response content is not used; a body that fails to read as Unit
        // still goes to the error handler.
        fetch<Unit>(HttpMethod.Delete, "book/${bookProductId.value}/bookmarks/${bookmarkId.value}")
    }

    /**
     * Retrieves reviews for a specific book.
     * 
     * @param reviewId The identifier of the book for which to fetch reviews
     * @return The reviews response
     */
    suspend fun getBookReviews(reviewId: ReviewId): ReviewsResponse {
        // The review id value fills the book segment of the path.
        return fetch<ReviewsResponse>(HttpMethod.Get, "book/${reviewId.value}/about/reviews")
    }

    /**
     * Retrieves all bookmarks.
     * 
     * @return List of bookmark data transfer objects
     */
    suspend fun getBookmarks(): List<BookmarkDTO> {
        return fetch<List<BookmarkDTO>>(HttpMethod.Get, "bookmarks")
    }

    /**
     * Retrieves all bookmarks for a specific book.
     * 
     * @param bookProductId The product ID of the book for which to fetch bookmarks
     * @return List of book-specific bookmark data transfer objects
     */
    suspend fun getBookBookmarks(bookProductId: BookProductId): List<BookBookmarkDTO> {
        return fetch<List<BookBookmarkDTO>>(HttpMethod.Get, "book/${bookProductId.value}/bookmarks")
    }

    /**
     * Retrieves all books in the user's library.
     * 
     * @return List of library book data transfer objects
     */
    suspend fun getLibraryBooks(): List<LibraryBookDTO> {
        return fetch<List<LibraryBookDTO>>(HttpMethod.Get, "account/library")
    }

    /**
     * Retrieves a download URL for a specific book track.
     * 
     * @param trackId The track ID containing both book product ID and track system name
     * @return URL object containing the download link
     */
    suspend fun getTrackDownloadUrl(trackId: TrackId): Url {
        // The path needs both the book product id and the track system name from the same TrackId.
        val response = fetch<GetTrackDownloadUrlResponse>(HttpMethod.Get, "book/${trackId.bookProductId.value}/track/${trackId.systemName}/url")
        // Only the url field of the response is kept, wrapped in Url.
        return Url(response.url)
    }

    /**
     * Retrieves the complete track list for a specific book.
     * 
     * @param bookProductId The product ID of the book for which to fetch the track list
     * @return List of track data transfer objects
     */
    suspend fun getTrackList(bookProductId: BookProductId): List<TrackDTO> {
        // The track list arrives as an object keyed by string rather than an array, so it is read
        // as a map.
        val response = fetch<Map<String, TrackDTO>>(HttpMethod.Get, "book/${bookProductId.value}/tracklist")
        // Keys are discarded; callers only get the TrackDTO values.
        return response.values.toList()
    }

    /**
     * Submits a new review for a book.
     * 
     * @param reviewId The identifier used in the review path
     * @param reviewBody The review content
     */
    suspend fun postReview(
        reviewId: ReviewId,
        reviewBody: ReviewBody
    ) {
        fetch<Unit>(HttpMethod.Post, "book/${reviewId.value}/review") {
            setBody(reviewBody)
        }
    }

    /**
     * Updates the finished status of a book.
     * 
     * @param bookProductId The product ID of the book to update
     * @param isFinishedDTO The data transfer object containing the finished status
     */
    suspend fun setBookFinished(bookProductId: BookProductId, isFinishedDTO: IsFinishedDTO) {
        fetch<Unit>(HttpMethod.Put, "book/${bookProductId.value}/is-finished") {
            setBody(isFinishedDTO)
        }
    }

    /**
     * Updates the note content of an existing bookmark.
     * 
     * @param bookProductId The product ID of the book containing the bookmark
     * @param bookmarkId The unique identifier of the bookmark to update
     * @param bookmarkNoteDTO The data transfer object containing the updated note content
     */
    suspend fun updateBookmarkNote(
        bookProductId: BookProductId,
        bookmarkId: Id,
        bookmarkNoteDTO: BookmarkNoteDTO
    ) {
        // Same path as updateBookmark plus /note, so this PUT targets only the note of the
        // bookmark.
        fetch<Unit>(HttpMethod.Put, "book/${bookProductId.value}/bookmarks/${bookmarkId.value}/note") {
            setBody(bookmarkNoteDTO)
        }
    }

}
