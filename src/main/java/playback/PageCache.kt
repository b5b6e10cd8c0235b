/*
 * Keeps one TrackCache per track id and tracks which ids are in use. prefetchPages marks the
 * current and next tracks as in flight, launches a refresh for the next one, and returns the
 * current one's url from getOrRefresh. evictStale drops invalid entries that are not in flight.
 * The methods shown touch entries and inFlight only while holding lock. A PeriodicRefresh loop is
 * started at construction with this cache and a computed interval.
 */
package playback

import app.booksource.EventBus
import app.configuration.Configuration2
import app.progress.ProgressScope
import app.progress.Url
import app.track2.FileStorage
import app.track2.TrackId
import app.track2.TrackWithDownloadableFile
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.time.Duration.Companion.seconds
import time.DurationCalls

class PageCache(
    private val source: FileStorage,
    private val store: EventBus,
    private val settings: Configuration2,
    private val scope: ProgressScope
) {
    private val entries = mutableMapOf<TrackId, TrackCache>()
    /**
     * Holds at most the current and next track ids, because prefetchPages clears it before adding.
     */
    private val inFlight = mutableSetOf<TrackId>()
    internal val lock: Mutex = Mutex()

    init {
        // Half the gap between TTL and refresh-after; for example, a TTL of 60s and a refresh
        // after 40s give (60 - 40) / 2 = 10s.
        val refreshInterval = (DurationCalls.fromRaw(settings.tracks.conservativeTrackDownloadUrlTTL) - DurationCalls.fromRaw(settings.tracks.refreshTrackDownloadUrlAfter)) / 2
        // A small or negative gap, such as 30s minus 28s giving 1s, is raised to 5s.
        val intervalCap = refreshInterval.coerceAtLeast(5.seconds)
        scope.launch {
            PeriodicRefresh(intervalCap.inWholeMilliseconds, this@PageCache)(this)
        }
    }

    suspend fun evictStale() = lock.withLock {
        // Iterates a copy so that entries.remove does not change the map being looped over.
        entries.values.toList().forEach { cache ->
            if (cache.trackId in inFlight) {
                // In-flight entries stay in the map, and their expiry check runs in a separate
                // task outside this lock.
                scope.launch {
                    ClearStoreTask(cache).run()
                }
            } else {
                if (cache.isCacheValid().not()) {
                    entries.remove(cache.trackId)
                }
            }
        }
    }

    suspend fun prefetchPages(list: List<TrackWithDownloadableFile>, page: Int): Url? {
        return lock.withLock {
            val url = list.getOrNull(page)
            val description = url?.track?.trackId
            val indexValue = list.getOrNull(page + 1)
            val result = indexValue?.track?.trackId
            // If page is out of range, the set stays empty and null is returned. Page 4 of a
            // 5-item list marks only track 4 and prefetches nothing.
            inFlight.clear()
            val description2 = description ?: return null
            result?.let {
                inFlight.add(it)
                // The launched refresh runs after this method releases the lock, so it does not
                // block the current lookup.
                scope.launch {
                    TrackCacheRefresh(this@PageCache, result)()
                }
            }
            inFlight.add(description2)
            getOrCreateEntry(description2).getOrRefresh()
        }
    }

    /**
     * Takes no lock itself, so callers must already hold lock.
     */
    internal fun getOrCreateEntry(trackId: TrackId): TrackCache =
        entries.getOrPut(trackId) {
            TrackCache(trackId, source, store, settings, scope)
        }

    suspend fun clearInFlight() = lock.withLock {
        inFlight.clear()
    }

}
