package app.util

typealias Timestamp = kotlinx.datetime.Instant
