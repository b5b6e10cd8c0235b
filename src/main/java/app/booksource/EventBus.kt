/*
 * Routes domain events to error-log handlers, single-type subscribers, subscriber groups and a
 * shared flow. postEvent logs the event and runs the error-log handlers in the caller's coroutine.
 * It then dispatches at once, or registers the dispatch as an after-hook when a transaction is
 * current. Dispatch launches one ProgressScope coroutine per matching subscriber or group, each
 * inside an exception-handler context and, depending on its access mode, a read or write
 * connection. The three injected lists are resolved lazily on the first event that reads them.
 */
package app.booksource

import app.configuration.Configuration2
import app.coroutine.AccessMode
import app.coroutine.TransactionApi
import app.coroutine.TransactionHooks
import app.error5.ExceptionHandlerContext
import app.errorhandling.ErrorLogHandler
import app.logging.Logger2
import app.progress.ProgressScope
import app.service.currentExceptionContext
import app.service.isExpectedException
import app.transaction.currentTransaction
import app.transaction.withReadConnection
import app.transaction.withWriteConnection
import app.usecase.UseCaseFailedException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EventBus(
    private val lazyKeys: Lazy<List<SubscriberEntry>>,
    private val subscribers: Lazy<List<@JvmSuppressWildcards Subscriber>>,
    private val subscriberGroups: Lazy<List<@JvmSuppressWildcards SubscriberGroup>>,
    private val scope: ProgressScope,
    private val dispatcher: TransactionApi,
    private val logger: Logger2,
    private val settings: Configuration2,
) {
    /**
     * Default SharedFlow with no replay or buffer, so emit waits for current collectors, and
     * events posted while nothing collects are lost.
     */
    val events = MutableSharedFlow<DomainEvent>()

    private fun dispatchEvent(event: DomainEvent) {
        subscribers.value.forEach { set ->
            if (!set.eventType.isInstance(event)) return@forEach
            scope.launch {
                // Created before the call so the same instance can go into the handler context and
                // later be thrown with the real cause attached.
                val stF = UseCaseFailedException(3, set.javaClass.kotlin)
                try {
                    withContext(ExceptionHandlerContext(currentExceptionContext(currentCoroutineContext()), stF)) {
                        when (set.dispatchMode) {
                            AccessMode.None -> set.onEvent(event)

                            AccessMode.ReadOnly -> withReadConnection(dispatcher) { set.onEvent(event) }

                            AccessMode.ReadWrite -> withWriteConnection(dispatcher) { set.onEvent(event) }
                        }
                    }
                } catch (e: CancellationException) {
                    // Cancellation is rethrown unwrapped, so cancelling the scope is not turned
                    // into a UseCaseFailedException.
                    throw e

                } catch (t: Throwable) {
                    stF.cause = t
                    throw stF
                }
            }
        }
        subscriberGroups.value.forEach { set ->
            with(set.eventTypes) {
                // a group is launched only once, even if several of its event types match
                if (!any { it.isInstance(event) }) return@forEach
                scope.launch {
                    val stF = UseCaseFailedException(4, set.javaClass.kotlin)
                    try {
                        withContext(ExceptionHandlerContext(currentExceptionContext(currentCoroutineContext()), stF)) {
                            when (set.dispatchMode) {
                                AccessMode.None -> set.onEvent(event)

                                AccessMode.ReadOnly -> withReadConnection(dispatcher) { set.onEvent(event) }

                                AccessMode.ReadWrite -> withWriteConnection(dispatcher) { set.onEvent(event) }
                            }
                        }
                    } catch (e: CancellationException) {
                        throw e

                    } catch (t: Throwable) {
                        stF.cause = t
                        throw stF
                    }
                }
            }
        }
        // Emitting in its own coroutine keeps slow collectors of events from delaying
        // dispatchEvent or its caller.
        scope.launch {
            events.emit(event)
        }
    }

    /**
     * Runs inline, before the transaction check, so errors are logged even when the rest of the
     * dispatch is deferred to after-hooks.
     */
    private suspend fun deliverToSubscribers(event: DomainEvent) {
        lazyKeys.value.forEach {
            // Every entry in lazyKeys must be an ErrorLogHandler, or the cast throws and postEvent
            // stops before any dispatch.
            with(it as ErrorLogHandler) {
                if (!eventType.isInstance(event)) return@forEach
                // Requires each handler's eventType to be ErrorEvent or a subtype, otherwise this
                // cast throws.
                val throwable = (event as ErrorEvent).error
                if (isExpectedException(throwable)) {
                    // Unexpected exceptions are logged whatever the settings say, and once for
                    // each matching handler.
                    if (settings.logging.logExpectedExceptions) report(throwable)
                } else {
                    logger.e("An unexpected exception occurred.", throwable)
                }
            }
        }
    }

    /**
     * Wraps the throwable so it takes the same path as any other event, where matching
     * ErrorLogHandlers pick it up.
     */
    suspend fun postError(e: Throwable) {
        val event = ErrorEvent(e)
        postEvent(event)
    }

    suspend fun postEvent(event: DomainEvent) {
        if (settings.logging.logEvents) logger.i { "EventBus sent: $event" }
        deliverToSubscribers(event)
        // Inside a transaction, subscribers start only when afterHooks run; outside one, they are
        // launched before postEvent returns.
        val transaction = currentTransaction(currentCoroutineContext())
        if (transaction != null) {
            // inside a transaction the dispatch is handed to the transaction's hooks
            (transaction as TransactionHooks).afterHooks.add { dispatchEvent(event) }
        } else {
            // This only launches coroutines, so postEvent does not wait for any subscriber to
            // finish.
            dispatchEvent(event)
        }
    }
}
