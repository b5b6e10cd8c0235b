package app.time

typealias Timestamp = kotlinx.datetime.Instant
