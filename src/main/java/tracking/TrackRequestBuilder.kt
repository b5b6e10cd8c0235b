/*
 * Turns a track and its not-yet-downloaded file into request data: it looks up the book by SKU for
 * the description, builds the URL from the API base URL, and adds an API key header when one is
 * set.
 */
package tracking

import app.download.NotDownloadedFile
import app.network.HttpMethod
import app.network.Priority
import app.network.SimpleRequestData
import app.progress.Url
import app.track2.Track
import app.track2.TrackWithDownloadableFile

internal class TrackRequestBuilder(
    private val context: Track,
    private val dependencies: TrackDependencies,
) {
    suspend operator fun invoke(input: NotDownloadedFile): SimpleRequestData {
        val trackWithDownloadableFile = TrackWithDownloadableFile(context, input)
        val book = dependencies.requestSource.getBookBySku(trackWithDownloadableFile.track.trackId.bookProductId)
        val api = dependencies.remote.api
        val track = trackWithDownloadableFile.track
        val operator = with(track.trackId) {
            val apiCall = "book/${bookProductId.sku}/track/$systemName"
            // Dropping a trailing slash from the base URL keeps the joined path from getting a
            // double slash.
            val url = Url("${api.baseUrl.removeSuffix("/")}/$apiCall")
            val apiKey = api.apiKeyProvider.ref.get() as String?
            val apiKeyHeaders = if (apiKey != null) mapOf("X-API-KEY" to apiKey) else emptyMap()
            // With map plus, an X-API-KEY entry replaces any same-named entry in api.headers.
            val headers = api.headers + apiKeyHeaders
            val method = HttpMethod.Get
            val index = track.sortOrderAsc
            require(index >= 0) { "Item index must be greater than or equal to 0. Was: $index" }
            // These bounds keep priority within (0, 1]: index 0 gives 1.0, and index 250000 gives
            // 0.75.
            require(index < 1000000) { "Item index must be less than 1000000. Was: $index" }
            // Tracks earlier in the book get a higher priority.
            val priority = Priority(1.0f - index.toFloat() / 1000000)
            // The size is the file's byte count plus 1024 bytes.
            val size = trackWithDownloadableFile.downloadableFile.size.bytes + 1024
            val description = "${book.name.value}: ${track.userFacingName.value}"
            SimpleRequestData(url, LinkedHashMap(headers), priority, size, description)
        }
        return operator
    }
}
