package app.service

/**
 * Which failures are reported to the user through the engine's error events: the expected ones
 * (a text for users, or terminal). UseCase and the download worker ask it.
 */
object ErrorClassifier {
    @JvmStatic
    fun isReportable(throwable: Throwable): Boolean = isExpectedException(throwable)
}
