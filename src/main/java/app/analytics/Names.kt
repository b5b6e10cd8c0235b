package app.analytics

typealias RequestHeaders = io.ktor.client.statement.HttpResponse

/** The listening-time tracker under the name PeriodicSaveCoroutine and DelayedFlushCoroutine use. */
typealias TimeReportTracker = AnalyticsTracker
