/*
 * Holds Compose content lambdas for the book screens, each wrapped by v0.f_2 with its own integer
 * key and stored in an internal val on a per-view singleton object, so each instance is made once
 * when its object is set up. Every lambda starts by testing the changed bitmask and may return
 * before emitting anything, then draws through the Composer it is given. The two preview lambdas
 * keep a no-op callback in a slot read back through K() and pass it, with fixed sample data, to
 * AuthorAbout or NowPlayingView. The icon lambdas build a vector image on first use and store it
 * in a field on another object, so later calls reuse it. Colours come from DownpourTheme and text
 * styles from the Typography read through the composer.
 */
package com.dorvevia.ui.screens.book

import catalog.CatalogItem
import com.dorvevia.ui.theme.DownpourTheme
import com.dorvevia.ui.viewmodel.NotRunning
import com.dorvevia.ui.viewmodel.NowPlayingMeta
import app.track2.TrackId
import model.AuthorDetails
import app.library.state.LoadStatus
import app.playback2.PlayTime
import timer.TimerState
import track.TrackInfo
import androidx.compose.ui.graphics.Color
import androidx.compose.material.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Applier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment

object `ComposableSingletons$AuthorAboutViewKt` {
    // Shows AuthorAbout with fixed sample data and a no-op callback.
    internal val lambda_1: Function2<*, *, *> = v0.f_2(821180343, content@{ composer: Composer, changed: Int ->
        if ((changed and 3) == 2) {
            // The early-return check runs only when the low two bits of changed equal 2: changed =
            // 6 gives 6 and 3 = 2, so B() is consulted, while changed = 0 or 1 goes straight to
            // the body; if B() returns true, P() is called and nothing is emitted.
            val composerImpl = composer as Composer
            if (composerImpl.B()) {
                composerImpl.P()
                return@content
            }
        }
        val composerImpl = composer as Composer
        // U(1680954170) comes before the callback block and t(false) comes after it, so the two
        // calls bracket the read of the callback slot.
        composerImpl.U(1680954170)
        // The value from K() is compared with the marker n0.m_2.R; on a match a new no-op lambda
        // is made and handed to f0, otherwise whatever K() returned is reused as the callback.
        var remembered = composerImpl.K()
        if (remembered == n0.m_2.R) {
            remembered = { _: CatalogItem -> }
            composerImpl.f0(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val onAction = remembered as (CatalogItem) -> Unit
        composerImpl.t(false)
        // AuthorDetails gets a fixed name, "N/A", an empty list and LoadStatus.FINISHED; 6 is
        // passed as AuthorAbout's changed value.
        AuthorAbout(onAction, AuthorDetails("J.R. Smith", "N/A", emptyList(), LoadStatus.FINISHED), composerImpl, 6)
    }, false)
}

object `ComposableSingletons$BookAboutViewKt` {
    // A row with a check icon and the "Downloaded" label.
    internal val lambda_1: Function2<*, *, *> = v0.f_2(1616243598, content@{ composer: Composer, changed: Int ->
        if ((changed and 3) == 2) {
            val composerImpl = composer as Composer
            if (composerImpl.B()) {
                composerImpl.P()
                return@content
            }
        }
        val alignment = Alignment.Companion.a0
        val composerImpl = composer as Composer
        composerImpl.U(693286680)
        val modifier = Modifier.Companion.b
        // The measure policy is built from Arrangement.a and the alignment taken above, using the
        // current composer.
        val measurePolicy = x.f1_2.a(Arrangement.a, alignment, composerImpl)
        composerImpl.U(-1323940314)
        val compoundKey = composerImpl.P
        val localMap = composerImpl.p()
        val nodeFactory = u1.k_2.b
        val skippableContent = androidx.compose.ui.layout.a_2.i(modifier)
        // If the composer's applier field is not an Applier, tk.a_2.t() is called and a
        // NullPointerException is thrown, so none of the layout below runs.
        if (composerImpl.a !is Applier<*>) {
            tk.a_2.t()
            throw NullPointerException()
        }
        composerImpl.X()
        // When O is true the node comes from nodeFactory through o(); otherwise i0() is called,
        // and the calls after this act on whichever path was taken.
        if (composerImpl.O) {
            composerImpl.o(nodeFactory)
        } else {
            composerImpl.i0()
        }
        // The measure policy and the local map are passed to p_2.D together with u1.k_2.e and
        // u1.k_2.d; these calls follow the O branch above.
        kotlin.jvm.internal.p_2.D(composerImpl, measurePolicy, u1.k_2.e)
        kotlin.jvm.internal.p_2.D(composerImpl, localMap, u1.k_2.d)
        val setCompositeKeyHash = u1.k_2.f
        // The compound key is passed on only when O is true or K() returns a value different from
        // compoundKey, so a key that is unchanged is not passed again.
        if (composerImpl.O || composerImpl.K() != compoundKey) {
            l7.b_2.D(compoundKey, composerImpl, compoundKey, setCompositeKeyHash)
        }
        e0.r_2.u(0, skippableContent, n0.l2_2(composerImpl), composerImpl, 2058660585)
        // Builds the Outlined.CheckBox icon once and caches it.
        var checkBoxIcon = com.bumptech.glide.d_2.b
        // Because the field is null only until this block stores a result, the path is built once
        // per process and every later call reads the stored value.
        if (checkBoxIcon == null) {
            val builder = j1.e_2("Outlined.CheckBox", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val defaultFillType = j1.i0.a
            val fill = f1.r0_2(Color.b)
            val path = j1.g_2(0, 0)
            path.o(19.0f, 3.0f)
            path.m(5.0f, 3.0f)
            path.g(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            path.u(14.0f)
            path.g(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
            path.l(14.0f)
            path.g(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            path.m(21.0f, 5.0f)
            path.g(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
            path.e()
            path.o(19.0f, 19.0f)
            path.m(5.0f, 19.0f)
            path.m(5.0f, 5.0f)
            path.l(14.0f)
            path.u(14.0f)
            path.e()
            path.o(17.99f, 9.0f)
            path.n(-1.41f, -1.42f)
            path.n(-6.59f, 6.59f)
            path.n(-2.58f, -2.57f)
            path.n(-1.42f, 1.41f)
            path.n(4.0f, 3.99f)
            path.e()
            // The finished path nodes and the fill are added to the builder before b() produces
            // the result that is then stored back in the field.
            j1.e_2.a(builder, path.a, fill)
            checkBoxIcon = builder.b()
            com.bumptech.glide.d_2.b = checkBoxIcon
        }
        // The icon uses the theme's primary text colour and content description "Download finished
        // check"; the label's modifier gets a padding value of 4 through a_2.o.
        h0.u3_2.b(
            checkBoxIcon, "Download finished check", null,
            DownpourTheme.getColors(composerImpl, DownpourTheme.`$stable`).getTextPrimary_0d7_KjU(), composerImpl, 48, 4
        )
        h0.qa_2.b(
            "Downloaded", androidx.compose.foundation.layout.a_2.o(modifier, 4), 0L, 0L, null, null, null, 0L, null, null,
            0L, 0, false, 0, 0, null, (composerImpl.m(h0.ta_2.b) as Typography).k, composerImpl, 54, 0, 65532
        )
        l7.b_2.F(composerImpl, false, true, false, false)
    }, false)
}

object `ComposableSingletons$NowPlayingViewKt` {
    // Shows NowPlayingView with fixed sample data and a no-op callback.
    internal val lambda_1: Function2<*, *, *> = v0.f_2(1417753018, content@{ composer: Composer, changed: Int ->
        if ((changed and 3) == 2) {
            val composerImpl = composer as Composer
            if (composerImpl.B()) {
                composerImpl.P()
                return@content
            }
        }
        // The sample uses PlayTime values of 10000, 100, 50 and 20, the label "Track 1/30" and
        // LoadStatus.LOADING; the TrackInfo id and title are the literal text "<null>", not null.
        val meta = NowPlayingMeta(
            null, PlayTime(10000L), PlayTime(100L), "Track 1/30",
            PlayTime(50L), PlayTime(20L), LoadStatus.LOADING, TrackInfo(TrackId("<null>"), "<null>")
        )
        val timerState = TimerState(30000L)
        val running = NotRunning
        val composerImpl = composer as Composer
        // Same callback slot pattern as in the AuthorAbout preview, but here the stored no-op
        // lambda takes no arguments.
        composerImpl.U(2017194884)
        var remembered = composerImpl.K()
        if (remembered == n0.m_2.R) {
            remembered = {}
            composerImpl.f0(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val onAction = remembered as () -> Unit
        composerImpl.t(false)
        // The nulls leave most optional parameters to NowPlayingView; the three trailing integers
        // are positional, and the second one is NotRunning.$stable shifted left by 9 and OR-ed
        // with 0x6000000, so a $stable of 0 gives exactly 0x6000000.
        NowPlayingView(
            meta, timerState, 0.0f, 0, null, null, null, null, null, null, null, null, null,
            running, null, null, null, null, onAction, composerImpl, NowPlayingMeta.`$stable`,
            (NotRunning.`$stable` shl 9) or 0x6000000, 253948
        )
    }, false)

    // Close button content with a padded icon.
    internal val lambda_2: Function3<*, *, *, *> = v0.f_2(774507989, content@{ _: x.g1_2, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16) {
            // With three parameters the mask is 0x11 and the test value is 16: changed = 16 or 18
            // enters the check, while changed = 17 gives 17 and skips it.
            val composerImpl = composer as Composer
            if (composerImpl.B()) {
                composerImpl.P()
                return@content
            }
        }
        val closeIcon = c7.d_2.c0()
        val theme = DownpourTheme
        val themeStability = DownpourTheme.`$stable`
        // The primary icon colour is read from the theme here for the icon and read again below
        // for the "Close" text, so both use the same colour.
        val iconPrimary = theme.getColors(composer, themeStability).getIconPrimary_0d7_KjU()
        // Only this variant gives the icon a modifier, built by a_2.s from Modifier.Companion.b,
        // and the flags change from 48, 4 in lambda_3 to 432, 0.
        h0.u3_2.b(
            closeIcon, "Close Icon", androidx.compose.foundation.layout.a_2.s(Modifier.Companion.b, 0.0f, 5, 0.0f, 0.0f, 13),
            iconPrimary, composer, 432, 0
        )
        val typographyLocal = h0.ta_2.b
        // The text style is Typography.d read through composer.m(h0.ta_2.b); lambda_3 reads the
        // same style.
        val textStyle = ((composer as Composer).m(typographyLocal) as Typography).d
        h0.qa_2.b(
            "Close", null, theme.getColors(composer, themeStability).getIconPrimary_0d7_KjU(), 0L, null, null, null, 0L, null, null,
            0L, 0, false, 0, 0, null, textStyle, composer, 6, 0, 65530
        )
    }, false)

    // Close button content without icon padding.
    internal val lambda_3: Function3<*, *, *, *> = v0.f_2(-65342634, content@{ _: x.g1_2, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16) {
            val composerImpl = composer as Composer
            if (composerImpl.B()) {
                composerImpl.P()
                return@content
            }
        }
        val closeIcon = c7.d_2.c0()
        val theme = DownpourTheme
        val themeStability = DownpourTheme.`$stable`
        h0.u3_2.b(closeIcon, "Close Icon", null, theme.getColors(composer, themeStability).getIconPrimary_0d7_KjU(), composer, 48, 4)
        val typographyLocal = h0.ta_2.b
        val textStyle = ((composer as Composer).m(typographyLocal) as Typography).d
        h0.qa_2.b(
            "Close", null, theme.getColors(composer, themeStability).getIconPrimary_0d7_KjU(), 0L, null, null, null, 0L, null, null,
            0L, 0, false, 0, 0, null, textStyle, composer, 6, 0, 65530
        )
    }, false)

    // Empty content.
    internal val lambda_4: Function2<*, *, *> = v0.f_2(843301691, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2) {
            // No return follows P() here, and none is needed, because no content comes after the
            // check.
            val composerImpl = composer as Composer
            if (composerImpl.B()) {
                composerImpl.P()
            }
        }
    }, false)

    /**
     * Draws a bookmark icon in the secondary icon colour, with an empty content description and a
     * modifier from d_2.l with 30.
     */
    internal val lambda_5: Function2<*, *, *> = v0.f_2(1530586216, content@{ composer: Composer, changed: Int ->
        if ((changed and 3) == 2) {
            val composerImpl = composer as Composer
            if (composerImpl.B()) {
                composerImpl.P()
                return@content
            }
        }
        // Builds the Filled.BookmarkBorder icon once and caches it.
        var bookmarkIcon = tk.a_2.d
        // Built only while tk.a_2.d is null; after the first build the stored result is reused.
        if (bookmarkIcon == null) {
            val builder = j1.e_2("Filled.BookmarkBorder", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val defaultFillType = j1.i0.a
            val fill = f1.r0_2(Color.b)
            val path = j1.g_2(0, 0)
            path.o(17.0f, 3.0f)
            path.m(7.0f, 3.0f)
            path.g(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
            path.m(5.0f, 21.0f)
            path.n(7.0f, -3.0f)
            path.n(7.0f, 3.0f)
            path.m(19.0f, 5.0f)
            path.g(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
            path.e()
            path.o(17.0f, 18.0f)
            path.n(-5.0f, -2.18f)
            path.m(7.0f, 18.0f)
            path.m(7.0f, 5.0f)
            path.l(10.0f)
            path.u(13.0f)
            path.e()
            j1.e_2.a(builder, path.a, fill)
            bookmarkIcon = builder.b()
            tk.a_2.d = bookmarkIcon
        }
        h0.u3_2.b(
            bookmarkIcon, "", androidx.compose.foundation.layout.d_2.l(Modifier.Companion.b, 30),
            DownpourTheme.getColors(composer, DownpourTheme.`$stable`).getIconSecondary_0d7_KjU(), composer, 432, 0
        )
    }, false)

    /**
     * Draws a speed icon in the secondary icon colour, with an empty content description and a
     * modifier from d_2.l with 30.
     */
    internal val lambda_6: Function2<*, *, *> = v0.f_2(84990047, content@{ composer: Composer, changed: Int ->
        if ((changed and 3) == 2) {
            val composerImpl = composer as Composer
            if (composerImpl.B()) {
                composerImpl.P()
                return@content
            }
        }
        // Builds the Filled.Speed icon once and caches it.
        var speedIcon = ah.a_2.U
        if (speedIcon == null) {
            val builder = j1.e_2("Filled.Speed", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val defaultFillType = j1.i0.a
            val fill = f1.r0_2(Color.b)
            val path = j1.g_2(0, 0)
            path.o(20.38f, 8.57f)
            path.n(-1.23f, 1.85f)
            path.d(8.0f, 8.0f, true, -0.22f, 7.58f)
            path.m(5.07f, 18.0f)
            // nodes is the list from path.a; the two j1.j_2 entries are appended to it between
            // path calls, and this list is what is passed to the builder below.
            val nodes = path.a
            nodes.add(j1.j_2(8.0f, 8.0f, 0.0f, false, true, 15.58f, 6.85f))
            path.n(1.85f, -1.23f)
            nodes.add(j1.j_2(10.0f, 10.0f, 0.0f, false, false, 3.35f, 19.0f))
            path.d(2.0f, 2.0f, false, 1.72f, 1.0f)
            path.l(13.85f)
            path.d(2.0f, 2.0f, false, 1.74f, -1.0f)
            path.d(10.0f, 10.0f, false, -0.27f, -10.44f)
            path.e()
            path.o(10.59f, 15.41f)
            path.d(2.0f, 2.0f, false, 2.83f, 0.0f)
            path.n(5.66f, -8.49f)
            path.n(-8.49f, 5.66f)
            path.d(2.0f, 2.0f, false, 0.0f, 2.83f)
            path.e()
            j1.e_2.a(builder, nodes, fill)
            speedIcon = builder.b()
            ah.a_2.U = speedIcon
        }
        h0.u3_2.b(
            speedIcon, "", androidx.compose.foundation.layout.d_2.l(Modifier.Companion.b, 30),
            DownpourTheme.getColors(composer, DownpourTheme.`$stable`).getIconSecondary_0d7_KjU(), composer, 432, 0
        )
    }, false)

    /**
     * Draws a snooze icon in the secondary icon colour, with an empty content description and a
     * modifier from d_2.l with 30.
     */
    internal val lambda_7: Function2<*, *, *> = v0.f_2(-1917884029, content@{ composer: Composer, changed: Int ->
        if ((changed and 3) == 2) {
            val composerImpl = composer as Composer
            if (composerImpl.B()) {
                composerImpl.P()
                return@content
            }
        }
        // Builds the Filled.Snooze icon once and caches it.
        var snoozeIcon = w6.f_2.b
        // Built only while w6.f_2.b is null, so the path steps below run once and later calls
        // reuse the stored result.
        if (snoozeIcon == null) {
            val builder = j1.e_2("Filled.Snooze", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val defaultFillType = j1.i0.a
            val fill = f1.r0_2(Color.b)
            val path = j1.g_2(0, 0)
            path.o(7.88f, 3.39f)
            path.m(6.6f, 1.86f)
            path.m(2.0f, 5.71f)
            path.n(1.29f, 1.53f)
            path.n(4.59f, -3.85f)
            path.e()
            path.o(22.0f, 5.72f)
            path.n(-4.6f, -3.86f)
            path.n(-1.29f, 1.53f)
            path.n(4.6f, 3.86f)
            path.m(22.0f, 5.72f)
            path.e()
            path.o(12.0f, 4.0f)
            path.g(-4.97f, 0.0f, -9.0f, 4.03f, -9.0f, 9.0f)
            path.s(4.02f, 9.0f, 9.0f, 9.0f)
            path.g(4.97f, 0.0f, 9.0f, -4.03f, 9.0f, -9.0f)
            path.s(-4.03f, -9.0f, -9.0f, -9.0f)
            path.e()
            path.o(12.0f, 20.0f)
            path.g(-3.87f, 0.0f, -7.0f, -3.13f, -7.0f, -7.0f)
            path.s(3.13f, -7.0f, 7.0f, -7.0f)
            path.s(7.0f, 3.13f, 7.0f, 7.0f)
            path.s(-3.13f, 7.0f, -7.0f, 7.0f)
            path.e()
            path.o(9.0f, 11.0f)
            path.l(3.63f)
            path.m(9.0f, 15.2f)
            path.m(9.0f, 17.0f)
            path.l(6.0f)
            path.u(-2.0f)
            path.l(-3.63f)
            path.m(15.0f, 10.8f)
            path.m(15.0f, 9.0f)
            path.m(9.0f, 9.0f)
            path.u(2.0f)
            path.e()
            j1.e_2.a(builder, path.a, fill)
            snoozeIcon = builder.b()
            w6.f_2.b = snoozeIcon
        }
        h0.u3_2.b(
            snoozeIcon, "", androidx.compose.foundation.layout.d_2.l(Modifier.Companion.b, 30),
            DownpourTheme.getColors(composer, DownpourTheme.`$stable`).getIconSecondary_0d7_KjU(), composer, 432, 0
        )
    }, false)
}
