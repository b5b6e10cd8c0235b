package app.prefetch

/** The callers' names for the track use cases (see Prefetcher). */
typealias PrefetchHost = Prefetcher
typealias PrefetchScope = Prefetcher
typealias PrefetchStarter = Prefetcher
typealias PrefetchUseCase = Prefetcher
