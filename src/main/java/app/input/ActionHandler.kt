/*
 * Packs many unrelated one-argument callbacks into a single Function1 type, selected by the
 * integer kind. invoke casts its argument and the two captured values to the types that kind
 * expects. Some kinds are handled inline, while grouped kinds are passed to disposableEffect,
 * attachSink, onSegment or onError, each of which switches on kind again. Nothing is shared beyond
 * the two captured values, so the creator must pair each kind with values of the matching types or
 * a cast fails with ClassCastException. Kind 9 builds further ActionHandler instances to resolve
 * nested expressions recursively.
 */
package app.input

import androidx.lifecycle.LifecycleOwner
import async.DeferredValue
import callbacks.ResolverCallback
import completion.CompletionTarget
import connection.Connection
import io.ktor.http.content.OutgoingContent
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.UtcOffset
import destinations.DestinationHierarchy
import dispatch.HandlerDispatcher
import effects.StateDisposeResult
import entries.EntryState
import faker.ExpressionResolver
import kotlinx.datetime.format.DateTimeComponents
import futures.Completer
import geometry.Offset
import graphs.StartDestinations
import io.ktor.http.Headers
import io.ktor.http.HeadersBuilder
import java.io.File
import java.time.DateTimeException
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import listeners.ListenerHolder
import logging.CallLogger
import navhost.OwnerDisposeResult
import navigation.AnimBuilder
import navigation.NavController
import navigation.NavDestination
import navigation.NavGraph
import navigation.NavHostController
import navigation.NavOptionsBuilder
import navigation.NavOptionsLambdas
import popup.PopupDisposeResult
import popup.PopupLayout
import popup.PopupPositionProvider
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import runtime.StateHandle
import sinks.SinkCallback
import status.ConnectionStatus
import androidx.compose.ui.Modifier
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteWriteChannel
import kotlin.jvm.functions.Function2

/**
 * A generic one-argument callback that bundles several small handlers.
 *
 * `ActionHandler` can operate in multiple roles depending on [kind]:
 *  - as a 1-arg lambda,
 *  - as a sink-attacher (`attachSink`),
 *  - as a segment handler (`onSegment`),
 *  - as an error handler (`onError`),
 *  - or as a disposable effect (`disposableEffect`).
 *
 * @param first first captured value, whose meaning is determined by [kind]
 * @param kind identifies which role this handler plays
 * @param second second captured value, whose meaning is determined by [kind]
 */
@Suppress("UNCHECKED_CAST")
class ActionHandler(val first: Any?, val kind: Int, val second: Any?) :
    Function1<Any?, Any?> {

    /** Central invoke dispatcher, routing logic based on `kind`. */
    override fun invoke(p1: Any?): Any? {
        // No branch lists 7 or 8, so those kinds, and any value outside 0 to 23, fall through to
        // the final else branch and are cast as date-time components.
        return when (kind) {
            // Describes an edit command for logging; the failed command is marked with " > ".
            0 -> {
                val command = p1 as EditCommand
                // The check uses identity (===), so a distinct but equal command gets the blank
                // marker. Both markers are three characters wide, so the descriptions line up in a
                // log.
                val marker = if ((first as EditCommand) === command) " > " else "   "
                // The commit and set-composing commands print only the text length, never the text
                // itself. The other known commands use their own toString, and an unknown subclass
                // falls back to its simple class name.
                val description = when (command) {
                    is CommitTextCommand ->
                        "CommitTextCommand(text.length=${command.annotatedString.text.length}, newCursorPosition=${command.newCursorPosition})"
                    is SetComposingTextCommand ->
                        "SetComposingTextCommand(text.length=${command.annotatedString.text.length}, newCursorPosition=${command.newCursorPosition})"
                    is SetComposingRegionCommand -> command.toString()
                    is DeleteSurroundingTextCommand -> command.toString()
                    is DeleteSurroundingTextInCodePointsCommand -> command.toString()
                    is SetSelectionCommand -> command.toString()
                    is FinishComposingTextCommand -> command.toString()
                    is DeleteAllCommand -> command.toString()
                    else -> "Unknown EditCommand: " + (command::class.simpleName ?: "{anonymous EditCommand}")
                }
                marker + description
            }
            1 -> {
                val modifier = p1 as Modifier
                (first as androidx.compose.ui.node.a_2).w0(modifier.then(second as Modifier))
                Unit
            }
            // Kind 5 reaches the else branch of disposableEffect.
            2, 4, 5 -> disposableEffect(p1 as DisposableEffectScope)
            // Navigation options: default animations and popping up to the start destination.
            3 -> {
                val options = p1 as NavOptionsBuilder
                // enter and exit start at -1 before the shared ANIMATIONS lambda may overwrite
                // them. The pop animations are forced to -1 whatever that lambda does.
                val animBuilder = AnimBuilder()
                animBuilder.enter = -1
                animBuilder.exit = -1
                NavOptionsLambdas.ANIMATIONS.invoke(animBuilder)
                val navOptions = options.builder
                navOptions.enterAnim = animBuilder.enter
                navOptions.exitAnim = animBuilder.exit
                navOptions.popEnterAnim = -1
                navOptions.popExitAnim = -1

                val destination = first as NavDestination
                // popUpTo is only considered when the destination is a graph. A plain destination
                // gets only the animation settings.
                if (destination is NavGraph) {
                    val hierarchy = DestinationHierarchy.of(destination)
                    val navController = second as NavController
                    // If any node in the destination's hierarchy is the parent of the controller's
                    // current destination, invoke returns early without popUpTo. The animations
                    // set above still stay on the options.
                    for (entry in hierarchy) {
                        if (entry == navController.currentDestination?.parent) {
                            return Unit
                        }
                    }
                    // When no node matches, the back stack is popped up to the start destination
                    // found for the controller's whole graph.
                    val startId = StartDestinations.find(navController.graph).id
                    options.popUpTo(NavOptionsLambdas.POP_UP_TO, startId)
                }
                Unit
            }
            // Kind 23 lands in the else branch of onError, which ignores the error.
            6, 13, 15, 16, 17, 22, 23 -> {
                onError(p1 as Throwable?)
                Unit
            }
            // Resolves a "#{...}" expression match to its value.
            9 -> {
                val match = p1 as MatchResult
                val resolver = first as ExpressionResolver
                var category = second as String
                // The last group value is the key. For example, the match "#{name.first}" gives
                // the key "name.first".
                val key = match.groupValues.last()

                var value: String
                // If parameter is multi-part (e.g. "family.property")
                val periodIndex = key.indexOf(".")
                if (periodIndex != -1) {
                    // The captured category is replaced by the text before the first period,
                    // lowercased with the default locale. For example, "Name.first" gives category
                    // "name" and property "first".
                    category = key.substring(0, periodIndex).lowercase(Locale.getDefault())
                    val property = key.substring(periodIndex + 1, key.length)
                    value = resolver.resolveExpression(key, category, property)
                } else {
                    // The primary dictionary is tried first and the fallback second. The fallback
                    // cast is non-null, so a category missing from both dictionaries, or a missing
                    // key in the next line, ends in an exception rather than a null value.
                    val categoryValues = resolver.dictionary[category] as? LinkedHashMap<String, ArrayList<String>>
                        ?: resolver.fallbackDictionary[category] as LinkedHashMap<String, ArrayList<String>>
                    value = resolver.randomValue(categoryValues[key] as ArrayList<String>)
                }

                // matches() requires the whole value to fit the pattern. Only then is each "#"
                // passed to a ResolverCallback built with kind 21, and its return value is put in
                // place of that "#".
                if (Regex(".*#(\\{[^a-zA-z]|[^{])+").matches(value)) {
                    val replacer = ResolverCallback(21, resolver)
                    value = Regex("#").replace(value, replacer)
                }

                // Resolve nested expressions recursively
                if (Regex("#\\{(.*?)\\}").matches(value)) {
                    // The nested handler reuses the resolver and the current category, which a
                    // dotted key may have changed. Recursion continues as long as a resolved value
                    // still begins with "#{" and ends with "}".
                    val nested = ActionHandler(resolver, 9, category)
                    // matches() above tests the whole string, but replace() substitutes every
                    // "#{...}" occurrence inside it. Kind 9 returns a String, which satisfies the
                    // CharSequence cast.
                    value = Regex("#\\{(.*?)\\}").replace(value, nested as (MatchResult) -> CharSequence)
                }

                value
            }
            10, 11 -> {
                attachSink(p1 as Function2<Any?, Any?, Any?>)
                Unit
            }
            12 -> {
                // The offset is only cast and never used. The callback receives whatever the
                // ObjectRef holds at the moment of the call.
                p1 as Offset
                (first as (Any?) -> Any?).invoke((second as Ref.ObjectRef<*>).element)
                Unit
            }
            14 -> {
                val headersBuilder = p1 as HeadersBuilder
                // appendAll adds values rather than replacing them, so a header name present in
                // both sources keeps the values from each. The captured headers come first.
                headersBuilder.appendAll(first as Headers)
                headersBuilder.appendAll((second as OutgoingContent).headers)
                Unit
            }
            18, 20 -> {
                onSegment(p1 as io.sentry.android.replay.capture.n_2)
                Unit
            }
            // Keeps only events recorded at or after the given date.
            19 -> {
                val event = p1 as io.sentry.rrweb.b_2
                // The event's S is compared with the date's epoch-millisecond value. An equal
                // value is kept.
                if (event.S >= (first as Date).time) {
                    (second as MutableList<Any?>).add(event)
                }
                Unit
            }
            21 -> {
                val span = p1 as io.sentry.v0_2
                span.A(first as String, "domain_name")
                val addresses = second as List<*>
                if (addresses.isNotEmpty()) {
                    // The addresses are joined with joinToString's default ", " separator, each
                    // element converted by the given transform. An empty list adds no second call.
                    span.A(addresses.joinToString(transform = io.sentry.okhttp.c_2.S), "dns_addresses")
                }
                Unit
            }
            // Fills date-time components from an instant and an offset.
            else -> {
                val components = p1 as DateTimeComponents
                val instant = first as Instant
                val utcOffset = second as UtcOffset
                components.setDateTimeOffset(instant, utcOffset)
                Unit
            }
        }
    }

    /**
     * Disposable-effect mode: applies the captured values and returns
     * the result that is disposed later.
     */
    fun disposableEffect(scope: DisposableEffectScope): DisposableEffectResult {
        // The scope parameter is not read in any branch. Each branch returns a fresh result
        // object.
        return when (kind) {
            2 -> {
                val popupLayout = first as PopupLayout
                popupLayout.setPositionProvider(second as PopupPositionProvider)
                // The provider is set before updatePosition, so the update already uses the new
                // provider.
                popupLayout.updatePosition()
                PopupDisposeResult()
            }
            // Moves the lifecycle observer to the new lifecycle owner.
            4 -> {
                val navController: NavController = first as NavHostController
                val owner = second as LifecycleOwner
                // Re-registration happens only when the owner changes. The same owner leaves the
                // observer untouched but still yields a result.
                if (owner != navController.lifecycleOwner) {
                    val previousOwner = navController.lifecycleOwner
                    val observer = navController.lifecycleObserver
                    if (previousOwner != null) {
                        // The observer is removed from the old lifecycle before the owner is
                        // reassigned, so it is not left registered on both lifecycles.
                        previousOwner.lifecycle?.removeObserver(observer)
                    }
                    navController.lifecycleOwner = owner
                    owner.lifecycle.addObserver(observer)
                }
                OwnerDisposeResult()
            }
            else -> StateDisposeResult(first as StateHandle, 9, second as EntryState)
        }
    }

    /**
     * Sink-binding mode: stores a callback for [sink] in the captured holder.
     */
    fun attachSink(sink: Function2<Any?, Any?, Any?>) {
        // Each call overwrites the holder's previous listener. Kind 10 wraps the captured value as
        // a one-argument function in SinkCallback kind 15, and kind 11 wraps it as a two-argument
        // function in kind 16.
        val holder = first as ListenerHolder
        when (kind) {
            10 -> holder.listener = SinkCallback(sink, 15, second as (Any?) -> Any?)
            else -> holder.listener = SinkCallback(sink, 16, second as Function2<Any?, Any?, Any?>)
        }
    }

    fun onSegment(segment: io.sentry.android.replay.capture.n_2) {
        when (kind) {
            18 -> {
                val strategy = first as io.sentry.android.replay.capture.j_2
                val bufferedSegments = strategy.x

                // Send the buffered segments first.
                var buffered = bufferedSegments.removeFirstOrNull() as io.sentry.android.replay.capture.l_2?
                while (buffered != null) {
                    // Drains the queue until removeFirstOrNull returns null, sleeping 100 ms on
                    // the calling thread after each send. For example, three buffered entries
                    // block the caller for about 300 ms before the current segment is handled.
                    io.sentry.android.replay.capture.l_2.a(buffered, strategy.u)
                    buffered = bufferedSegments.removeFirstOrNull() as io.sentry.android.replay.capture.l_2?
                    Thread.sleep(100L)
                }

                // The current segment is sent, and the captured callback invoked, only when it is
                // an l_2. Any other segment type is ignored in this branch.
                if (segment is io.sentry.android.replay.capture.l_2) {
                    io.sentry.android.replay.capture.l_2.a(segment, strategy.u)
                    val onSegmentSent = second as (Date) -> Unit
                    onSegmentSent.invoke(segment.a.l0)
                }
            }
            else -> {
                if (segment is io.sentry.android.replay.capture.l_2) {
                    io.sentry.android.replay.capture.l_2.a(
                        segment,
                        (first as io.sentry.android.replay.capture.r_2).u
                    )
                }
                // Runs for every segment in this kind, whether or not the segment above was sent.
                com.bumptech.glide.d_2.q(second as File)
            }
        }
    }

    fun onError(err: Throwable?) {
        when (kind) {
            // Completes the captured completer from the finished deferred value.
            6 -> {
                // A non-null CancellationException cancels the future, and any other error is set
                // as its exception. A null error completes the completer with the deferred value's
                // completed result.
                if (err != null) {
                    if (err is CancellationException) {
                        val completer = first as Completer
                        // attemptedSetting is marked before the attempt, so it stays true even if
                        // the delegate refuses the cancellation.
                        completer.attemptedSetting = true
                        val future = completer.future
                        // References are cleared only when the delegate accepted the cancel. If
                        // the future was already done, the completer keeps them.
                        if (future != null && future.delegate.cancel(true)) {
                            completer.tag = null
                            completer.future = null
                            completer.cancellationFuture = null
                        }
                    } else {
                        val completer = first as Completer
                        completer.attemptedSetting = true
                        val future = completer.future
                        if (future != null && future.delegate.setException(err)) {
                            completer.tag = null
                            completer.future = null
                            completer.cancellationFuture = null
                        }
                    }
                } else {
                    (first as Completer).set((second as DeferredValue).completedValue())
                }
            }
            13 -> {
                // Only a failure changes the connection state. A null error leaves it as it was.
                if (err != null) {
                    (first as Connection).state.update(ConnectionStatus.ERROR)
                }
            }
            15 -> {
                val callLogger = first as CallLogger
                val requestLog = (second as StringBuilder).toString()
                // Runs whether or not err is null. For example, the captured text "  GET /x \n" is
                // appended as "GET /x\n" and then flushed.
                callLogger.requestLog.append(requestLog.trim()).append('\n')
                callLogger.flush()
            }
            16 -> {
                // Both channels are closed with the same cause. A null error leaves both open.
                if (err != null) {
                    (first as ByteWriteChannel).close(err)
                    (second as ByteWriteChannel).close(err)
                }
            }
            17 -> {
                // Both channels are cancelled with the same cause. A null error does nothing.
                if (err != null) {
                    (first as ByteChannel).cancel(err)
                    (second as ByteChannel).cancel(err)
                }
            }
            // The runnable is removed whatever err holds, so completion and failure both
            // unschedule it.
            22 -> {
                (first as HandlerDispatcher).handler.removeCallbacks(second as Runnable)
            }
            else -> {
                (first as CompletionTarget).complete(second)
            }
        }
    }
}
