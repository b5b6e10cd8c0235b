/*
 * Runs one of many two-argument bodies inside a single Lambda subclass, picked by [id], with
 * captured1 and captured2 cast to whatever that body expects. invoke is the only entry point. It
 * handles ids 0 and 1 itself, sends 2 and 4 through 14 to composeContent, 3 and 5 to
 * measureContent, and 15 and 16 to dispatchChange. Any other id writes a bitmap as a JPEG and
 * records a frame. If the captured values do not match what the id expects, the casts throw
 * ClassCastException, so whoever builds an instance must pair each id with matching captures.
 */
package app.ui2

import android.graphics.Bitmap
import androidx.compose.ui.semantics.AppendedSemanticsElement
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import androidx.compose.ui.geometry.Offset
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Applier
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.Modifier

// Shared body of several two-argument lambdas; [id] selects which one runs.
@Suppress("UNCHECKED_CAST")
class ScopedLambda(
    val captured1: Any?,
    val id: Int,
    val captured2: Any?
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    /**
     * Id 3 takes the first branch; every other id, which from invoke means 5, takes the else
     * branch. constraints arrives as the raw Long and is wrapped back into Constraints before use.
     */
    fun measureContent(scope: s1.k1_2, constraints: Long): s1.l0 {
        when (id) {
            3 -> {
                val boxScope = androidx.compose.foundation.layout.c_2(scope, constraints)
                val unit = Unit
                // The content is wrapped in a new ScopedLambda with id 2, so composeContent's id 2
                // branch later calls captured2 with this boxScope as its first argument.
                val content = ScopedLambda(captured2 as (Any?, Any?, Any?) -> Any?, 2, boxScope)
                val list = scope.h0(unit, v0.f_2(-1945019079, content, true))
                // captured1 measures the list that h0 produced, using the same scope and the
                // rewrapped constraints.
                return (captured1 as s1.k0).measure(scope, list, Constraints(constraints))
            }
            else -> {
                // captured2 receives the item scope built from captured1 and scope, and its result
                // is cast to s1.l0, so it must return one.
                val itemScope = a0.c0_2(captured1 as a0.u_2, scope)
                return (captured2 as (Any?, Any?) -> Any?).invoke(itemScope, Constraints(constraints)) as s1.l0
            }
        }
    }

    /**
     * Every branch opens with the same guard. When changed and 0xB equals 2 and B() returns true,
     * P() is called and the body is not run. Any other changed value always runs the body.
     */
    fun composeContent(composer: Composer, changed: Int) {
        when (id) {
            2 -> {
                if ((changed and 0xB) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                (captured1 as (Any?, Any?, Any?) -> Any?)
                    .invoke(captured2 as androidx.compose.foundation.layout.c_2, composer, 0)
            }
            4 -> {
                if ((changed and 0xB) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                val holder = captured1 as a0.u_2
                val provider = holder.b.invoke() as a0.w_2
                val item = captured2 as a0.t_2
                // item.c is a cached index. It is used as is unless it is out of range or the
                // provider holds a different key at that position.
                var index = item.c
                val count = provider.c()
                val key = item.a
                // Re-resolve the index when the cached one no longer points at this key
                if (index >= count || provider.a(index) != key) {
                    index = provider.b(key)
                    // A failed lookup returns -1 and leaves the old cached index in item.c. For
                    // example, with item.c 5 and count 3, the key is looked up again; if it is
                    // found at 1, item.c becomes 1.
                    if (index != -1) {
                        item.c = index
                    }
                }
                val active = index != -1
                val composerImpl = composer as Composer
                // W and h get the same flag before the branch, and w() follows either branch, so
                // the call sequence around the content stays the same for both outcomes.
                composerImpl.W(active)
                val activeChanged = composerImpl.h(active)
                if (active) {
                    ah.a_2.l(provider, holder.a, index, item.a, composerImpl, 0)
                } else {
                    composerImpl.q(activeChanged)
                }
                composerImpl.w()
                n0.t_2.a(key, q.w_2(14, item), composerImpl)
            }
            6 -> {
                if ((changed and 0xB) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                // itemState.b is set from the composer before captured2 runs, so the content
                // always sees the holder made in this pass.
                val itemState = captured1 as a0.t0_2
                val stateHolder = ah.a_2.C(composer)
                itemState.b.setValue(stateHolder)
                (captured2 as (Any?, Any?, Any?) -> Any?)
                    .invoke(itemState, composer, 8)
            }
            7 -> {
                if ((changed and 0xB) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                // A null captured1 draws e0.e_2.b with the captured Modifier. Each path is wrapped
                // in its own U key and closed with t(false).
                val content = captured1 as ((Any?, Any?) -> Any?)?
                if (content == null) {
                    val composerImpl = composer as Composer
                    composerImpl.U(1_275_643_845)
                    e0.e_2.b(captured2 as Modifier, composerImpl, 0)
                    composerImpl.t(false)
                } else {
                    val composerImpl = composer as Composer
                    composerImpl.U(1_275_643_915)
                    content.invoke(composerImpl, 0)
                    composerImpl.t(false)
                }
            }
            8 -> {
                if ((changed and 0xB) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                android.support.v4.media.d_2.v(captured1)
                throw NullPointerException()
            }
            9 -> {
                if ((changed and 0xB) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                // The content runs only while captured1.f holds true. Otherwise q gets the result
                // of h. Both cases end with w(), as in id 4.
                val booleanValue = (captured1 as s1.x_2).f.value as Boolean
                val content = captured2 as (Any?, Any?) -> Any?
                val composerImpl = composer as Composer
                composerImpl.W(booleanValue)
                val activeChanged = composerImpl.h(booleanValue)
                if (booleanValue) {
                    content.invoke(composerImpl, 0)
                } else {
                    composerImpl.q(activeChanged)
                }
                composerImpl.w()
            }
            10 -> {
                if ((changed and 0xB) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                val string1 = captured1 as String
                val string = captured2 as String
                // Both captured strings are passed in order, with no checks.
                c7.g_2.R(string1, string, composer)
            }
            11 -> {
                if ((changed and 0xB) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                h0.p3_2.a(
                    n2.b_2.a,
                    u.a1_2(
                        captured1 as n0.e1_2,
                        17,
                        captured2 as Array<Any?>),
                    null,
                    null,
                    null,
                    null,
                    0L,
                    0L,
                    null,
                    composer,
                    6,
                    508)
            }
            12 -> {
                if ((changed and 0xB) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                // The modifier combines r2.h_2(node, 1) with an appended semantics element. Its
                // final argument is 1.0f when node.canCalculatePosition is true and 0.0f
                // otherwise.
                val semantics = r2.b_2.V
                val element = AppendedSemanticsElement(
                    false, semantics)
                val node = captured1 as r2.r_2
                val modifier = androidx.compose.ui.draw.a_2.a(
                    androidx.compose.ui.layout.a_2.k(r2.h_2(node, 1), element),
                    if (node.canCalculatePosition) 1.0f else 0.0f)
                // The content lambda is built from captured2 before any node calls, and it runs
                // later with flag 6.
                val content = gc.a_2.L(
                    composer,
                    606497925,
                    r2.c_2(
                        captured2 as n0.l3_2,
                        2)
                )
                val composerImpl = composer as Composer
                composerImpl.U(1_406_149_896)
                val policy = r2.e_2.c
                composerImpl.U(-1_323_940_314)
                val keyHash = composerImpl.P
                val localMap = composerImpl.p()
                val factory = u1.k_2.b
                val skippableContent = androidx.compose.ui.layout.a_2.i(modifier)
                // Emitting the node requires composerImpl.a to be an Applier<*>; anything else ends in
                // tk.a_2.t() and an exception.
                if (composerImpl.a !is Applier<*>) {
                    tk.a_2.t()
                    throw NullPointerException()
                }
                composerImpl.X()
                // When O is true, o gets the factory. Otherwise i0 is called.
                if (composerImpl.O) {
                    composerImpl.o(factory)
                } else {
                    composerImpl.i0()
                }
                // Policy and localMap are passed through kotlin.jvm.internal.p_2.D together with
                // their u1.k_2 setters.
                kotlin.jvm.internal.p_2.D(composerImpl, policy, u1.k_2.e)
                kotlin.jvm.internal.p_2.D(composerImpl, localMap, u1.k_2.d)
                val setter = u1.k_2.f
                // l7.b_2.D runs when O is true or when K() no longer equals the keyHash read
                // before emission.
                if (composerImpl.O || composerImpl.K() != keyHash) {
                    l7.b_2.D(keyHash, composerImpl, keyHash, setter)
                }
                skippableContent.invoke(n0.l2_2(composerImpl), composerImpl, 0)
                composerImpl.U(2_058_660_585)
                content.invoke(composerImpl, 6)
                // These four t calls come after the three U calls and the X call above. Keep their
                // count and order in step with those calls when editing this branch.
                composerImpl.t(false)
                composerImpl.t(true)
                composerImpl.t(false)
                composerImpl.t(false)
            }
            13 -> {
                if ((changed and 0xB) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                // captured1 supplies b0, which is invoked with the captured entry, the composer
                // and the fixed flag 8.
                val destination = captured1 as o4.l_2
                val b0 = destination.b0
                val navBackStackEntry = captured2 as n4.l_2

                b0.invoke(navBackStackEntry, composer, 8)
            }
            else -> {
                if ((changed and 0xB) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                // entry.S is cast to o4.h_2, so an entry whose S is of another type throws here.
                // The a0 call gets flag 72.
                val entry = captured1 as n4.l_2
                val destination = entry.S as o4.h_2
                val scope = captured2 as s.n_2

                destination.a0.invoke(scope, entry, composer, 72)
            }
        }
    }

    /**
     * Id 15 maps states through captured2 before calling captured1. Id 16 filters with captured2
     * as a predicate.
     */
    fun dispatchChange(oldState: Any?, newState: Any) {
        when (id) {
            15 -> {
                (captured1 as (Any?, Any?) -> Any?)
                    .invoke(
                        if (oldState != null) {
                            (captured2 as (Any?) -> Any?).invoke(oldState)
                        } else {
                            // A null oldState skips the mapper, so captured1 gets null first.
                            // Example: with a mapper f, old null and new x, the call is
                            // captured1(null, f(x)).
                            null
                        },
                        (captured2 as (Any?) -> Any?).invoke(newState))
            }
            else -> {
                // done becomes Unit only when oldState is non-null, so the fallback call below
                // runs only for a null oldState, passing null and newState unchanged.
                var done: Any? = null
                if (oldState != null) {
                    val predicate = captured2 as (Any?, Any?) -> Any?
                    val action = captured1 as (Any?, Any?) -> Any?
                    if (!(predicate.invoke(oldState, newState) as Boolean)) {
                        // The action runs only when the predicate returns false for the two
                        // states.
                        action.invoke(oldState, newState)
                    }
                    done = Unit
                }
                if (done == null) {
                    (captured1 as (Any?, Any?) -> Any?).invoke(oldState, newState)
                }
            }
        }
    }

    /**
     * The result is Unit for every id except 3 and 5, which return the s1.l0 from measureContent.
     */
    override fun invoke(first: Any?, second: Any?): Any? = when (id) {
        0 -> {
            val change = first as p1.u_2
            // The offset is read before q1.e_2.a and change.a() run. It is stored in the LongRef
            // only after both calls return.
            val offset = (second as Offset).a
            q1.e_2.a(captured1 as q1.d_2, change)
            change.a()
            (captured2 as Ref.LongRef).element = offset
            Unit
        }
        1 -> {
            val floatValue = (first as Number).toFloat()
            (second as Number).toFloat()
            // The FloatRef holds a running total. Only the difference from the stored total is
            // passed to consume, and the amount used is added back. Example: total 3 and first 10
            // give consume(7); if that returns 5, the total becomes 8.
            val accumulated = captured1 as Ref.FloatRef
            val previous = accumulated.element
            accumulated.element = (captured2 as DeltaConsumer).consume(floatValue - previous) + previous
            Unit
        }
        2, 4, 6, 7, 8, 9, 10, 11, 12, 13, 14 -> {
            composeContent(first as Composer, (second as Number).toInt())
            Unit
        }
        3, 5 -> {
            // Constraints is unpacked to its Long field a, and measureContent wraps it again.
            measureContent(first as s1.k1_2, (second as Constraints).a)
        }
        15, 16 -> {
            dispatchChange(first, second as Any)
            Unit
        }
        else -> {
            val cache = first as io.sentry.android.replay.j_2
            val longValue = (second as Number).toLong()
            val bitmap = captured1 as Bitmap
            val screen = (captured2 as Ref.ObjectRef<*>).element as String?

            if (cache.k() != null) {
                // A recycled bitmap is skipped entirely: no directory, file or frame is created.
                if (!bitmap.isRecycled) {
                    val dir = cache.k()
                    dir?.mkdirs()

                    // The file is named after the long argument, so 1500 becomes "1500.jpg" in the
                    // directory returned by cache.k().
                    val file = File(
                        cache.k(),
                        "$longValue.jpg")
                    file.createNewFile()

                    // FileOutputStream truncates an existing file of the same name. use closes the
                    // stream even if compress or flush throws.
                    val stream: OutputStream = FileOutputStream(file)
                    stream.use {
                        // The JPEG is written at quality 80.
                        bitmap.compress(
                            Bitmap.CompressFormat.JPEG, 80, it)
                        it.flush()
                    }

                    val frame = io.sentry.android.replay.k_2(
                        file, longValue, screen)
                    // The frame is added only after the write has finished. An I/O exception
                    // leaves Y unchanged and propagates out of invoke.
                    cache.Y.add(frame)
                }
            }
            Unit
        }
    }
}
