package qm

typealias e_2 = com.soywiz.klock.DateTime
typealias n_2 = com.soywiz.klock.TimeSpan
