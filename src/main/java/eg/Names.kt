package eg

typealias b_2 = com.google.android.exoplayer2.upstream.cache.Cache
typealias s_2 = com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
typealias v_2 = com.google.android.exoplayer2.upstream.cache.SimpleCache
