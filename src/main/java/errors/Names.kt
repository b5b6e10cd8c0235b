/*
 * ServerError here is app.errors.ServerError itself, reachable from this package.
 */
package errors

typealias ServerError = app.errors.ServerError
