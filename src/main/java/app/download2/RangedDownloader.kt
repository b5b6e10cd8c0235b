/*
 * Streams HTTP GET responses to a caller in chunks of up to 256 KiB while limiting how many
 * downloads run at once. downloadSafely queues the request by priority in a shared cache and takes
 * one of three semaphore permits. It then drops its queue entry and runs the request.
 * executeRequest builds the Ktor call, copyRange loops over the body channel, and copyChunks fills
 * one reused buffer through readFully before passing each piece to the listener. Failures judged
 * retryable are rethrown after mapping through mapRequestError.
 */
package app.download2

import app.connectivity.NetworkAccess
import app.cache2.CacheHolder
import app.configuration.Configuration2
import app.core.MultiHandler
import app.network.HttpMethod
import app.network.HttpRequestDescription
import app.network.SimpleRequestData
import app.requests.mapRequestError
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import time.DurationCalls
import io.ktor.client.request.headers
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.contentLength
import io.ktor.utils.io.ByteReadChannel
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import io.ktor.http.HttpMethod as KtorHttpMethod

class RangedDownloader(
    private val client: NetworkAccess,
    private val config: Configuration2,
) {
    /**
     * One buffer of this size is allocated per response and reused for every chunk read from it.
     */
    private val bufferSize = 256 * 1024
    private val httpClient by lazy {
        // Track files are fetched by their full URL, so no default request is set. Error statuses
        // throw, and the timeouts and logging follow the configuration.
        HttpClient {
            followRedirects = true
            expectSuccess = true
            install(HttpTimeout) {
                connectTimeoutMillis = DurationCalls.fromRaw(config.rest.connectTimeout).inWholeMilliseconds
                socketTimeoutMillis = DurationCalls.fromRaw(config.rest.socketTimeout).inWholeMilliseconds
            }
            install(Logging) {
                level = if (config.logging.logNetworkRequests) LogLevel.HEADERS else LogLevel.NONE
            }
        }
    }
    private val throttle = CacheHolder()
    /**
     * At most three requests hold a permit and run at the same time.
     */
    private val semaphore = Semaphore(3)

    private suspend fun executeRequest(
        request: SimpleRequestData,
        block: suspend (ByteChunk) -> Unit
    ) {
        httpClient.prepareRequest {
            url(request.url.value)
            method = when (request.method) {
                HttpMethod.Get -> KtorHttpMethod.Get
            }
            headers {
                // Header names and values are cast to String, so a non-String entry throws
                // ClassCastException.
                request.headers.forEach { (name, value) -> append(name as String, value as String) }
            }
        }.execute { response -> copyRange(response, block) }
    }

    private suspend fun copyRange(
        response: HttpResponse,
        block: suspend (ByteChunk) -> Unit
    ) {
        // This value stays fixed for the whole response and is passed unchanged with every chunk,
        // or 0 when the response has no Content-Length.
        var rangeStart = response.contentLength() ?: 0L
        var totalWritten = 0L
        val channel = response.bodyAsChannel()
        val buffer = ByteArray(bufferSize)
        // Stops when the body channel is drained or the calling coroutine is cancelled.
        while (currentCoroutineContext().isActive && !channel.isClosedForRead) {
            val written = copyChunks(
                channel = channel,
                block = block,
                rangeStart = rangeStart,
                totalWritten = totalWritten,
                buffer = buffer
            )
            // Running byte count, so each chunk can report where it ends in the stream.
            totalWritten += written
        }
    }

    private suspend fun copyChunks(
        channel: ByteReadChannel,
        block: suspend (ByteChunk) -> Unit,
        rangeStart: Long,
        totalWritten: Long,
        buffer: ByteArray
    ): Int {
        var chunk = buffer
        val nWritten = readFully(channel, chunk)
        val sz = nWritten
        // A full read hands out the shared buffer itself, and the next read overwrites it, so the
        // listener must finish with the bytes before returning. A short last read gets its own
        // trimmed copy.
        if (sz < chunk.size) chunk = chunk.copyOf(nWritten)
        if (nWritten > 0) {
            // The first value is the end offset: a full first chunk gives 262144, and a following
            // 1000-byte read gives 263144.
            val seg = ByteChunk(totalWritten + nWritten, rangeStart, chunk)
            block(seg)
        }
        return nWritten
    }

    private suspend fun readFully(channel: ByteReadChannel, buffer: ByteArray): Int {
        var remaining = buffer.size
        while (remaining > 0) {
            val start = buffer.size - remaining
            val count = channel.readAvailable(buffer, start, remaining)
            // A read of zero or fewer bytes ends filling early, for example 100000 plus 50000
            // bytes then end of body returns 150000.
            if (count <= 0) break
            remaining -= count
        }
        val nWritten = buffer.size - remaining
        return nWritten
    }

    suspend fun downloadSafely(
        request: SimpleRequestData,
        listener: suspend (ByteChunk) -> Unit
    ) {
        // Records whether a permit was taken, so the finally block releases only a permit this
        // call holds, such as when acquire is cancelled.
        var obtainedSlot = false
        try {
            val cache = throttle.cache
            val priority = request.priority.value
            val id = cache.allocateId()
            try {
                cache.enqueue(priority.toDouble(), id)
                semaphore.acquire()
                obtainedSlot = true
            } finally {
                // The queue entry is removed even if the caller was cancelled.
                withContext(NonCancellable) { cache.mutex.withLock { cache.entries.remove(id); cache.resumeHighestPriority() } }
            }
            executeRequest(request, listener)
        } catch (t: Throwable) {
            // Failures that MultiHandler does not count as retryable propagate unchanged. The
            // others are wrapped with the URL and method.
            if (!MultiHandler.isRetryable(t)) throw t
            val method = when (request.method) {
                HttpMethod.Get -> KtorHttpMethod.Get
            }
            throw mapRequestError(
                HttpRequestDescription(request.url, method),
                t,
                client
            )
        } finally {
            if (obtainedSlot) semaphore.release()
        }
    }

}
