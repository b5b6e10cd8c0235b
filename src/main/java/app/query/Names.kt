/*
 * Gives klock's DateTime and TimeSpan the aliases Date2 and Duration2.
 */
package app.query

typealias Date2 = com.soywiz.klock.DateTime

typealias Duration2 = com.soywiz.klock.TimeSpan
