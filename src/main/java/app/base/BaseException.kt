package app.base

/** Base of the app's own failures: a message for the log and a numeric code (0 when none is given). */
open class BaseException @JvmOverloads constructor(message: String, val code: Int = 0) : RuntimeException(message)
