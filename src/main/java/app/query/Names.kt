package app.query

typealias Date2 = com.soywiz.klock.DateTime
