package app.di

import app.configuration.Configuration
import app.logging.LogWriter
import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The log writer that hands the app's log calls to Sentry (the "LoggingHook" of the base logger):
 * each call runs an [ExceptionReporter] on [scope], which records a message without a throwable as a
 * breadcrumb and captures a throwable logged at [minLevel] or above.
 */
class SentryHelper(
    private val scope: CoroutineScope,
    @JvmField val config: Configuration,
) : LogWriter() {
    /** Severity (1 verbose ... 6 assert, as AndroidLogWriter reads them) from which throwables are captured: error. */
    @JvmField
    val minLevel: Int = 5

    override fun log(severity: Int, message: String, tag: String, throwable: Throwable?) {
        @Suppress("UNCHECKED_CAST")
        scope.launch(block = ExceptionReporter(throwable, this, severity, message, tag, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Sends the causes of [throwable], outermost first, as breadcrumbs at the level of [severity], so
     * the captured event shows the exception chain (Sentry setting sendExceptionChainAsBreadcrumbs).
     */
    fun report(throwable: Throwable, severity: Int) {
        var cause = throwable.cause
        while (cause != null && cause !== throwable) {
            val breadcrumb = Breadcrumb()
            breadcrumb.message = cause.toString()
            breadcrumb.category = "exception"
            breadcrumb.level = scopeFor(severity)
            Sentry.addBreadcrumb(breadcrumb)
            cause = cause.cause
        }
    }

    companion object {
        /** The Sentry level of a log severity, or null for an unknown one. */
        @JvmStatic
        fun scopeFor(severity: Int): SentryLevel? = when (severity) {
            1, 2 -> SentryLevel.DEBUG
            3 -> SentryLevel.INFO
            4 -> SentryLevel.WARNING
            5 -> SentryLevel.ERROR
            6 -> SentryLevel.FATAL
            else -> null
        }
    }
}
