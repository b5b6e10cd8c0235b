/*
 * Packs many unrelated one-argument callbacks into one Lambda class. invoke switches on kind and
 * reads the three captured values as whatever that kind needs, and several kinds route on to
 * helpers (create, applyGraphicsLayer, drawContent, placeChildren, handleError) that switch on
 * kind again. The kinds cover Compose layer values, child placement, text drawing and key
 * commands, drag-and-drop hit testing, navigation entries, turning an HttpURLConnection into a
 * response around a Ktor ByteReadChannel, and masking view-hierarchy nodes on a canvas. The object
 * holds no state beyond its four constructor values; mutable state lives in the captured objects
 * and Ref holders, which the callbacks update. Each helper casts the captures for the kinds that
 * its invoke branch sends, and treats every other kind as its else case, so it should only be
 * reached through that branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui.effects

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View

import androidx.compose.ui.platform.AndroidComposeView

import java.io.BufferedInputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Locale

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import io.ktor.utils.io.ByteReadChannel
import kotlin.coroutines.CoroutineContext
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.LifecycleOwner

/**
 * Single-argument lambda whose behaviour is selected by [kind]; the three captured values are
 * interpreted differently for each kind.
 */
class DispatchLambda(
    val capture0: Any?,
    val capture1: Any?,
    val capture2: Any?,
    val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Builds the result for kinds 0, 1, 18 and 23, with kind 23 taken by the else branch. Each
     * branch reads its inputs only from the three captures, and each returns a freshly built
     * object.
     */
    fun create(compression: n0.o0_2): n0.n0_2 {
        when (kind) {
            // Kind 0 registers callback with dispatcher for owner through a first, then wraps the
            // same callback in d.b_2 with 0, so registration has happened before the result
            // exists.
            0 -> {
                val dispatcher = capture0 as c.m0_2
                val owner = capture1 as LifecycleOwner
                val callback = capture2 as d.e_2
                dispatcher.a(owner, callback)
                return d.b_2(0, callback)
            }
            // Kind 1 returns s.h_2 of values, the raw capture1 and entry, in that order.
            1 -> {
                val values = capture0 as x0.v_2
                val entry = capture2 as s.w_2
                return s.h_2(values, capture1, entry)
            }
            // Kind 18 uses capture1 as a key into registry; the registry and the key are passed to
            // s.h_2 together with the entry.
            18 -> {
                val registry = capture0 as w0.h_2
                // The key must not already be in registry.b. A second use of the same key throws,
                // e.g. the key row fails with the message "Key row was used multiple times".
                if (registry.b.containsKey(capture1)) {
                    throw IllegalArgumentException("Key $capture1 was used multiple times ")
                }
                // The key is removed from registry.a before it is added to registry.b, so after
                // this step it is absent from a and present in b.
                registry.a.remove(capture1)
                val entry = capture2 as w0.g_2
                registry.b.put(capture1, entry)
                return s.h_2(entry, registry, capture1)
            }
            else -> {
                val entries = capture0 as x0.v_2
                val entry = capture1 as n4.l_2
                entries.add(entry)
                val navigator = capture2 as o4.m_2
                return s.h_2(navigator, entry, entries)
            }
        }
    }

    /**
     * Sets four values on z viewed as f1.m0_2. a takes an alpha, c and e both take the same scale
     * value, and j takes field a of an f1.t0_2. Kind 2 maps the captures as alpha, scale, origin
     * in order 0, 1, 2; kind 16 uses capture1 for scale, capture2 for a and capture0 for j.
     */
    fun applyGraphicsLayer(z: GraphicsLayerScope) {
        when (kind) {
            2 -> {
                // Kind 2 accepts null states: a missing alpha or scale becomes 1.0f and a missing
                // origin becomes f1.t0_2.b, so a lambda built with all nulls still sets every
                // value.
                val alphaState = capture0 as n0.l3_2?
                val alpha = if (alphaState != null) (alphaState.value as Number).toFloat() else 1.0f
                val scope = z as f1.m0_2
                scope.a(alpha)
                val scaleState = capture1 as n0.l3_2?
                scope.c(if (scaleState != null) (scaleState.value as Number).toFloat() else 1.0f)
                scope.e(if (scaleState != null) (scaleState.value as Number).toFloat() else 1.0f)
                val originState = capture2 as n0.l3_2?
                scope.j(if (originState != null) (originState.value as f1.t0_2).a else f1.t0_2.b)
            }
            else -> {
                // Kind 16 has no null fallbacks; all three captures must be present states, and
                // the scale is read from its state twice.
                val scaleState = capture1 as n0.l3_2
                val scale = (scaleState.value as Number).toFloat()
                val scope = z as f1.m0_2
                scope.c(scale)
                scope.e((scaleState.value as Number).toFloat())
                scope.a(((capture2 as n0.l3_2).value as Number).toFloat())
                scope.j(((capture0 as n0.f1_2).value as f1.t0_2).a)
            }
        }
    }

    /**
     * Routes by kind and casts p1 to the type that kind expects; a p1 of another type fails with
     * ClassCastException. Kinds 0, 1, 18 and 23 return create's value, 3 a color value, 10 and 19
     * true, 20 a traversal action, 22 an entry or null, 24 a response and 25 true or false; the
     * rest return Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Kinds 0, 1, 18 and 23 all go to create, which branches on kind again; kind 23
            // reaches its else branch.
            0 -> return create(p1 as n0.o0_2)
            1 -> return create(p1 as n0.o0_2)
            2 -> { applyGraphicsLayer(p1 as GraphicsLayerScope); return Unit }
            3 -> {
                var color: f1.t0_2? = null
                // Picks a candidate by the ordinal of p1. Ordinal 0 prefers b.d of capture1 and
                // falls back to c.d of capture2, ordinal 2 checks them in the opposite order, and
                // ordinal 1 takes capture0 as is. Any ordinal above 2 throws
                // NoWhenBranchMatchedException.
                when ((p1 as s.o0_2).ordinal) {
                    0 -> {
                        val firstColor = (capture1 as s.x0_2).b.d
                        if (firstColor != null) {
                            color = f1.t0_2(firstColor.b)
                        } else {
                            val secondColor = (capture2 as s.z0_2).c.d
                            if (secondColor != null) {
                                color = f1.t0_2(secondColor.b)
                            }
                        }
                    }
                    1 -> color = capture0 as f1.t0_2?
                    2 -> {
                        val firstColor = (capture2 as s.z0_2).c.d
                        if (firstColor != null) {
                            color = f1.t0_2(firstColor.b)
                        } else {
                            val secondColor = (capture1 as s.x0_2).b.d
                            if (secondColor != null) {
                                color = f1.t0_2(secondColor.b)
                            }
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // The result is a new f1.t0_2 built from either the chosen value's a or f1.t0_2.b,
                // so a null candidate never leaves this branch.
                return f1.t0_2(if (color != null) color.a else f1.t0_2.b)
            }
            4 -> {
                val remaining = (p1 as Number).toFloat()
                // sign flips the delta before a consumes it and flips the answer back, keeping
                // consumed in the same direction as remaining. Example: remaining 10 with g0 false
                // gives projected -10; if a returns -4, consumed is 4.
                val sign = if ((capture0 as v.s_2).g0) 1.0f else -1.0f
                val projected = sign * remaining
                val consumed = (capture1 as v.e2_2).a(projected) * sign
                // Only magnitudes are compared, so partial consumption in either direction cancels
                // the job in capture2: in the example 4 < 10 cancels, while a full -10 from a
                // leaves it running.
                if (abs(consumed) < abs(remaining)) {
                    (capture2 as wp.k1_2).cancel(
                        ch.f_2.a("Scroll animation cancelled because scroll was not consumed ($consumed < $remaining)", null)
                    )
                }
                return Unit
            }
            // Kinds 5 to 9 share placeChildren, which switches on kind again; kind 9 lands in its
            // else branch.
            5, 6, 7, 8, 9 -> { placeChildren(p1 as s1.y0_2); return Unit }
            10 -> {
                val index = (p1 as Number).toInt()
                // The item count c() comes from a fresh call to the provider in capture0, so the
                // check uses the data as it is at call time.
                val itemInfo = (capture0 as Function0<*>).invoke() as a0.w_2
                // Valid indices run from 0 up to but not including c(). With 5 items, index 5 or
                // -1 throws before anything is started.
                if (index < 0 || index >= itemInfo.c()) {
                    throw IllegalArgumentException("Can't scroll to index $index, it is out of bounds [0, ${itemInfo.c()})")
                }
                // Only after the check, an a0.q0_2 built from capture2 and the index is handed to
                // e_2.P0 together with capture1 and 3.
                com.bumptech.glide.e_2.P0(capture1 as wp.d0_2, null, null, a0.q0_2(capture2 as a0.m0_2, index, null), 3)
                return true
            }
            11 -> {
                // The new value goes into capture1's state first, and its text R is then compared
                // with the string kept in capture2's state.
                val newValue = p1 as h2.b0_2
                (capture1 as n0.f1_2).value = newValue
                val textState = capture2 as n0.f1_2
                // changed must be computed before textState is overwritten two lines below,
                // otherwise the comparison would always see equal strings. The callback in
                // capture0 fires only when the text differs, so a new value with the same text
                // does not reach it.
                val changed = (textState.value as String?) != newValue.a.R
                val text = newValue.a
                textState.value = text.R
                if (changed) {
                    (capture0 as Function1<Any?, Any?>).invoke(text.R)
                }
                return Unit
            }
            // Kinds 12 and 21 go to drawContent; kind 21 takes its else branch.
            12 -> { drawContent(p1 as h1.i_2); return Unit }
            13 -> {
                // Applies the commands through editProcessor.a and passes the new value to the
                // session held in the Ref, skipped when that is null, and then to onValueChange.
                // The Ref is read at call time, so a session stored after the lambda was built is
                // still used.
                val commands = p1 as List<Nothing>
                val editProcessor = capture0 as h2.l_2
                val onValueChange = capture1 as Function1<Any?, Any?>
                val session = (capture2 as Ref.ObjectRef<*>).element as h2.i0?
                val newValue = editProcessor.a(commands)
                session?.a(null, newValue)
                onValueChange.invoke(newValue)
                return Unit
            }
            14 -> {
                // Runs the command chosen by the ordinal of capture0 against selection. Many
                // branches clear selection.e.a first and do nothing more when the text g.R is
                // empty. Ordinals 16 to 24 and 43 to 46 act through the e0.t1_2 in capture1 rather
                // than moving offsets directly.
                val selection = p1 as g0.r0_2
                when ((capture0 as e0.u0_2).ordinal) {
                    // When b2.d0_2.b reports true for the range f, e0.j_2.V takes over. Otherwise
                    // the offset comes from d0_2.e or d0_2.d of f, depending on selection.e(), and
                    // is passed to l as both ends.
                    0 -> {
                        selection.e.a = null
                        if (selection.g.R.length > 0) {
                            if (b2.d0_2.b(selection.f)) {
                                e0.j_2.V.invoke(selection)
                            } else if (selection.e()) {
                                val offset = b2.d0_2.e(selection.f)
                                selection.l(offset, offset)
                            } else {
                                val offset = b2.d0_2.d(selection.f)
                                selection.l(offset, offset)
                            }
                        }
                    }
                    // Ordinal 1 mirrors ordinal 0: it uses W instead of V and swaps which of
                    // d0_2.d and d0_2.e goes with each outcome of e().
                    1 -> {
                        selection.e.a = null
                        if (selection.g.R.length > 0) {
                            if (b2.d0_2.b(selection.f)) {
                                e0.j_2.W.invoke(selection)
                            } else if (selection.e()) {
                                val offset = b2.d0_2.d(selection.f)
                                selection.l(offset, offset)
                            } else {
                                val offset = b2.d0_2.e(selection.f)
                                selection.l(offset, offset)
                            }
                        }
                    }
                    // Uses c() when e() is true and d() otherwise; a null result leaves the
                    // offsets untouched. The Number is converted with toInt and passed twice, e.g.
                    // 7 gives l(7, 7).
                    2 -> {
                        val state = selection.e
                        state.a = null
                        if (selection.g.R.length > 0) {
                            if (selection.e()) {
                                state.a = null
                                if (selection.g.R.length > 0) {
                                    val number = selection.c()
                                    if (number != null) {
                                        val offset = number.toInt()
                                        selection.l(offset, offset)
                                    }
                                }
                            } else {
                                state.a = null
                                if (selection.g.R.length > 0) {
                                    val number = selection.d()
                                    if (number != null) {
                                        val offset = number.toInt()
                                        selection.l(offset, offset)
                                    }
                                }
                            }
                        }
                    }
                    // Mirror of ordinal 2: d() when e() is true and c() otherwise.
                    3 -> {
                        val state = selection.e
                        state.a = null
                        if (selection.g.R.length > 0) {
                            if (selection.e()) {
                                state.a = null
                                if (selection.g.R.length > 0) {
                                    val number = selection.d()
                                    if (number != null) {
                                        val offset = number.toInt()
                                        selection.l(offset, offset)
                                    }
                                }
                            } else {
                                state.a = null
                                if (selection.g.R.length > 0) {
                                    val number = selection.c()
                                    if (number != null) {
                                        val offset = number.toInt()
                                        selection.l(offset, offset)
                                    }
                                }
                            }
                        }
                    }
                    // Ordinals 4 to 7 each make one call on selection, with no empty-text check or
                    // reset of e.a in this branch.
                    4 -> selection.g()
                    5 -> selection.h()
                    6 -> selection.j()
                    7 -> selection.i()
                    // Ordinals 8 and 9 choose between j and i by e(), each with the opposite
                    // pairing to the other. Empty text skips both calls after e.a is cleared.
                    8 -> {
                        selection.e.a = null
                        if (selection.g.R.length > 0) {
                            if (selection.e()) {
                                selection.j()
                            } else {
                                selection.i()
                            }
                        }
                    }
                    9 -> {
                        selection.e.a = null
                        if (selection.g.R.length > 0) {
                            if (selection.e()) {
                                selection.i()
                            } else {
                                selection.j()
                            }
                        }
                    }
                    // Ordinals 10 and 11 pass c with -1 or 1 to f, and 12 and 13 pass i with -1 or
                    // 1 to o. A null layout holder means nothing moves, and unlike ordinals 0 to 9
                    // these branches do not clear e.a.
                    10 -> {
                        if (selection.g.R.length > 0) {
                            val layout = selection.c
                            if (layout != null) {
                                val offset = selection.f(layout, -1)
                                selection.l(offset, offset)
                            }
                        }
                    }
                    11 -> {
                        if (selection.g.R.length > 0) {
                            val layout = selection.c
                            if (layout != null) {
                                val offset = selection.f(layout, 1)
                                selection.l(offset, offset)
                            }
                        }
                    }
                    12 -> {
                        if (selection.g.R.length > 0) {
                            val layoutResult = selection.i
                            if (layoutResult != null) {
                                val offset = selection.o(layoutResult, -1)
                                selection.l(offset, offset)
                            }
                        }
                    }
                    13 -> {
                        if (selection.g.R.length > 0) {
                            val layoutResult = selection.i
                            if (layoutResult != null) {
                                val offset = selection.o(layoutResult, 1)
                                selection.l(offset, offset)
                            }
                        }
                    }
                    // Ordinal 14 gives l(0, 0) and ordinal 15 gives l(n, n), where n is the text
                    // length, e.g. l(12, 12) for a 12-character text.
                    14 -> {
                        selection.e.a = null
                        if (selection.g.R.length > 0) {
                            selection.l(0, 0)
                        }
                    }
                    15 -> {
                        selection.e.a = null
                        val text = selection.g
                        if (text.R.length > 0) {
                            val length = text.R.length
                            selection.l(length, length)
                        }
                    }
                    // Ordinals 16 to 18 only call methods on capture1.b and leave selection as it
                    // is.
                    16 -> (capture1 as e0.t1_2).b.d(false)
                    17 -> (capture1 as e0.t1_2).b.m()
                    18 -> (capture1 as e0.t1_2).b.f()
                    19 -> {
                        // Ordinals 19 to 24 each pass a different e0.j_2 value to selection.n. A
                        // null result means there is nothing to apply; otherwise the result goes
                        // to capture1.a.
                        val commands = selection.n(e0.j_2.X)
                        if (commands != null) {
                            (capture1 as e0.t1_2).a(commands)
                        }
                    }
                    20 -> {
                        val commands = selection.n(e0.j_2.Y)
                        if (commands != null) {
                            (capture1 as e0.t1_2).a(commands)
                        }
                    }
                    21 -> {
                        val commands = selection.n(e0.j_2.Z)
                        if (commands != null) {
                            (capture1 as e0.t1_2).a(commands)
                        }
                    }
                    22 -> {
                        val commands = selection.n(e0.j_2.a0)
                        if (commands != null) {
                            (capture1 as e0.t1_2).a(commands)
                        }
                    }
                    23 -> {
                        val commands = selection.n(e0.j_2.b0)
                        if (commands != null) {
                            (capture1 as e0.t1_2).a(commands)
                        }
                    }
                    24 -> {
                        val commands = selection.n(e0.j_2.c0)
                        if (commands != null) {
                            (capture1 as e0.t1_2).a(commands)
                        }
                    }
                    // Passes 0 and the full length as different ends, e.g. l(0, 12) for 12
                    // characters, unlike ordinals 14 and 15, which pass equal values.
                    25 -> {
                        selection.e.a = null
                        val text = selection.g
                        if (text.R.length > 0) {
                            selection.l(0, text.R.length)
                        }
                    }
                    // Takes the low 32 bits of f as the position, e.g. f = 0x0000000300000007
                    // gives 7. It asks c7.d_2.S or Q for a new offset depending on e(), and skips
                    // l when the answer is -1. k runs afterwards even on empty text.
                    26 -> {
                        val state = selection.e
                        state.a = null
                        if (selection.g.R.length > 0) {
                            if (selection.e()) {
                                state.a = null
                                if (selection.g.R.length > 0) {
                                    val text = selection.g.R
                                    val range = selection.f
                                    val offset = c7.d_2.S((range and 0xffffffffL).toInt(), text)
                                    if (offset != -1) {
                                        selection.l(offset, offset)
                                    }
                                }
                            } else {
                                state.a = null
                                if (selection.g.R.length > 0) {
                                    val text = selection.g.R
                                    val range = selection.f
                                    val offset = c7.d_2.Q((range and 0xffffffffL).toInt(), text)
                                    if (offset != -1) {
                                        selection.l(offset, offset)
                                    }
                                }
                            }
                        }
                        selection.k()
                    }
                    // Mirror of ordinal 26, with S and Q swapped for each outcome of e().
                    27 -> {
                        val state = selection.e
                        state.a = null
                        if (selection.g.R.length > 0) {
                            if (selection.e()) {
                                state.a = null
                                if (selection.g.R.length > 0) {
                                    val text = selection.g.R
                                    val range = selection.f
                                    val offset = c7.d_2.Q((range and 0xffffffffL).toInt(), text)
                                    if (offset != -1) {
                                        selection.l(offset, offset)
                                    }
                                }
                            } else {
                                state.a = null
                                if (selection.g.R.length > 0) {
                                    val text = selection.g.R
                                    val range = selection.f
                                    val offset = c7.d_2.S((range and 0xffffffffL).toInt(), text)
                                    if (offset != -1) {
                                        selection.l(offset, offset)
                                    }
                                }
                            }
                        }
                        selection.k()
                    }
                    // Ordinals 28 to 41 repeat ordinals 10 to 15, then 3, 2 and 4 to 9, in that
                    // order. Each ends with selection.k(), which runs even when the text is empty
                    // or a layout holder is null.
                    28 -> {
                        if (selection.g.R.length > 0) {
                            val layout = selection.c
                            if (layout != null) {
                                val offset = selection.f(layout, -1)
                                selection.l(offset, offset)
                            }
                        }
                        selection.k()
                    }
                    29 -> {
                        if (selection.g.R.length > 0) {
                            val layout = selection.c
                            if (layout != null) {
                                val offset = selection.f(layout, 1)
                                selection.l(offset, offset)
                            }
                        }
                        selection.k()
                    }
                    30 -> {
                        if (selection.g.R.length > 0) {
                            val layoutResult = selection.i
                            if (layoutResult != null) {
                                val offset = selection.o(layoutResult, -1)
                                selection.l(offset, offset)
                            }
                        }
                        selection.k()
                    }
                    31 -> {
                        if (selection.g.R.length > 0) {
                            val layoutResult = selection.i
                            if (layoutResult != null) {
                                val offset = selection.o(layoutResult, 1)
                                selection.l(offset, offset)
                            }
                        }
                        selection.k()
                    }
                    32 -> {
                        selection.e.a = null
                        if (selection.g.R.length > 0) {
                            selection.l(0, 0)
                        }
                        selection.k()
                    }
                    33 -> {
                        selection.e.a = null
                        val text = selection.g
                        if (text.R.length > 0) {
                            val length = text.R.length
                            selection.l(length, length)
                        }
                        selection.k()
                    }
                    34 -> {
                        val state = selection.e
                        state.a = null
                        if (selection.g.R.length > 0) {
                            if (selection.e()) {
                                state.a = null
                                if (selection.g.R.length > 0) {
                                    val number = selection.d()
                                    if (number != null) {
                                        val offset = number.toInt()
                                        selection.l(offset, offset)
                                    }
                                }
                            } else {
                                state.a = null
                                if (selection.g.R.length > 0) {
                                    val number = selection.c()
                                    if (number != null) {
                                        val offset = number.toInt()
                                        selection.l(offset, offset)
                                    }
                                }
                            }
                        }
                        selection.k()
                    }
                    35 -> {
                        val state = selection.e
                        state.a = null
                        if (selection.g.R.length > 0) {
                            if (selection.e()) {
                                state.a = null
                                if (selection.g.R.length > 0) {
                                    val number = selection.c()
                                    if (number != null) {
                                        val offset = number.toInt()
                                        selection.l(offset, offset)
                                    }
                                }
                            } else {
                                state.a = null
                                if (selection.g.R.length > 0) {
                                    val number = selection.d()
                                    if (number != null) {
                                        val offset = number.toInt()
                                        selection.l(offset, offset)
                                    }
                                }
                            }
                        }
                        selection.k()
                    }
                    36 -> {
                        selection.g()
                        selection.k()
                    }
                    37 -> {
                        selection.h()
                        selection.k()
                    }
                    38 -> {
                        selection.j()
                        selection.k()
                    }
                    39 -> {
                        selection.i()
                        selection.k()
                    }
                    40 -> {
                        selection.e.a = null
                        if (selection.g.R.length > 0) {
                            if (selection.e()) {
                                selection.j()
                            } else {
                                selection.i()
                            }
                        }
                        selection.k()
                    }
                    41 -> {
                        selection.e.a = null
                        if (selection.g.R.length > 0) {
                            if (selection.e()) {
                                selection.i()
                            } else {
                                selection.j()
                            }
                        }
                        selection.k()
                    }
                    // Passes the low 32 bits of f to l as both ends, e.g. f = 0x0000000300000007
                    // gives l(7, 7). k is not called here.
                    42 -> {
                        selection.e.a = null
                        if (selection.g.R.length > 0) {
                            val range = selection.f
                            val offset = (range and 0xffffffffL).toInt()
                            selection.l(offset, offset)
                        }
                    }
                    // When capture1.e is false, a one-item list holding h2.a_2 of a newline and 1
                    // goes to capture1.a. When it is true, capture1.a.u is invoked with an h2.p_2
                    // built from capture1.l instead.
                    43 -> {
                        val keyInput = capture1 as e0.t1_2
                        if (!keyInput.e) {
                            keyInput.a(gm.i_2.k0(h2.a_2("\n", 1)))
                        } else {
                            keyInput.a.u.invoke(h2.p_2(keyInput.l))
                        }
                    }
                    // Same test as ordinal 43 but with a tab. When e is true, this branch writes
                    // false into the BooleanRef in capture2 instead of sending anything.
                    44 -> {
                        val keyInput = capture1 as e0.t1_2
                        if (!keyInput.e) {
                            keyInput.a(gm.i_2.k0(h2.a_2("\t", 1)))
                        } else {
                            (capture2 as Ref.BooleanRef).element = false
                        }
                    }
                    // When h exists, a value built by h2.b0_2.a from selection.h, g, f and 4 is
                    // passed to its a first. Then the head of the linked stack in b is popped only
                    // if it has an S link. b moves to that link, d drops by the popped text
                    // length, and the popped value is pushed onto c as a new r4_2. Example: d = 12
                    // with a 5-character popped text gives 7. keyInput.k then receives the new
                    // head's value.
                    45 -> {
                        val keyInput = capture1 as e0.t1_2
                        val undoManager = keyInput.h
                        if (undoManager != null) {
                            val text = selection.g
                            val range = selection.f
                            undoManager.a(h2.b0_2.a(selection.h, text, range, 4))
                        }
                        val manager = keyInput.h
                        if (manager != null) {
                            var restored: h2.b0_2? = null
                            val current = manager.b
                            if (current != null) {
                                val previous = current.S as com.google.android.gms.internal.measurement.r4_2?
                                if (previous != null) {
                                    manager.b = previous
                                    manager.d -= (current.T as h2.b0_2).a.R.length
                                    val undone = current.T as h2.b0_2
                                    val redoStack = manager.c
                                    manager.c = com.google.android.gms.internal.measurement.r4_2(redoStack, 1, undone)
                                    restored = previous.T as h2.b0_2
                                }
                            }
                            if (restored != null) {
                                keyInput.k.invoke(restored)
                            }
                        }
                    }
                    // Moves the head of c back onto b, adds its text length to d (5 on top of 7
                    // gives 12) and passes it to keyInput.k. A null c does nothing, and unlike
                    // ordinal 45 no new value is recorded first.
                    46 -> {
                        val keyInput = capture1 as e0.t1_2
                        val manager = keyInput.h
                        if (manager != null) {
                            var restored: h2.b0_2? = null
                            val next = manager.c
                            if (next != null) {
                                manager.c = next.S as com.google.android.gms.internal.measurement.r4_2?
                                val redone = next.T as h2.b0_2
                                val undoStack = manager.b
                                manager.b = com.google.android.gms.internal.measurement.r4_2(undoStack, 1, redone)
                                val size = manager.d
                                manager.d = redone.a.R.length + size
                                restored = next.T as h2.b0_2
                            }
                            if (restored != null) {
                                keyInput.k.invoke(restored)
                            }
                        }
                    }
                    else -> {}
                }
                return Unit
            }
            15 -> {
                // Sets the description on semantics through z1.r_2.e.a. An action under z1.i_2.s
                // is added only when the sheet state's value equals h0.b3_2.Open; that action is
                // h0.c0_2 built from the sheet state, 1 and capture2. The cast to z1.j_2 requires
                // semantics to also be of that type.
                val semantics = p1 as z1.v_2
                val description = capture0 as String
                z1.r_2.e.a(semantics, description)
                val sheetState = capture1 as h0.a3_2
                if (sheetState.a.g.value as h0.b3_2 == h0.b3_2.Open) {
                    val action = h0.c0_2(sheetState, 1, capture2 as wp.d0_2)
                    (semantics as z1.j_2).o(z1.i_2.s, z1.a_2(null, action))
                }
                return Unit
            }
            16 -> { applyGraphicsLayer(p1 as GraphicsLayerScope); return Unit }
            // Builds an h0.x6_2 from capture1 and the state in capture2 and passes it with
            // capture0 and 3 to e_2.P0, the same call shape as kind 10; p1 is not read.
            17 -> {
                com.bumptech.glide.e_2.P0(
                    capture0 as wp.d0_2, null, null,
                    h0.x6_2(capture1 as v.g1_2, capture2 as n0.l3_2, null), 3
                )
                return Unit
            }
            18 -> return create(p1 as n0.o0_2)
            19 -> {
                // Asks target.u0 whether it takes the event in capture1; if so, target is added to
                // b of the drag-and-drop manager reached from root. accepted is OR-ed with each
                // answer, so once one target returns true it stays true. Every target gets true
                // back.
                val target = p1 as b1.g_2
                val accepted = capture0 as Ref.BooleanRef
                val previous = accepted.element
                val interested = target.u0(capture1 as b1.b_2)
                val root = capture2 as b1.g_2
                if (interested) {
                    (u1.g_2.A(root).dragAndDropManager as v1.y1_2).b.add(target)
                }
                accepted.element = previous or interested
                return true
            }
            20 -> {
                // A node stops the traversal only if it is a b1.d_2, is already in the manager's b
                // set (filled, for example, by kind 19), and passes c7.d_2.f with the event's x
                // and y combined by e_2.c. The first match is stored in the Ref and yields
                // CancelTraversal; everything else yields ContinueTraversal.
                val node = p1 as u1.w1_2
                if (node is b1.d_2) {
                    if ((u1.g_2.A(capture1 as b1.g_2).dragAndDropManager as v1.y1_2).b.contains(node)) {
                        val event = capture2 as b1.b_2
                        if (c7.d_2.f(node, com.bumptech.glide.e_2.c(event.a.x, event.a.y))) {
                            (capture0 as Ref.ObjectRef<Any?>).element = node
                            return u1.v1_2.CancelTraversal
                        }
                    }
                }
                return u1.v1_2.ContinueTraversal
            }
            21 -> { drawContent(p1 as h1.i_2); return Unit }
            22 -> {
                // Returns null when entry.S is null or navigator.c gives null, and returns the
                // entry itself when c gives back the same destination. A different destination
                // yields a new object from io.sentry.hints.i_2.h, using the controller from
                // navigator.b().h and arguments made by the new destination's i from entry.a().
                val entry = p1 as n4.l_2
                var result: Any? = null
                val destination = entry.S
                if (destination != null) {
                    val navigator = capture0 as n4.q0_2
                    entry.a()
                    android.support.v4.media.d_2.v(capture2)
                    val navigated = navigator.c(destination)
                    if (navigated != null) {
                        if (navigated == destination) {
                            result = entry
                        } else {
                            val state = navigator.b()
                            val arguments = navigated.i(entry.a())
                            val controller = state.h
                            result = io.sentry.hints.i_2.h(controller.a, navigated, arguments, controller.i(), controller.p)
                        }
                    }
                }
                return result
            }
            23 -> return create(p1 as n0.o0_2)
            24 -> {
                // Reads status, body and headers from the connection in that order and assembles
                // ul.g_2 with capture0 as the call context. capture1 is the request tied to the
                // body job, and capture2 is passed through as the second constructor argument.
                val connection = p1 as HttpURLConnection
                val responseCode = connection.responseCode
                val responseMessage: String? = connection.responseMessage
                // A message from the server wins. Without one, the code is looked up in xl.v_2.b0,
                // and an unlisted code such as 599 becomes xl.v_2(599, "Unknown Status Code").
                val status: xl.v_2 = if (responseMessage != null) {
                    xl.v_2(responseCode, responseMessage)
                } else {
                    val known = xl.v_2.b0.get(responseCode) as xl.v_2?
                    known ?: xl.v_2(responseCode, "Unknown Status Code")
                }
                val callContext = capture0 as CoroutineContext
                val request = capture1 as ul.e_2
                // Fall back to the error stream when the body cannot be read.
                val stream: BufferedInputStream? = try {
                    val input = connection.inputStream
                    if (input != null) {
                        // A stream that is already buffered is reused as is; any other stream is
                        // wrapped with an 8192-byte buffer. A null stream leads to the shared
                        // empty value further down.
                        if (input is BufferedInputStream) input else BufferedInputStream(input, 8192)
                    } else {
                        null
                    }
                } catch (e: IOException) {
                    // HttpURLConnection throws IOException from inputStream for error statuses
                    // such as 404, and in that case the body is read from errorStream instead.
                    val error = connection.errorStream
                    if (error != null) {
                        if (error is BufferedInputStream) error else BufferedInputStream(error, 8192)
                    } else {
                        null
                    }
                }
                val content: ByteReadChannel
                if (stream != null) {
                    // With a stream, c7.a_2.P is run in GlobalScope with callContext over a reader
                    // of the stream and the pool dm.a_2.a. When its S is present, a new job built
                    // with an on-close b1.f_2(25, request) is started in a scope derived from
                    // callContext, and that job becomes the content.
                    val pool = dm.a_2.a
                    val channel = c7.a_2.P(
                        kotlinx.coroutines.GlobalScope, callContext, true,
                        io.ktor.utils.io.jvm.javaio.m_2(pool, stream, null)
                    ).S
                    if (channel != null) {
                        val scope = gm.i_2.c(callContext)
                        val onClose = b1.f_2(25, request)
                        val job = io.ktor.utils.io.p_2(false, onClose)
                        val block = pl.c_2(channel, job, null)
                        c7.a_2.C(scope, kotlin.coroutines.EmptyCoroutineContext, job, false, block)
                        content = job
                    } else {
                        // Both fallbacks use the shared value io.ktor.utils.io.r_2.b, so a
                        // response without a readable body still carries a ByteReadChannel.
                        content = io.ktor.utils.io.r_2.b.value as ByteReadChannel
                    }
                } else {
                    content = io.ktor.utils.io.r_2.b.value as ByteReadChannel
                }
                val headerFields = connection.headerFields
                // Keys are lowercased with the default locale, and the null key, which
                // HttpURLConnection uses for the status line, becomes the empty string. Keys that
                // differ only in case collapse into one, the later entry in headerFields
                // overwriting the earlier, e.g. Set-Cookie then set-cookie keeps only the second
                // list.
                val lowercased = LinkedHashMap<String, List<String>>(c7.g_2.Z(headerFields.size))
                for (entry in headerFields.entries) {
                    val key: String? = entry.key
                    val name = if (key != null) key.lowercase(Locale.getDefault()) else ""
                    lowercased[name] = entry.value
                }
                val headers = LinkedHashMap<String, List<String>>()
                // A second pass drops every key for which up.p_2.D1 returns true, keeping
                // insertion order; the remaining map goes into xl.o_2 with 0.
                for (entry in lowercased.entries) {
                    if (!up.p_2.D1(entry.key)) {
                        headers[entry.key] = entry.value
                    }
                }
                return ul.g_2(status, capture2 as fm.b_2, xl.o_2(headers, 0), xl.u_2.d, content, callContext)
            }
            25 -> {
                val node = p1 as io.sentry.android.replay.viewhierarchy.d_2
                // Only nodes with d set and with a and b both positive are masked. A node without
                // bounds e returns false; every other path returns true. Each masked node produces
                // a list of rects and a color, and every rect is filled on the canvas in capture2.
                if (node.d && node.a > 0 && node.b > 0) {
                    val bounds = node.e ?: return false
                    val mask: Pair<List<*>, Int>
                    // The bounds are mapped through the recorder's matrix b0 and rounded back to a
                    // Rect. That region of the bitmap in capture1 is drawn scaled into a 1x1
                    // target on canvas a0, and the single pixel read back from Z becomes the fill
                    // color.
                    if (node is io.sentry.android.replay.viewhierarchy.b_2) {
                        val rects = gm.i_2.k0(bounds)
                        val recorder = capture0 as io.sentry.android.replay.r_2
                        val bitmap = capture1 as Bitmap
                        val rect = Rect(bounds)
                        val scaled = RectF(rect)
                        (recorder.b0.value as Matrix).mapRect(scaled)
                        scaled.round(rect)
                        (recorder.a0.value as Canvas).drawBitmap(bitmap, rect, Rect(0, 0, 1, 1), null)
                        val pixel = (recorder.Z.value as Bitmap).getPixel(0, 0)
                        mask = Pair(rects, pixel)
                    } else if (node is io.sentry.android.replay.viewhierarchy.c_2) {
                        // The color comes from the layout's c(), then node.h, then a fixed
                        // default. Without a layout the whole bounds form one rect; with one, each
                        // line gets its own rect.
                        val layout = node.g
                        val color: Int = layout?.c() ?: node.h ?: -16777216
                        val rects: List<*>
                        if (layout == null) {
                            rects = gm.i_2.k0(bounds)
                        } else {
                            val lineRects = ArrayList<Rect>()
                            val lineCount = layout.b()
                            for (line in 0 until lineCount) {
                                val left = layout.f(line, layout.a(line)).toInt()
                                val trimmed = layout.g(line)
                                var endOffset = layout.d(line)
                                // The right edge is measured at d(line) minus g(line), plus one
                                // when g is positive. Example: d = 10 and g = 3 measure at offset
                                // 8, while g = 0 measures at 10.
                                var right = layout.f(line, endOffset - trimmed + (if (trimmed > 0) 1 else 0)).toInt()
                                // If that gives 0 for a line end above zero, the edge is measured
                                // one offset earlier and widened by one pixel, e.g. d = 10
                                // measures at 9 and uses that x plus 1.
                                if (right == 0 && endOffset > 0) {
                                    endOffset--
                                    right = layout.f(line, endOffset).toInt() + 1
                                }
                                val top = layout.e(line)
                                val bottom = layout.h(line)
                                val rect = Rect()
                                // Line coordinates from the layout are relative to the text, so
                                // they are shifted by the node bounds plus node.i horizontally and
                                // node.j vertically. Width and height stay right minus left and
                                // bottom minus top.
                                rect.left = bounds.left + node.i + left
                                rect.right = right - left + rect.left
                                rect.top = bounds.top + node.j + top
                                rect.bottom = bottom - top + rect.top
                                lineRects.add(rect)
                            }
                            rects = lineRects
                        }
                        mask = Pair(rects, color)
                    } else {
                        mask = Pair(gm.i_2.k0(bounds), -16777216)
                    }
                    val rects = mask.first
                    val color = mask.second
                    val recorder = capture0 as io.sentry.android.replay.r_2
                    (recorder.Y.value as Paint).color = color
                    val canvas = capture2 as Canvas
                    for (rect in rects) {
                        // Every rect is drawn with corner radius 10 using the recorder's paint Y,
                        // whose color was just set to this node's mask color.
                        canvas.drawRoundRect(RectF(rect as Rect), 10.0f, 10.0f, recorder.Y.value as Paint)
                    }
                }
                return true
            }
            26 -> { handleError(p1 as Throwable); return Unit }
            else -> { handleError(p1 as Throwable); return Unit }
        }
    }

    /**
     * Kind 12 draws a selection highlight and then the paragraphs of the layout from state.d()
     * onto the canvas from i.E().a(), and draws nothing while d() is null. Every other kind (21)
     * draws an Android view held by capture2.
     */
    fun drawContent(i: h1.i_2) {
        when (kind) {
            12 -> {
                val state = capture0 as e0.g2_2
                val layoutResult = state.d()
                if (layoutResult != null) {
                    val value = capture1 as h2.b0_2
                    val offsetMapping = capture2 as h2.u_2
                    val canvas = i.E().a()
                    val collapsed = b2.d0_2.b(value.b)
                    val textLayout = layoutResult.a
                    // The highlight is drawn only when value.b is not collapsed. Its ends are
                    // mapped through offsetMapping.b, and mapped ends that are equal also skip it,
                    // e.g. a range 3 to 5 that maps to 4 and 4.
                    if (!collapsed) {
                        val range = value.b
                        val start = offsetMapping.b(b2.d0_2.e(range))
                        val end = offsetMapping.b(b2.d0_2.d(range))
                        if (start != end) {
                            val paragraph = textLayout.b
                            val intrinsics = paragraph.a
                            // Mapped offsets must satisfy 0 <= start <= end <= text length;
                            // otherwise this throws with both values and the length in the
                            // message.
                            if (start < 0 || start > end || end > intrinsics.a.R.length) {
                                throw IllegalArgumentException(
                                    "Start($start) or End($end) is out of range [0..${intrinsics.a.R.length}), or start > end!"
                                )
                            }
                            val path: Path
                            if (start == end) {
                                path = androidx.compose.ui.graphics.a_2.g()
                            } else {
                                path = androidx.compose.ui.graphics.a_2.g()
                                // The path is filled by c7.a_2.o over paragraph.h for the range
                                // start to end, then drawn with state.v.
                                c7.a_2.o(paragraph.h, c7.f_2.e(start, end), e0.q0_2(path, start, end))
                            }
                            canvas.d(path, state.v)
                        }
                    }
                    val size = textLayout.c
                    val paragraph = textLayout.b
                    // size packs two ints: the high 32 bits are compared with paragraph.d and the
                    // low 32 bits with paragraph.e. For example, size = (200 shl 32) or 50 gives
                    // 200 and 50. paragraph.c being true also counts as overflow.
                    val overflows = (size shr 32).toInt() < paragraph.d || paragraph.c ||
                        (size and 0xffffffffL).toInt() < paragraph.e
                    val layoutInput = textLayout.a
                    var clip = false
                    // Overflow leads to clipping unless r5.f_2.c(layoutInput.f, 3) is true; the
                    // clip bounds run from Offset.b to the two halves of the packed size.
                    if (overflows && !r5.f_2.c(layoutInput.f, 3)) {
                        clip = true
                    }
                    if (clip) {
                        val clipSize = textLayout.c
                        val bounds = mg.e_2.d(
                            Offset.b,
                            tk.a_2.d((clipSize shr 32).toInt(), (clipSize and 0xffffffffL).toInt())
                        )
                        // p comes before the clip call o, and the finally block calls l only when
                        // clip is true, so the pair stays matched even if paragraph drawing
                        // throws.
                        canvas.p()
                        canvas.o(bounds, 1)
                    }
                    // Missing style parts fall back to m2.j_2.b for decoration, f1.o0_2.d for
                    // shadow and h1.l_2.a for draw style before painting.
                    val style = layoutInput.b.a
                    val decoration = style.m ?: m2.j_2.b
                    val foreground = style.a
                    val shadow = style.n ?: f1.o0_2.d
                    val drawStyle = style.p ?: h1.l_2.a
                    try {
                        val brush = foreground.f()
                        val unspecified = m2.m_2.a
                        // A brush draws with the style's alpha; otherwise a solid color is used.
                        // An unspecified foreground falls back to alpha 1.0 or to Color.b.
                        if (brush != null) {
                            val alpha = if (foreground !== unspecified) foreground.c() else 1.0f
                            MultiParagraph.b(textLayout.b, canvas, brush, alpha, shadow, decoration, drawStyle)
                        } else {
                            val color = if (foreground !== unspecified) foreground.d() else Color.b
                            MultiParagraph.a(textLayout.b, canvas, color, shadow, decoration, drawStyle)
                        }
                    } finally {
                        if (clip) {
                            canvas.l()
                        }
                    }
                }
            }
            else -> {
                // Draws the view only when holder.view's visibility is not 8 (View.GONE) and
                // layoutNode.Z is an AndroidComposeView, using the native canvas from f1.d_2.a.
                // holder.o0 is set to true before the draw and back to false after it, even when
                // no such view is found.
                val holder = capture0 as q2.g_2
                val layoutNode = capture1 as androidx.compose.ui.node.a_2
                val view: View = capture2 as q2.g_2
                val canvas = i.E().a()
                if (holder.view.visibility != 8) {
                    holder.o0 = true
                    val composeView = layoutNode.Z as? AndroidComposeView
                    if (composeView != null) {
                        val nativeCanvas = f1.d_2.a(canvas)
                        composeView.androidViewsHandler
                        view.draw(nativeCanvas)
                    }
                    holder.o0 = false
                }
            }
        }
    }

    /**
     * Both branches report through gm.i_2.v with a callback and an element. A non-null return is
     * forwarded with the coroutine context to gc.a_2.C0, while null means nothing is reported.
     */
    fun handleError(e: Throwable) {
        // Kind 26 and every kind that invoke does not list reach this method; only 26 has its own
        // branch.
        when (kind) {
            26 -> {
                // Kind 26 does nothing when capture0 is the very object yp.i_2.l. Otherwise it
                // takes the callback from S of capture1, the context from R of capture2, and
                // capture0 as the element.
                if (capture0 !== yp.i_2.l) {
                    val onUndelivered = (capture1 as yp.g_2).S
                    val context = (capture2 as dq.f_2).R
                    val failure = gm.i_2.v(onUndelivered, capture0, null)
                    if (failure != null) {
                        gc.a_2.C0(context, failure)
                    }
                }
            }
            else -> {
                // Other kinds take the callback straight from capture0, the element from capture1
                // and the context from capture2.
                val onUndelivered = capture0 as Function1<Any?, Any?>
                val context = capture2 as CoroutineContext
                val failure = gm.i_2.v(onUndelivered, capture1, null)
                if (failure != null) {
                    gc.a_2.C0(context, failure)
                }
            }
        }
    }

    /**
     * Places children for kinds 5 to 8 and, through the else branch, kind 9. Each kind converts
     * its captured offsets or positions to pixels and places through s1.y0_2 with the receiver y
     * or with the static c.
     */
    fun placeChildren(y: s1.y0_2) {
        when (kind) {
            5 -> {
                val padding = capture0 as x.u0_2
                val placeable = capture1 as s1.z0_2
                val density: Density = capture2 as s1.m0_2
                // Kinds 5 and 7 differ only in capture types and flag name (g0 versus i0). When
                // the flag is set, placement goes through s1.y0_2.g with y; otherwise it goes
                // through c with 0.0f. Both convert e0 and f0 with density.I.
                if (padding.g0) {
                    s1.y0_2.g(y, placeable, density.I(padding.e0), density.I(padding.f0))
                } else {
                    val px = density.I(padding.e0)
                    val py = density.I(padding.f0)
                    s1.y0_2.c(placeable, px, py, 0.0f)
                }
            }
            6 -> {
                val offset = capture0 as x.v0_2
                // The lambda in e0 is run with the measure scope, and its packed IntOffset holds x
                // in the high 32 bits and y in the low 32, e.g. (5 shl 32) or 9 places at 5 and 9.
                // f0 chooses between h and k, with k also receiving null and 12.
                val position = (offset.e0.invoke(capture1 as s1.m0_2) as IntOffset).a
                if (offset.f0) {
                    s1.y0_2.h(y, capture2 as s1.z0_2, (position shr 32).toInt(), (position and 0xffffffffL).toInt())
                } else {
                    s1.y0_2.k(y, capture2 as s1.z0_2, (position shr 32).toInt(), (position and 0xffffffffL).toInt(), null, 12)
                }
            }
            7 -> {
                val padding = capture0 as x.x0_2
                val placeable = capture1 as s1.z0_2
                val density: Density = capture2 as s1.m0_2
                if (padding.i0) {
                    s1.y0_2.g(y, placeable, density.I(padding.e0), density.I(padding.f0))
                } else {
                    val px = density.I(padding.e0)
                    val py = density.I(padding.f0)
                    s1.y0_2.c(placeable, px, py, 0.0f)
                }
            }
            8 -> {
                val placeable = capture0 as s1.z0_2
                val measureScope = capture1 as s1.m0_2
                val padding = capture2 as x.a1_2
                // The horizontal offset comes from e0.c with the scope's layout direction, so it
                // may differ between left-to-right and right-to-left. The vertical offset comes
                // from e0.b().
                val px = measureScope.I(padding.e0.c(measureScope.layoutDirection))
                val py = measureScope.I(padding.e0.b())
                s1.y0_2.c(placeable, px, py, 0.0f)
            }
            else -> {
                val measureHelper = capture0 as x.d1_2
                val measureResult = capture1 as x.b1_2
                val layoutDirection = (capture2 as s1.m0_2).layoutDirection
                // Places the children with indices from measureResult.b up to but not including
                // measureResult.c. mainPositions is indexed relative to b, e.g. with b = 2, index
                // 3 reads mainPositions[1].
                var index = measureResult.b
                while (index < measureResult.c) {
                    val placeable = measureHelper.f[index]!!
                    val parentData = (measureHelper.e[index] as s1.i0).g() as? x.e1_2
                    // A child's own x.e1_2 parent data alignment overrides measureHelper.d. The
                    // alignment receives the free cross space, measureResult.a minus the child's
                    // cross size, e.g. 100 - 40 = 60.
                    val alignment = parentData?.c ?: measureHelper.d
                    val orientation = measureHelper.a
                    // With orientation 1, S is the cross size and the main position goes first in
                    // the placement call; otherwise R is used and the coordinates swap.
                    // Orientation 1 also forces Ltr for the alignment, so only the other
                    // orientation follows the layout direction.
                    val crossSize = if (orientation == 1) placeable.S else placeable.R
                    val crossPosition = alignment.k(
                        measureResult.a - crossSize,
                        if (orientation == 1) LayoutDirection.Ltr else layoutDirection
                    )
                    val start = measureResult.b
                    val mainPositions = measureResult.d
                    if (orientation == 1) {
                        val mainPosition = mainPositions[index - start]
                        s1.y0_2.c(placeable, mainPosition, crossPosition, 0.0f)
                    } else {
                        val mainPosition = mainPositions[index - start]
                        s1.y0_2.c(placeable, crossPosition, mainPosition, 0.0f)
                    }
                    index++
                }
            }
        }
    }
}
