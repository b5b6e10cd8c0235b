/*
 * Gives local names to kotlinx-datetime's Instant and to klock's DateTime and TimeSpan; each alias
 * can be used in place of its type.
 */
package app.time

typealias Timestamp = kotlinx.datetime.Instant

typealias Date2 = com.soywiz.klock.DateTime

typealias Duration2 = com.soywiz.klock.TimeSpan
