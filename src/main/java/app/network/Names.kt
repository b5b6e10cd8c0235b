package app.network

/** BookApiService, BookListLoader and WorkSpecMapper name the requester app.network.ApiClient. */
typealias ApiClient = Requester

/** The Koin definitions resolve the requester under these names (ApiRequester is bound to it). */
typealias NetworkClient = Requester
typealias NetworkConfig = Requester

/** The request an error response belongs to (BookApiService builds it from response.request). */
typealias RequestInfo = HttpRequestDescription
