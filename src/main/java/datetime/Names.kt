/*
 * Date2 here is klock's DateTime itself, as in the date package.
 */
package datetime

typealias Date2 = com.soywiz.klock.DateTime
