/*
 * Makes the analytics source and message handler available under the services package.
 */
package services

typealias AnalyticsService = app.analytics.sync.AnalyticsSource

typealias MessageHandler = app.message.MessageHandler
