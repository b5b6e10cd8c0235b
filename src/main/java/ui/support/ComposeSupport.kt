/*
 * Top-level helpers for a Compose-style UI layer, with no state of their own. The recorder helpers
 * record ints and booleans on a CompositionRecorder in argument order, and the null-check helpers
 * build and throw NullPointerExceptions. The transition builders pick a slide enter or exit motion
 * by direction. The intrinsic helpers wrap a child as a min or max, width or height measurable and
 * measure it under packed constraints. The unit converters move values between px, dp and sp
 * through a PixelDensity, and the sp converters use FontScalers for non-linear scaling when
 * FontScalingSettings.linearOnly allows it.
 */
package ui.support

import actions.BuilderAction
import androidx.compose.ui.input.key.a_2
import builders.ConfigBuilder
import callbacks.ResumeCallback
import composition.CompositionRecorder
import fontscale.FontScalers
import format.FormatConfig
import app.functional.BinaryFunction
import geometry.SizeValue
import runtime.KotlinArrays
import kotlin.jvm.internal.h0_2
import layout.DirectedLayoutScope
import layout.IntrinsicMeasurer
import layout.LayoutScope
import layout.MeasurableChild
import layout.PauseContinuation
import layout.RunLoopContinuation
import layout.SizedMeasurable
import lookup.BooleanLookup
import motion.Quote
import numbers.NumberPacking
import pointer.EventPass
import pointer.PointerScope
import pointer.PointerScopeImpl
import queue.QueueEntry
import render.RenderNode
import app.service.DateParser
import service.IntChecks
import session.KeyedSessionData
import tasks.TaskSystem
import textstyle.BrushForeground
import textstyle.ForegroundStyle
import textstyle.StyleFallback
import textunit.TextUnitPacking
import transition.DefaultScreenState
import transition.DownloadRequest
import transition.EmptyDownloadRequest
import transition.EmptyExecuteContinuation
import transition.ExecuteContinuation
import transition.RenderDispatcher
import transition.ScreenState
import transition.SlideMotion
import transition.SlideOffsetFunction
import transition.SlideOffsets
import transition.TransitionParts
import unit.DpSizes
import unit.FontScalingSettings
import unit.PixelDensity
import unit.TextUnitTypes
import unit.TextUnits

/**
 * Passes each of the five ints to a_2.a in parameter order and ignores any result.
 */
public fun verifyKeyCodes(i: Int, i2: Int, i3: Int, i4: Int, i5: Int) {
    a_2.a(i)
    a_2.a(i2)
    a_2.a(i3)
    a_2.a(i4)
    a_2.a(i5)
}

/**
 * Content runs before the two flags are recorded, so z and z2 land on the recorder after anything
 * content records.
 */
public inline fun invokeAndApplyFlags(i: Int, content: BinaryFunction, recorder: CompositionRecorder, z: Boolean, z2: Boolean) {
    content.invoke(recorder, i)
    recorder.trackBoolean(z)
    recorder.trackBoolean(z2)
}

/**
 * An i of 0 means the parameter was null; any other value returns at once. The message names the
 * first frame past KotlinArrays, which is taken to be the caller.
 */
public fun throwIfParameterNull(i: Int, s: String?) {
    if (i == 0) {
        val stackTrace = Thread.currentThread().stackTrace
        val name = KotlinArrays::class.java.name
        // Skip to the first frame outside KotlinArrays to name the caller.
        var index = 0
        // When the stack holds a KotlinArrays frame, the first loop finds it and the second steps
        // past all of them to the caller's frame; otherwise the frame after this function is used.
        while (index < stackTrace.size && stackTrace[index].className != name) index++
        if (index == stackTrace.size) {
            // If no frame has this method name, indexOfFirst gives -1, so index falls back to 0,
            // the top of the stack.
            index = stackTrace.indexOfFirst { it.methodName == "throwIfParameterNull" } + 1
        }
        // Steps over any run of consecutive KotlinArrays frames so that element is the first frame
        // outside that class.
        while (stackTrace[index].className == name) index++
        val element = stackTrace[index]
        // The caller frame's class and method names, followed by s, form the message.
        val message = android.support.v4.media.d_2.q(
            "Parameter specified as non-null is null: method ",
            element.className, ".", element.methodName, ", parameter "
        ).append(s).toString()
        val e = NullPointerException(message)
        KotlinArrays.trimStackTrace(KotlinArrays::class.java.name, e)
        throw e
    }
}

/**
 * Marks the group before attaching the node; node may be null and is passed on as given.
 */
public inline fun configureNode(i: Int, recorder: CompositionRecorder, i2: Int, node: RenderNode?) {
    recorder.markGroup(i)
    recorder.attachNode(i2, node)
}

public fun appendFields(builder: StringBuilder, i: Int, s: String?, s2: String?, s3: String?) {
    builder.append(i)
    builder.append(s)
    builder.append(s2)
    builder.append(s3)
}

/**
 * Records the four flags strictly in argument order, z first and z4 last.
 */
public inline fun setFourFlags(recorder: CompositionRecorder, z: Boolean, z2: Boolean, z3: Boolean, z4: Boolean) {
    recorder.trackBoolean(z)
    recorder.trackBoolean(z2)
    recorder.trackBoolean(z3)
    recorder.trackBoolean(z4)
}

/**
 * A null entry passes; any non-null entry throws a ClassCastException with no message.
 */
inline fun throwIfNonNull(entry: QueueEntry?) {
    if (entry != null) {
        throw ClassCastException()
    }
}

/**
 * Same rule as throwIfNonNull, for KeyedSessionData: only null passes.
 */
inline fun throwIfNonNullCast(data: KeyedSessionData?) {
    if (data != null) {
        throw ClassCastException()
    }
}

/**
 * The looked-up value goes through KotlinArrays.checkNotNullValue with s as its name before it is
 * returned.
 */
public fun getCheckedBoolean(lookup: BooleanLookup, i: Int, s: String?): Boolean {
    val value = lookup.lookupBoolean(i)
    KotlinArrays.checkNotNullValue(value, s)
    return value
}

/**
 * Zero signals null. With s = "id" the message is "id must not be null"; a null s gives "null must
 * not be null", because concatStrings prints null as "null".
 */
public fun checkNotNull(i: Int, s: String?) {
    if (i == 0) {
        val e = NullPointerException(concatStrings(s, " must not be null"))
        KotlinArrays.trimStackTrace(KotlinArrays::class.java.name, e)
        throw e
    }
}

/**
 * Throws ClassCastException unless screenState is a DefaultScreenState. The checks run in order:
 * leftward, rightward, i == 2, i == 3, and the first match wins. The branches differ only in the
 * RenderDispatcher selector (0 to 3) and the SlideOffsetFunction selector (2 for the first two, 3
 * for the last two). Any other i gives EmptyDownloadRequest.INSTANCE.
 */
public fun buildEnterTransition(screenState: ScreenState, i: Int, spec: Quote?): DownloadRequest {
    val offsets = SlideOffsets.ENTER
    val state = screenState as DefaultScreenState
    return when {
        state.isLeftward(i) -> {
            val dispatcher = RenderDispatcher(offsets, state, 0)
            val defaultSpec = androidx.compose.animation.a_2.a
            val slideOffset = SlideOffsetFunction(dispatcher, 2)
            // Only the slide motion is filled in, using the caller's spec as given, even null. The
            // other TransitionParts slots stay null or false.
            DownloadRequest(TransitionParts(null, SlideMotion(spec, slideOffset), null, null, false, null, 61))
        }
        state.isRightward(i) -> {
            val dispatcher = RenderDispatcher(offsets, state, 1)
            val defaultSpec = androidx.compose.animation.a_2.a
            val slideOffset = SlideOffsetFunction(dispatcher, 2)
            DownloadRequest(TransitionParts(null, SlideMotion(spec, slideOffset), null, null, false, null, 61))
        }
        IntChecks.sameInt(i, 2) -> {
            val dispatcher = RenderDispatcher(offsets, state, 2)
            val defaultSpec = androidx.compose.animation.a_2.a
            val slideOffset = SlideOffsetFunction(dispatcher, 3)
            DownloadRequest(TransitionParts(null, SlideMotion(spec, slideOffset), null, null, false, null, 61))
        }
        IntChecks.sameInt(i, 3) -> {
            val dispatcher = RenderDispatcher(offsets, state, 3)
            val defaultSpec = androidx.compose.animation.a_2.a
            val slideOffset = SlideOffsetFunction(dispatcher, 3)
            DownloadRequest(TransitionParts(null, SlideMotion(spec, slideOffset), null, null, false, null, 61))
        }
        else -> EmptyDownloadRequest.INSTANCE
    }
}

/**
 * Mirrors buildEnterTransition with the EXIT offsets. Here the RenderDispatcher takes state before
 * offsets, with selectors 4 to 7 and offset selectors 4 and 5, and unmatched i yields
 * EmptyExecuteContinuation.INSTANCE.
 */
public fun buildExitTransition(screenState: ScreenState, i: Int, spec: Quote?): ExecuteContinuation {
    val offsets = SlideOffsets.EXIT
    val state = screenState as DefaultScreenState
    return when {
        state.isLeftward(i) -> {
            val dispatcher = RenderDispatcher(state, offsets, 4)
            val defaultSpec = androidx.compose.animation.a_2.a
            val slideOffset = SlideOffsetFunction(dispatcher, 4)
            ExecuteContinuation(TransitionParts(null, SlideMotion(spec, slideOffset), null, null, false, null, 61))
        }
        state.isRightward(i) -> {
            val dispatcher = RenderDispatcher(state, offsets, 5)
            val defaultSpec = androidx.compose.animation.a_2.a
            val slideOffset = SlideOffsetFunction(dispatcher, 4)
            ExecuteContinuation(TransitionParts(null, SlideMotion(spec, slideOffset), null, null, false, null, 61))
        }
        IntChecks.sameInt(i, 2) -> {
            val dispatcher = RenderDispatcher(state, offsets, 6)
            val defaultSpec = androidx.compose.animation.a_2.a
            val slideOffset = SlideOffsetFunction(dispatcher, 5)
            ExecuteContinuation(TransitionParts(null, SlideMotion(spec, slideOffset), null, null, false, null, 61))
        }
        IntChecks.sameInt(i, 3) -> {
            val dispatcher = RenderDispatcher(state, offsets, 7)
            val defaultSpec = androidx.compose.animation.a_2.a
            val slideOffset = SlideOffsetFunction(dispatcher, 5)
            ExecuteContinuation(TransitionParts(null, SlideMotion(spec, slideOffset), null, null, false, null, 61))
        }
        else -> EmptyExecuteContinuation.INSTANCE
    }
}

/**
 * Wraps the child as a Max/Height measurable. It measures in a DirectedLayoutScope that carries
 * the scope's own layoutDirection and returns only the measured height. i goes in the first slot
 * of DateParser.pack; the width helpers put it in the second.
 */
public fun maxIntrinsicHeight(measurer: IntrinsicMeasurer, scope: LayoutScope, measurable: MeasurableChild?, i: Int): Int {
    val child = SizedMeasurable(measurable, PauseContinuation.Max, RunLoopContinuation.Height, 0)
    val constraints = DateParser.pack(i, 0, 13)
    return measurer.measure(
        DirectedLayoutScope(scope, scope.layoutDirection),
        child,
        constraints
    ).height()
}

/**
 * Same flow as maxIntrinsicHeight, but i goes in the second pack slot with 7, and the width is
 * read back.
 */
public fun maxIntrinsicWidth(measurer: IntrinsicMeasurer, scope: LayoutScope, measurable: MeasurableChild?, i: Int): Int {
    val child = SizedMeasurable(measurable, PauseContinuation.Max, RunLoopContinuation.Width, 0)
    val constraints = DateParser.pack(0, i, 7)
    return measurer.measure(
        DirectedLayoutScope(scope, scope.layoutDirection),
        child,
        constraints
    ).width()
}

/**
 * Three outcomes. If both are brushes, the result is a new BrushForeground with other's brush and
 * other's alpha, unless that alpha is NaN. If only other is a brush, other is returned. If only
 * style is a brush, style is returned, even when other is null. If neither is a brush, other must
 * be non-null and its orElse gets a fallback built from style.
 */
public fun choosePainter(style: ForegroundStyle?, other: ForegroundStyle?): ForegroundStyle? {
    val otherIsBrush = other is BrushForeground
    return if (otherIsBrush && style is BrushForeground) {
        val brushStyle = other as BrushForeground
        val alpha = brushStyle.alpha()
        val fallback = StyleFallback(style, 0)
        // A NaN alpha from other is replaced by the number the style-based fallback yields, so an
        // unset alpha takes the value derived from style.
        val resolvedAlpha = if (alpha.isNaN()) (fallback.invoke() as Number).toFloat() else alpha
        val brush = brushStyle.brush
        BrushForeground(brush, resolvedAlpha)
    } else {
        if (otherIsBrush && style !is BrushForeground) other
        else if (otherIsBrush || style !is BrushForeground) other!!.orElse(StyleFallback(style, 1))
        else style
    }
}

/**
 * Same flow as maxIntrinsicHeight, but the child is wrapped as Min instead of Max.
 */
public fun minIntrinsicHeight(measurer: IntrinsicMeasurer, scope: LayoutScope, measurable: MeasurableChild?, i: Int): Int {
    val child = SizedMeasurable(measurable, PauseContinuation.Min, RunLoopContinuation.Height, 0)
    val constraints = DateParser.pack(i, 0, 13)
    return measurer.measure(
        DirectedLayoutScope(scope, scope.layoutDirection),
        child,
        constraints
    ).height()
}

/**
 * Same flow as maxIntrinsicWidth, but the child is wrapped as Min instead of Max.
 */
public fun minIntrinsicWidth(measurer: IntrinsicMeasurer, scope: LayoutScope, measurable: MeasurableChild?, i: Int): Int {
    val child = SizedMeasurable(measurable, PauseContinuation.Min, RunLoopContinuation.Width, 0)
    val constraints = DateParser.pack(0, i, 7)
    return measurer.measure(
        DirectedLayoutScope(scope, scope.layoutDirection),
        child,
        constraints
    ).width()
}

/**
 * An infinite dpToPx result maps to Int.MAX_VALUE; every other result, NaN included, goes to
 * NumberPacking.roundToInt.
 */
public fun toRoundedPx(f: Float, density: PixelDensity): Int {
    val value = density.dpToPx(f)
    return if (value.isInfinite()) Int.MAX_VALUE else NumberPacking.roundToInt(value)
}

/**
 * Any non-Sp unit throws. In the linear case it returns fontScale times the sp value: with
 * fontScale 1.5, 10 sp gives 15.
 */
public fun convertSpToPx(j: Long, density: PixelDensity): Float {
    // 4294967296L is the Sp unit type
    if (!TextUnitTypes.isSameType(TextUnits.unitType(j), 4294967296L)) {
        throw IllegalStateException("Only Sp can convert to Px")
    }
    val scales = FontScalers.scales
    // Non-linear scaling applies only at a fontScale of at least 1.03 with linearOnly false. Even
    // then, a scale with no FontScalers converter falls back to the linear product.
    if (density.fontScale() >= 1.03f && !(FontScalingSettings.linearOnly.value as Boolean)) {
        val converter = FontScalers.forScale(density.fontScale())
        val value = TextUnits.value(j)
        return if (converter == null) density.fontScale() * value else converter.spToDp(value)
    }
    val value = TextUnits.value(j)
    return density.fontScale() * value
}

/**
 * UNSPECIFIED maps straight to DpSizes.UNSPECIFIED. Any other size converts width and height
 * separately with pxToDp before packing.
 */
public fun sizeToDpSize(j: Long, density: PixelDensity): Long {
    val tag = SizeValue.TAG
    return if (j != SizeValue.UNSPECIFIED) {
        NumberPacking.packDpSize(
            density.pxToDp(SizeValue.width(j)),
            density.pxToDp(SizeValue.height(j))
        )
    } else {
        val dpTag = DpSizes.TAG
        DpSizes.UNSPECIFIED
    }
}

/**
 * Uses the same Sp check, but leaves font scaling to density.spToDp and then converts that dp to
 * px.
 */
public fun convertTextUnitToPx(j: Long, density: PixelDensity): Float {
    if (!TextUnitTypes.isSameType(TextUnits.unitType(j), 4294967296L)) {
        throw IllegalStateException("Only Sp can convert to Px")
    }
    return density.dpToPx(density.spToDp(j))
}

/**
 * Inverse of sizeToDpSize: the unspecified marker maps across, and each dimension otherwise goes
 * through dpToPx.
 */
public fun dpSizeToSize(j: Long, density: PixelDensity): Long {
    val tag = DpSizes.TAG
    return if (j != DpSizes.UNSPECIFIED) {
        TaskSystem.packSize(
            density.dpToPx(DpSizes.width(j)),
            density.dpToPx(DpSizes.height(j))
        )
    } else {
        val sizeTag = SizeValue.TAG
        SizeValue.UNSPECIFIED
    }
}

/**
 * Inverse of convertSpToPx, with the same threshold and converter lookup, and the result is packed
 * as Sp. In the linear case, 30 with fontScale 1.5 gives 20 sp; a fontScale of 0 gives an infinite
 * value, or NaN when f is 0.
 */
public fun pxToSp(f: Float, density: PixelDensity): Long {
    val scales = FontScalers.scales
    return if (density.fontScale() >= 1.03f && !(FontScalingSettings.linearOnly.value as Boolean)) {
        val converter = FontScalers.forScale(density.fontScale())
        TextUnitPacking.pack(
            4294967296L,
            if (converter != null) converter.dpToSp(f) else f / density.fontScale()
        )
    } else {
        TextUnitPacking.pack(4294967296L, f / density.fontScale())
    }
}

/**
 * Throws ClassCastException unless scope is a PointerScopeImpl; otherwise returns whatever
 * awaitEvent returns for the Main pass.
 */
public fun composeMainSlot(scope: PointerScope, callback: ResumeCallback<Any?>?): Any? {
    val pass = EventPass.Main
    return (scope as PointerScopeImpl).awaitEvent(pass, callback)
}

/**
 * Only 1 and 2 are accepted; any other value throws a NullPointerException with no message.
 */
public fun describeState(i: Int): String = when (i) {
    1 -> "~"
    2 -> "null"
    else -> throw NullPointerException()
}

/**
 * Uses the raw float bits, so 0f contributes 0: f = 0f, i = 3 and i2 = 31 give 93. Int overflow
 * wraps around without error.
 */
public fun combineHash(f: Float, i: Int, i2: Int): Int = (f.toBits() + i) * i2

/**
 * Records i and then i2 before reading the remembered slot, so the slot is read after both are
 * recorded.
 */
public inline fun invokeAndGetResult(recorder: CompositionRecorder, i: Int, i2: Int): Any? {
    recorder.trackInt(i)
    recorder.trackInt(i2)
    return recorder.rememberedSlot()
}

/**
 * Null strings are appended as "null": ("a", 5, null) gives "a5null".
 */
public fun concatWithInt(s: String, i: Int, s2: String?): String {
    return StringBuilder(s).append(i).append(s2).toString()
}

public fun concatStrings(s: String?, s2: String?): String {
    return s + s2
}

public fun concatWithChar(s: String, s2: String?, c: Char): String {
    return StringBuilder(s).append(s2).append(c).toString()
}

public fun concatFive(s: String, s2: String?, s3: String?, s4: String?, s5: String?): String {
    return StringBuilder(s)
        .append(s2)
        .append(s3)
        .append(s4)
        .append(s5)
        .toString()
}

/**
 * Returns the builder's whole content, not just the new part: a builder holding "x=" with 1.5f and
 * 'f' gives "x=1.5f".
 */
public inline fun appendFloatCharAndGet(builder: StringBuilder, f: Float, c: Char): String {
    builder.append(f)
    builder.append(c)
    return builder.toString()
}

/**
 * Mutates the caller's builder and returns its full text.
 */
public fun appendIntAndGet(builder: StringBuilder, i: Int, s: String?): String {
    builder.append(i)
    builder.append(s)
    return builder.toString()
}

/**
 * Appends in argument order to the caller's builder; null strings become "null".
 */
public fun appendAllAndGet(builder: StringBuilder, i: Int, s: String?, s2: String?, s3: String?): String {
    builder.append(i)
    builder.append(s)
    builder.append(s2)
    builder.append(s3)
    return builder.toString()
}

public fun appendStringCharAndGet(builder: StringBuilder, s: String?, c: Char): String {
    builder.append(s)
    builder.append(c)
    return builder.toString()
}

/**
 * Appends the receiver's b result for klass to builder and returns all of the builder's text.
 */
inline fun h0_2.appendClassName(klass: Class<*>?, builder: StringBuilder): String {
    builder.append(b(klass))
    return builder.toString()
}

/**
 * s is checked under the name s2 before anything is built, and it is never added to the new, empty
 * builder.
 */
inline fun newCheckedBuilder(s: String?, s2: String?): StringBuilder {
    KotlinArrays.checkNotNullValue(s, s2)
    return StringBuilder()
}

/**
 * The action configures the same builder that is returned, so its changes are visible to the
 * caller.
 */
public inline fun buildWith(config: FormatConfig?, action: BuilderAction): ConfigBuilder {
    val builder = ConfigBuilder(config)
    action.configure(builder)
    return builder
}
