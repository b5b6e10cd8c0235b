package app.error5

/** A failure after which the same request may succeed when tried again. */
interface Retryable {
    fun isRetryable(): Boolean
}
