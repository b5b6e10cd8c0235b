/*
 * Timestamp is kotlinx-datetime's Instant under another name, not a new type.
 */
package dates

typealias Timestamp = kotlinx.datetime.Instant
