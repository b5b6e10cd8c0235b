/*
 * Implements many small callbacks in one Function1 class, where the constructor's id picks the
 * behaviour and captured holds that behaviour's context object. invoke switches on id, casts arg
 * and captured to the types that branch expects, and returns either a computed value or Unit.
 * Several ids hand a Throwable on to onError, which switches on id again, and render serves the
 * two MatchResult ids. An instance is stateless apart from its two constructor values, so each
 * branch's work lands on the objects it casts from arg and captured.
 */
package app.dispatch

import android.content.Context
import android.os.Bundle
import app.graphics.k0
import app.graphics.m0_2
import app.graphics.q0_2
import app.graphics.z_2
import g2.l0
import generator.RandomCharPicker
import app.worker.o_2
import j1.d0_2
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlin.random.Random
import n4.w_2
import p1.n0_2
import books.x_2
import registry.StringCollector
import s1.f0_2
import s1.h1_2
import u.a1_2
import app.render.d1_2
import v1.b2_2
import v1.w1_2
import z0.m_2
import z1.t_2
import z1.v_2
import io.ktor.utils.io.ByteChannel
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.unit.Density

/**
 * The id and the type of captured must match the branch that will use them; any mismatch surfaces
 * as a ClassCastException at that branch's cast.
 */
class DispatchLambda(
    val id: Int,
    val captured: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Builds a replacement text for one regex match: id 20 gives one random character from the
     * picker, and any other id (21 is the only caller) gives a single decimal digit.
     */
    fun render(match: MatchResult): CharSequence {
        when (id) {
            20 -> {
                val picker = captured as RandomCharPicker
                val chars = picker.chars
                val bound = chars.length
                // nextInt(0, bound) excludes bound, so with chars "ab" the index is 0 or 1; an
                // empty chars gives an empty range, which makes nextInt throw
                // IllegalArgumentException.
                return chars[picker.random.nextInt(0, bound)].toString()
            }
            else -> {
                // Random.nextInt(10) lies in 0..9, so the result is always a one-character string.
                return Random.nextInt(10).toString()
            }
        }
    }

    /**
     * Ids 4, 17, 22, 24 and every id without its own branch here, such as 28, only forward arg to
     * onError, which holds their real handling.
     */
    override fun invoke(arg: Any?): Any? {
        when (id) {
            0 -> {
                val input = arg as ApiReceiptRequest
                val target = captured as RequestTarget
                // The return value is always true, whatever handle does.
                input.handle(target)
                return true
            }
            1 -> {
                // Copies each value from params onto scope; some values go through setter methods,
                // while others are compared first and only a change writes them and sets a
                // separate bit in R.
                val layerScope = arg as z_2
                val params = captured as q0_2
                val scope = layerScope as m0_2
                scope.c(params.e0)
                scope.e(params.f0)
                scope.a(params.g0)
                val newV = params.h0
                // With R at 0 and a new V, R becomes 0 or 8 = 8; a later change to a0 makes it 8
                // or 256 = 264, so R gathers every field that changed.
                if (scope.V != newV) {
                    scope.R = scope.R or 8
                    scope.V = newV
                }
                scope.k(params.i0)
                scope.f(params.j0_2)
                val newA0 = params.k0
                if (scope.a0 != newA0) {
                    scope.R = scope.R or 256
                    scope.a0 = newA0
                }
                val newB0 = params.l0
                if (scope.b0 != newB0) {
                    scope.R = scope.R or 512
                    scope.b0 = newB0
                }
                val newC0 = params.m0
                if (scope.c0 != newC0) {
                    scope.R = scope.R or 1024
                    scope.c0 = newC0
                }
                val newD0 = params.n0
                if (scope.d0 != newD0) {
                    scope.R = scope.R or 2048
                    scope.d0 = newD0
                }
                scope.j(params.o0)
                scope.g(params.p0)
                val newG0 = params.q0
                if (scope.g0 != newG0) {
                    scope.R = scope.R or 16384
                    scope.g0 = newG0
                }
                val noValue: Any? = null
                if (noValue != null) {
                    scope.R = scope.R or 131072
                }
                scope.b(params.r0)
                scope.h(params.s0)
                val newH0 = params.t0
                // h0 is compared through k0.c rather than with !=, so only a change that k0.c
                // reports as unequal sets bit 32768.
                if (!k0.c(scope.h0, newH0)) {
                    scope.R = scope.R or 32768
                    scope.h0 = newH0
                }
                return Unit
            }
            3 -> {
                val input = arg as d0_2
                val handler = captured as j1.c_2
                // The input goes to handler.g first and then to the optional callback i, which is
                // skipped when null.
                handler.g(input)
                val callback = handler.i
                callback?.invoke(input)
                return Unit
            }
            4 -> {
                onError(arg as Throwable?)
                return Unit
            }
            5 -> {
                val entry = arg as Map.Entry<*, *>
                val key = entry.key
                val value = entry.value as h1_2
                val owner = captured as f0_2
                val index = owner.d0.k(key)
                var disposed = false
                // An index outside 0 until owner.V counts as stale. With V = 3, indexes -1 and 3
                // both dispose the value, while 2 keeps it.
                if (index < 0 || index >= owner.V) {
                    value.dispose()
                    disposed = true
                }
                // true means the value was disposed in this call.
                return disposed
            }
            6 -> {
                val input = arg as u1.b_2
                // Nothing is updated unless input.r() is true, and input.p() runs first only when
                // input.c().b is set.
                if (input.r()) {
                    if (input.c().b) {
                        input.p()
                    }
                    val lines = input.c().i
                    val updater = captured as u1.a_2
                    for (entry in lines.entries) {
                        u1.a_2.a(updater, entry.key as s1.a_2, (entry.value as Number).toInt(), input.j())
                    }
                    // The !! on each b0 link means the chain must reach updater.a.j() before a
                    // null link, or a NullPointerException ends the walk.
                    var coordinator = input.j().b0!!
                    // Climb the coordinator chain up to the updater's own coordinator
                    while (coordinator != updater.a.j()) {
                        for (line in updater.c(coordinator).keys as Set<s1.a_2>) {
                            u1.a_2.a(updater, line, updater.d(coordinator, line), coordinator)
                        }
                        coordinator = coordinator.b0!!
                    }
                }
                return Unit
            }
            7 -> {
                val state = arg as m_2
                (captured as p0.h_2).b(state)
                return true
            }
            8 -> {
                val canvas = arg as Canvas
                val coordinator = captured as d1_2
                // When Z.T() is false, drawing is skipped and q0 is set to true; a later
                // successful draw clears it.
                if (coordinator.Z.T()) {
                    val snapshotObserver = u1.g_2.z(coordinator.Z).snapshotObserver
                    snapshotObserver.a(coordinator, u1.f_2.Z, a1_2(coordinator, 14, canvas))
                    coordinator.q0 = false
                } else {
                    coordinator.q0 = true
                }
                return Unit
            }
            9 -> {
                return d.b_2(4, captured as w1_2)
            }

            10 -> {
                // The flag in b2_2.b is shared by every instance, so j(Unit) runs only for the
                // call that switches it from false to true.
                if (b2_2.b.compareAndSet(false, true)) {
                    (captured as yp.k_2).j(Unit)
                }
                return Unit
            }

            11 -> {
                t_2.e(arg as v_2, (captured as z1.g_2).a)
                return Unit
            }
            12 -> {
                val request = arg as l0
                val resolver = captured as g2.t_2
                val bValue = request.b
                val cValue = request.c
                val dValue = request.d
                val eValue = request.e
                // The request is rebuilt with its first argument null while b through e are
                // copied, so the resolver never sees the first field of the original request.
                return resolver.a(
                    l0(
                        null, bValue, cValue, dValue,
                        eValue
                    )
                ).value
            }
            13 -> {
                android.support.v4.media.d_2.v(arg)
                throw NullPointerException()
            }
            14 -> {
                val event = arg as Density
                (captured as androidx.compose.ui.node.a_2).t0(event)
                return Unit
            }

            15 -> {
                // Returns true only if key is in none of three sources: the list in controller.i,
                // every config's b list, and controller.b.
                val key = arg as String
                val controller = captured as w_2
                val b = controller.b
                val configs = (controller.f.value as Map<*, *>).values as Iterable<n4.t_2>
                val list = java.util.ArrayList<Any?>()
                for (element in configs) {
                    list.addAll(element.b)
                }
                val strings = list + b
                // With i = ["a"] and b = ["c"], the key "a" gives false and "z" gives true.
                return !((controller.i.value as List<Any?>) + strings)
                    .contains(key)
            }

            16 -> {
                // A null bundle returns the freshly built result without restoring anything.
                val b = arg as Bundle?
                val result = c7.a_2.d(captured as Context)
                if (b != null) {
                    // The class loader is set before any parcelable is read, so the saved entries
                    // unmarshal with the context's class loader.
                    b.classLoader = result.a.classLoader
                    result.d = b.getBundle("android-support-nav:controller:navigatorState")
                    result.e = b.getParcelableArray("android-support-nav:controller:backStack")

                    val backStackMap = result.n
                    // The map is cleared so restored back stacks replace, and do not merge with,
                    // anything already held.
                    backStackMap.clear()

                    val backStackDestKeys = b.getIntArray("android-support-nav:controller:backStackDestIds")
                    val backStackDestIds = b.getStringArrayList("android-support-nav:controller:backStackIds")

                    // Ids and names are paired by position, so ids [5, 7] with names ["x", "y"]
                    // give m[5] = "x" and m[7] = "y"; a shorter name list throws
                    // IndexOutOfBoundsException.
                    if (backStackDestKeys != null && backStackDestIds != null) {
                        var i = 0
                        for (destId in backStackDestKeys) {
                            result.m[destId] = backStackDestIds[i++]
                        }
                    }

                    val backStackKeyList = b.getStringArrayList("android-support-nav:controller:backStackStates")
                    if (backStackKeyList != null) {
                        for (key in backStackKeyList) {
                            val savedState = b.getParcelableArray("android-support-nav:controller:backStackStates:$key")
                            if (savedState != null) {
                                // Each saved key maps to its own deque, filled in saved order, and
                                // a key whose array is missing is left out of the map.
                                val backStack = ArrayDeque<n4.m_2>(savedState.size)
                                for (parcelable in savedState) {
                                    backStack.addLast(parcelable as n4.m_2)
                                }
                                backStackMap[key] = backStack
                            }
                        }
                    }

                    // getBoolean returns false when the key is absent.
                    result.f = b.getBoolean("android-support-nav:controller:deepLinkHandled")
                }
                return result
            }
            17 -> {
                onError(arg as Throwable?)
                return Unit
            }
            18 -> {
                // Ids 18 and 19 both collect the incoming string, into the collector's items list
                // or into the captured set.
                val s = arg as String
                (captured as StringCollector).items.add(s)
                return Unit
            }
            19 -> {
                val s = arg as String
                (captured as MutableSet<String>).add(s)
                return Unit
            }
            20 -> {
                return render(arg as MatchResult)
            }
            21 -> {
                return render(arg as MatchResult)
            }
            22 -> {
                onError(arg as Throwable?)
                return Unit
            }
            23 -> {
                val client = arg as HttpClient
                // Fetches an attributes object from client.Z by key x_2.a, and the installed
                // plugin instance is stored there under the plugin's key.
                val attributes = client.Z.f(x_2.a, kl.e_2.R) as cm.b_2
                val configs = client.b0.b
                val plugin = captured as ql.w_2
                // The client's config must already hold an entry for this plugin key, or !!
                // throws.
                val config = configs[plugin.key]!!
                // The stored config block builds the instance, which is then given the client
                // before it is recorded in the attributes.
                val instance = plugin.a(config as (Any?) -> Unit)
                plugin.b(instance, client)
                attributes.e(plugin.key, instance)
                return Unit
            }
            24 -> {
                onError(arg as Throwable?)
                return Unit
            }
            25 -> {
                val error = arg as Throwable?
                var cause: Throwable? = error
                // The loop follows cause links to the innermost exception, so a
                // SocketTimeoutException wrapped twice is still found.
                if (error != null) {
                    // Walk down to the innermost cause
                    while (cause?.cause != null) {
                        cause = cause.cause
                    }
                }

                // Only a timeout as the innermost cause is wrapped in a new pl.b_2 carrying the
                // original error. Any other error, or null, comes back unchanged.
                return if (cause is SocketTimeoutException) {
                    val request = captured as ul.e_2
                    // When no timeout value is found, the message reads "unknown".
                    val timeout = (request.a() as ql.m0_2?)?.c ?: "unknown"
                    pl.b_2("Socket timeout has expired [url=${request.a}, socket_timeout=$timeout] ms", error)
                } else {
                    error
                }
            }

            26 -> {
                val validator = arg as ql.q_2
                validator.c = (captured as HttpClientConfig<*>).g
                // Appends an entry built as ql.h_2(2, null) to validator.a, after c has been
                // copied from the captured config's g.
                validator.a.add(ql.h_2(2, null))
                return Unit
            }

            27 -> {
                // toByte keeps only the low eight bits, so 300 becomes 44 and 255 becomes -1
                // before conversion by xl.a_2.a.
                val byteValue = (arg as Number).toByte()
                (captured as StringBuilder).append(xl.a_2.a(byteValue))
                return Unit
            }

            else -> {
                // Ids with no branch of their own must receive a Throwable or null here.
                onError(arg as Throwable?)
                return Unit
            }
        }
    }

    /**
     * Handles an error or completion signal per id, where input is null on the paths that treat
     * null as normal completion.
     */
    fun onError(input: Throwable?) {
        when (id) {
            4 -> {
                val scope = captured as n0_2
                val continuation = scope.T
                continuation?.p(input)
                // T is cleared after use, so a second call finds null and does nothing.
                scope.T = null
            }

            17 -> {
                // A null input is accepted only when R is already done; otherwise it throws
                // IllegalArgumentException.
                if (input == null) {
                    val adapter = captured as o_2
                    if (!adapter.R.isDone) {
                        throw IllegalArgumentException("Failed requirement.")
                    }
                } else if (input is CancellationException) {
                    // A cancellation cancels R with true as the argument, and does not complete R
                    // with the error.
                    val adapter = captured as o_2
                    adapter.R.cancel(true)
                } else {
                    val future = (captured as o_2).R
                    // One level of wrapping is removed: the direct cause is used when present,
                    // else the input itself.
                    val cause: Throwable = input.cause ?: input
                    future.k(cause)
                }
            }

            22 -> {
                // Only a non-null error triggers the call on the client's R, and null input does
                // nothing.
                if (input != null) {
                    gm.i_2.w((captured as HttpClient).R, null)
                }
            }

            // Closes the captured object for any input, null included.
            24 -> {
                (captured as nl.d_2).close()
            }

            // The input goes to the channel unchanged, so null reaches b as well.
            28 -> {
                (captured as ByteChannel).b(input)
            }

            else -> {
                // A non-null error resumes b with a failed Result, and null leaves it untouched.
                if (input != null) {
                    (captured as io.ktor.utils.io.jvm.javaio.c_2).b.resumeWith(Result.failure(input))
                }
            }
        }
    }
}
