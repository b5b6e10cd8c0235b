package app.logs

import app.booksource.ErrorEvent
import app.configuration.Configuration2
import app.errorhandling.ErrorLogHandler
import app.logging.Logger2
import kotlin.reflect.KClass

/**
 * The event bus's error entry (DefinitionLambda 7, bound as SubscriberEntry): EventBus hands it the
 * expected exceptions of posted ErrorEvents when logging.logExpectedExceptions is on (unexpected
 * ones the bus logs itself). With logging.logDetailsOfExpectedExceptions the stack trace is logged
 * too, else only the exception's text.
 */
class LoggingService(
    private val logger: Logger2,
    private val configuration: Configuration2,
) : ErrorLogHandler {
    override val eventType: KClass<*> = ErrorEvent::class

    override suspend fun report(throwable: Throwable) {
        if (configuration.logging.logDetailsOfExpectedExceptions) {
            logger.debug("An expected exception occurred.", throwable)
        } else {
            logger.i { "An expected exception occurred: $throwable" }
        }
    }
}
