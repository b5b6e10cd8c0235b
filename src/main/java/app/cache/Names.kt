package app.cache

/** ServiceDefinitions' pageCacheModule builds the track-URL page cache under this name (same 4 arguments). */
typealias PageCache2 = playback.PageCache
