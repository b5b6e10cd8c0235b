package app.timereport

/** The listening-time tracker and its 10-second tick under the names PlaybackController imports. */
typealias AnalyticsImpl = app.analytics.AnalyticsTracker
typealias ReportTick = app.analytics.PeriodicSaveCoroutine
