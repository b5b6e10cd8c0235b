/*
 * Hands each received RequestHeaders value to RangedDownloader.copyRange, together with the stored
 * downloader and callback.
 */
package app.download2

import http.RequestHeaders

class ProcessingCollector(private val helper: RangedDownloader, private val action: suspend (Any?) -> Unit) {
    suspend fun collect(value: RequestHeaders) {
        RangedDownloader.copyRange(helper, value, action)
        return
    }
}
