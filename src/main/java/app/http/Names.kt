package app.http

/** The Koin definitions serve ConnectivityMonitor under app.http.HttpClient (ApiRequester's monitor). */
typealias HttpClient = app.connectivity.NetworkAccess
