/*
 * SyncEvent and SyncSink are other names for the analytics event and source types.
 */
package sync

typealias SyncEvent = app.analytics.sync.AnalyticsEvent
typealias SyncSink = app.analytics.sync.AnalyticsSource
