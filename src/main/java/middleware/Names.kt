/*
 * Dispatch names the continuation that middleware sends actions through.
 */
package middleware

typealias Dispatch = app.analytics.sync.LoadDataContinuation
