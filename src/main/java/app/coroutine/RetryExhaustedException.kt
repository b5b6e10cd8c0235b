package app.coroutine

/**
 * Thrown by RetryRunner's watchdogs when a transaction has waited out its time; runSafely catches
 * it and calls the caller's onTimeout.
 */
class RetryExhaustedException : RuntimeException()
