package http

typealias RequestHeaders = io.ktor.client.statement.HttpResponse

// ExoPlayer's upstream classes under the names net/HttpClientFactory.kt (the downloads'
// DataSource.Factory, DefinitionLambda 27, before DownloadManager) uses.
typealias HttpClientSupplier = com.google.android.exoplayer2.upstream.DataSource.Factory
typealias ClientConfig = com.google.android.exoplayer2.upstream.DefaultHttpDataSource
typealias AndroidContextFeature = com.google.android.exoplayer2.upstream.DefaultDataSource
