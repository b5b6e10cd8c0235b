/*
 * Date2 here is klock's DateTime itself, not a wrapper type.
 */
package date

typealias Date2 = com.soywiz.klock.DateTime
