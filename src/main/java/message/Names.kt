/*
 * Message is this package's local name for ErrorInfo.
 */
package message

typealias Message = app.state2.ErrorInfo
