/*
 * Date2 and Timestamp are other names for klock's DateTime and kotlinx-datetime's Instant.
 */
package time

typealias Date2 = com.soywiz.klock.DateTime
typealias Timestamp = kotlinx.datetime.Instant
