package app.error5

/** A failure that may stand for a cancellation rather than an error. */
interface Cancellable {
    fun isCancellation(): Boolean
}
