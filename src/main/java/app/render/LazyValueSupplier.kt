/*
 * Produces a value on demand, chosen by kind, from one untyped subject that each branch casts to
 * the type it expects, so a mismatched kind and subject throws ClassCastException. Kinds 0, 1, 2,
 * 12 and 15 run a side effect in cleanup and return Unit. Kinds 8 and 20 go through resolveFlag,
 * 17 and 24 through compute, and any kind outside 0 to 27 builds an end-of-input message in
 * describeUnexpectedEnd. Each helper branches on the same kind, so it gives its intended result
 * only when reached from invoke.
 */
package app.render

import android.content.Context
import android.media.MediaFormat
import android.os.Build
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager

import com.google.accompanist.drawablepainter.DrawablePainter

import io.sentry.SentryLevel

import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

import listing.CandidateMapping
import listing.ItemCandidate
import listing.ItemLookup
import lazy.MeasuredItem

import kotlinx.coroutines.SupervisorJob
import androidx.compose.ui.geometry.Size
import io.sentry.android.sqlite.SentryCrossProcessCursor

// Each kind selects which value the supplier produces from its subject.
class LazyValueSupplier(
    val kind: Int,
    val subject: Any?
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            // Kind 15 reaches cleanup's else branch, which resets the listener.
            0, 1, 2, 12, 15 -> {
                cleanup()
                return Unit
            }

            3 -> {
                val paragraph = subject as b2.a_2
                return d2.a_2(paragraph.a.g.textLocale, paragraph.d.d.text)
            }

            4 -> return c2.g_2((subject as c2.v_2).d)
            5 -> return (subject as h2.s_2).a.context.getSystemService("input_method") as InputMethodManager
            // Passing false asks for a connection that does not act as a full editor.
            6 -> return BaseInputConnection((subject as h2.f0_2).a, false)
            7 -> {
                val holder = subject as l2.b_2
                // Returns null when the held value's a equals Size.c or is accepted by Size.f.
                return if ((holder.c.value as Size).a != Size.c && !Size.f((holder.c.value as Size).a))
                    holder.a.b((holder.c.value as Size).a)
                else null
            }

            8 -> return resolveFlag()
            9 -> return androidx.lifecycle.r0_2.e(subject as androidx.lifecycle.e1_2)
            10 -> return n4.e0_2()

            11 -> return c7.a_2.d(subject as Context)
            13 -> return (subject as m.d_2).d()
            14 -> {
                val config = subject as b5.f_2
                // Only on API 23 or later, with a non-null name S and U set, is the name placed
                // under noBackupFilesDir as an absolute path; otherwise S is passed as given. Both
                // branches set write-ahead logging from X.
                return if (Build.VERSION.SDK_INT < 23 || config.S == null || !config.U)
                    b5.e_2(config.R, config.S, i.r0_2(24, null), config.T, config.V).apply { setWriteAheadLoggingEnabled(config.X) }
                else
                    b5.e_2(config.R, File(config.R.noBackupFilesDir, config.S).absolutePath, i.r0_2(24, null), config.T, config.V).apply { setWriteAheadLoggingEnabled(config.X) }
            }

            16 -> return j.f_2(2, subject as DrawablePainter)
            17, 24 -> return compute()
            18 -> {
                // Yields null when no candidate lies within the limit, including when there are no
                // candidates at all.
                val lookup = subject as ItemLookup
                // Last visible candidate whose offset does not exceed the lookup's limit.
                return (lookup.listState.j() as y.y_2).g.asSequence()
                    .map(CandidateMapping.INSTANCE)
                    .lastOrNull { candidate ->
                        ((candidate as ItemCandidate).item as y.z_2).m <= (lookup.offsetLimit.invoke(lookup, candidate) as Number).toInt()
                    } as ItemCandidate?
            }

            19 -> {
                val scope = subject as nl.d_2
                // Since plus lets the right-hand context replace elements with the same key,
                // elements of S and the element named from R override those of the first part; an
                // R of "sync" gives the name "sync-context".
                return mm.h_2.V0(SupervisorJob(null), g2.x_2(3))
                    .plus(scope.S)
                    .plus(wp.c0_2("${scope.R}-context"))
            }

            20 -> return resolveFlag()
            21 -> return (subject as io.sentry.android.replay.capture.g_2).i
            // A null subject gets a fresh single-thread scheduled executor instead.
            22 -> return subject as ScheduledExecutorService?
                ?: Executors.newSingleThreadScheduledExecutor(io.sentry.z_2(4))

            23 -> {
                val encoder = subject as io.sentry.android.replay.video.d_2
                var requestedBitRate = encoder.b.e
                try {
                    val capabilities = encoder.d.getCodecInfo().getCapabilitiesForType(encoder.b.f).videoCapabilities
                    // An unsupported bit rate is pulled to the nearest end of the codec's range,
                    // so 20000000 against a range of 1 to 10000000 becomes 10000000.
                    if (!capabilities.bitrateRange.contains(requestedBitRate)) {
                        encoder.a.logger.e(SentryLevel.DEBUG, "Encoder doesn't support the provided bitRate: $requestedBitRate, the value will be clamped to the closest one")
                        requestedBitRate = capabilities.bitrateRange.clamp(requestedBitRate)
                    }
                } catch (e: Throwable) {
                    encoder.a.logger.n(SentryLevel.DEBUG, "Could not retrieve MediaCodec info", e)
                }
                return MediaFormat.createVideoFormat(encoder.b.f, encoder.b.b, encoder.b.c).also { format ->
                    format.setInteger("color-format", 2130708361)
                    format.setInteger("bitrate", requestedBitRate)
                    format.setFloat("frame-rate", encoder.b.d)
                    // Requests a key frame every 6 seconds.
                    format.setInteger("i-frame-interval", 6)
                }
            }

            25 -> return c7.d_2.q0((subject as Array<*>))
            26 -> return (subject as Iterable<*>).iterator()
            27 -> return subject
            else -> return describeUnexpectedEnd()
        }
    }

    fun cleanup() {
        when (kind) {
            0 -> {
                // Nothing is refreshed when the owner has no outer owner.
                val outer = (subject as LayoutNodeOwner).outerOwner
                outer?.refresh()
            }

            1 -> (subject as (Any?) -> Any?).invoke(LayoutNodeOwner.placeholder)
            2 -> (subject as v1.b1_2).b = null
            12 -> (subject as n4.d0_2).m()
            else -> {
                val listener = subject as jb.l_2
                listener.a.a = jb.k_2(listener, 1)
            }
        }
    }

    /**
     * Kind 8 is true only when the popup has an anchor and a known content size; kind 20 returns
     * the subject's c as is.
     */
    fun resolveFlag(): Boolean? {
        return when (kind) {
            8 -> {
                val popup = subject as r2.r_2
                val anchor = r2.r_2.h(popup)
                val ready = anchor != null && popup.popupContentSize != null
                ready
            }

            else -> (subject as ql.t_2).c
        }
    }

    /**
     * Kind 17 is null when the subject is not a MeasuredItem or its index state holds null; kind
     * 24 returns the row count of the delegate cursor.
     */
    fun compute(): Int? {
        when (kind) {
            17 -> {
                val info = subject as v.h1_2
                return (info as? MeasuredItem)?.indexState?.value as Int?
            }
            else -> return (subject as SentryCrossProcessCursor).delegate.count
        }
    }

    /**
     * Kind 28 appends the result of b(); other kinds quote a, so an a of "}" gives: Unexpected end
     * of input: yet to parse '}'.
     */
    fun describeUnexpectedEnd(): String {
        when (kind) {
            28 -> return "Unexpected end of input: yet to parse " + (subject as lq.k_2).b()
            else -> return "Unexpected end of input: yet to parse '" + (subject as lq.t_2).a + '\''
        }
    }
}
