/*
 * Gives the analytics source the name AnalyticsService in this package.
 */
package analytics

typealias AnalyticsService = app.analytics.sync.AnalyticsSource
