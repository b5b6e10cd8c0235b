/*
 * Caches a track download URL together with the time it was loaded, and guards both with a mutex.
 * Readers return the cached URL while it is younger than the conservative TTL. Otherwise they
 * subscribe to a Broadcaster that runs refreshCache, and they await its result after releasing the
 * lock. evictIfExpired starts the same refresh once the refresh-after period has passed, and
 * getOrRefresh reports failures to the event bus instead of throwing.
 */
package playback

import app.booksource.EventBus
import app.cache2.Broadcaster
import app.cache2.Error
import app.cache2.Result
import app.cache2.Success
import app.configuration.Configuration2
import app.network.error.NetworkUnavailableException
import app.progress.ProgressScope
import app.progress.Url
import app.rest.BookApiService
import app.track2.FileStorage
import app.track2.TrackId
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import time.DurationCalls
import tracking.TrackingRepository

internal class TrackCache(
    val trackId: TrackId,
    private val trackRepository: FileStorage,
    private val eventBus: EventBus,
    private val configuration: Configuration2,
    coroutineScope: ProgressScope
) {
    private var cachedTrack: Url? = null


    private var lastUpdated: Instant = Instant.DISTANT_PAST

    private val refreshMutex: Mutex = Mutex()

    private val refreshJob: Broadcaster = Broadcaster(coroutineScope) {
        refreshCache()
    }

    // Loads the track outside the lock, then stores it together with the load time.
    suspend fun refreshCache(): Url {
        val track = BookApiService((trackRepository as TrackingRepository).remote.client)
            .getTrackDownloadUrl(trackId)

        refreshMutex.withLock {
            cachedTrack = track
            lastUpdated = Clock.System.now()
        }

        return track
    }

    private fun getValidCache(): Url? {
        val now = Clock.System.now()
        // Uses >=, so a URL loaded at time t stops counting as valid the instant now reaches t
        // plus the TTL.
        val isExpired = now >= lastUpdated + DurationCalls.fromRaw(configuration.tracks.conservativeTrackDownloadUrlTTL)

        return if (isExpired) null else cachedTrack
    }

    suspend fun fetchTrackResult(): Url? {
        val refreshTask = refreshMutex.withLock {
            // The return leaves fetchTrackResult from inside the inline withLock and releases the
            // lock on a cached hit.
            getValidCache()?.let { return it }

            refreshJob.subscribe()
        }

        // The refresh is awaited after the lock is released.
        val result: Result = try {
            Success(refreshTask.get())
        } catch (e: NetworkUnavailableException) {
            Error(e)
        }
        return result.getOrNull() as Url?
    }

    suspend fun isCacheValid(): Boolean = refreshMutex.withLock {
        getValidCache() != null
    }

    suspend fun evictIfExpired() {
        val refreshTask = refreshMutex.withLock {
            val now = Clock.System.now()

            // Uses a strict >, so at exactly lastUpdated plus the refresh-after period no refresh
            // starts and the method returns early.
            if (now > lastUpdated + DurationCalls.fromRaw(configuration.tracks.refreshTrackDownloadUrlAfter)) {
                refreshJob.subscribe()
            } else {
                return
            }
        }

        try {
            refreshTask.get()
        } catch (e: NetworkUnavailableException) {
            // A failed background refresh is ignored.
        }
    }

    suspend fun getOrRefresh(): Url? {
        val refreshTask = refreshMutex.withLock {
            getValidCache()?.let { return it }

            refreshJob.subscribe()
        }

        return try {
            refreshTask.get() as Url
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            eventBus.postError(e)
            null
        }
    }
}
