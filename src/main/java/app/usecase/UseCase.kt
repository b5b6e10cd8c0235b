/*
 * Runs use case blocks on the default dispatcher through one of two event handlers and gives each
 * call a common failure path. Each companion entry point first builds a UseCaseFailedException in
 * the caller's frame. It logs the caller from that exception's stack trace, then runs the block
 * through runSafely. runSafely lets cancellation through, puts any other failure into that
 * exception as its cause, and hands it to handleFailure. execute and executeMutating differ only
 * in the handler passed to runOn, while observe streams the handler's flow through a channelFlow.
 */
package app.usecase

import app.coroutine.TransactionContext
import app.configuration.Platform
import app.error5.CancelableException
import app.error5.ExceptionHandlerContext
import app.media.UseCaseErrors
import app.service.currentExceptionContext
import app.service.ErrorClassifier
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

/**
 * Base class for use cases.
 * It runs blocks through an [EventHandler] on the default dispatcher,
 * records the call site of each call and routes failures to the error engine.
 */
abstract class UseCase(
    val config: UseCaseDependencies
) {
    /**
     * Used by execute and observe; alternateHandler below is used only by executeMutating.
     */
    val defaultHandler = EventHandler(config, 0)
    val alternateHandler = EventHandler(config, 1)

    // Index of the caller's line in the call site's stack trace.
    val stackFrameIndex: Int = when (config.scope.platform) {
        Platform.Android -> 2
        Platform.IOS -> 8
    }

    /**
     * Returns the caller's frame taken from the stack trace of [c].
     */
    fun describeCall(c: CancelableException): String {
        // Picks one line of the printed trace by stackFrameIndex, so a trace with fewer lines
        // makes this indexing throw.
        val s = c.stackTraceToString().lineSequence().toList()[stackFrameIndex]

        return when (config.scope.platform) {
            Platform.IOS -> {
                val words = s.split(" ")
                // On iOS the frame is found by its "kfun:" token; for a token "kfun:a.B#c(){}" the
                // result is "a.B#c()", and with no such token it is an empty string.
                val el = words.firstOrNull { it.startsWith("kfun:") }
                el?.removePrefix("kfun:")?.substringBefore("{") ?: ""
            }

            Platform.Android -> {
                // For "at a.B.c(B.kt:5)" the result is "a.B.c(B.kt:5)".
                s.trim().removePrefix("at ")
            }
        }
    }

    /**
     * Never returns normally: it either rethrows the cause unchanged or posts it to the event
     * source and then throws a wrapped error.
     */
    suspend fun handleFailure(cause: Throwable): Nothing {
        when {
            // 1. Reportable failures always go to the engine
            ErrorClassifier.isReportable(cause) -> {
                config.eventSource.postError(cause)
            }

            // 2. Other failures go to the engine only when enabled
            config.config.logging.catchUnhandledExceptions -> {
                config.eventSource.postError(cause)
            }

            // 3. Otherwise they are thrown as they are
            else -> {
                throw cause
            }
        }

        // Reached only after posting, so the caller still sees a failure after it has been
        // reported.
        throw UseCaseErrors.wrap("An exception occurred.", cause)
    }

    suspend fun <R> runSafely(
        e: CancelableException,
        block: suspend () -> R,
    ): R {
        return try {
            try {
                // The block runs under an ExceptionHandlerContext built from the current one plus
                // e.
                withContext(ExceptionHandlerContext(currentExceptionContext(coroutineContext), e)) {
                    block()
                }
            } catch (cancellation: CancellationException) {
                // Cancellation is rethrown at both levels so it is never attached to e or
                // reported.
                throw cancellation
            } catch (cause: Throwable) {
                // Any other failure becomes the cause of e, and the outer catch passes e to
                // handleFailure.
                e.cause = cause
                throw e
            }
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (cause: Throwable) {
            handleFailure(cause)
        }
    }

    companion object {
        @JvmStatic
        fun <R> observe(
            useCase: UseCase,
            block: suspend TransactionContext.() -> Flow<R>,
        ): Flow<R> {
            // Created here so its stack trace records the caller that describeCall reports.
            val e = UseCaseFailedException(0, useCase::class)

            useCase.config.apply {
                if (config.logging.logUseCases) {
                    logger.i { "Observable use case called: ${useCase.describeCall(e)}" }
                }
            }

            return channelFlow {
                // The inner flow is collected on Dispatchers.Default, and each item is sent
                // downstream from the producer.
                useCase.runSafely(e) {
                    withContext(Dispatchers.Default) {
                        useCase.defaultHandler.dispatch(block).collect { send(it) }
                    }
                }
            }.onEach { event ->
                if (useCase.config.config.logging.logObservableUseCaseEvents) {
                    useCase.config.logger.i { "Observable use case event: $event (${useCase.describeCall(e)})" }
                }
            }.catch { cause ->
                if (cause === e || cause.cause === e) throw cause
                // Other failures, such as those from the onEach logging, are attached to e and
                // reported once.
                e.cause = cause
                useCase.handleFailure(e)
            }
        }

        @JvmStatic
        suspend fun <R> execute(
            useCase: UseCase,
            block: suspend TransactionContext.() -> R,
        ): R {
            val e = UseCaseFailedException(0, useCase::class)

            useCase.config.apply {
                if (config.logging.logUseCases) {
                    logger.i { "Use case called: ${useCase.describeCall(e)}" }
                }
            }

            return useCase.runSafely(e) {
                runOn(useCase, useCase.defaultHandler, block)
            }
        }

        @JvmStatic
        suspend fun <R> executeMutating(
            useCase: UseCase,
            block: suspend TransactionContext.() -> R,
        ): R {
            val e = UseCaseFailedException(0, useCase::class)

            useCase.config.apply {
                if (config.logging.logUseCases) {
                    logger.i { "Mutating use case called: ${useCase.describeCall(e)}" }
                }
            }

            return useCase.runSafely(e) {
                runOn(useCase, useCase.alternateHandler, block)
            }
        }

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        suspend fun <R> runOn(
            useCase: UseCase,
            handler: EventHandler,
            block: suspend TransactionContext.() -> R,
        ): R {
            // A plain Flow result fails the check below with IllegalStateException, which
            // runSafely then routes through e, while a StateFlow passes.
            val result = withContext(Dispatchers.Default) {
                handler.dispatch(block)
            }
            // Plain flows must go through the observable builder.
            check(result !is Flow<*> || result is StateFlow<*>) {
                "`useCase` builder does not support regular Flow return types. Use `observableUseCase` instead."
            }
            return result
        }
    }
}
