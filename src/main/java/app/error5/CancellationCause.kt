package app.error5

/** A failure that wraps the one that caused it (a use case or listener failure around its cause). */
interface CancellationCause {
    val cause: Throwable?
}
