/*
 * Builds the account screen as composable functions. AccountLoggedOutView shows a placeholder
 * image row and the sign-in and create-account buttons. AccountView shows a header with the user's
 * image and lowercased name, then a body with AccountInfoBlocks and a log-out button.
 * AccountInfoBlocks lays out two AccountBlock cells in a bordered row, and the two previews wrap
 * lambdas in DownpourTheme. Each function builds a `dirty` mask from `changed`, either takes the
 * skip branch or builds its nodes, and then sets `scope.d` on the scope from `v()` to a lambda
 * that calls the function again with the same arguments.
 */
package com.dorvevia.ui.screens.account

import androidx.compose.foundation.BorderModifierNodeElement
import com.dorvevia.ui.components.BSAActionButton
import com.dorvevia.ui.components.BSAOutlineButton
import com.dorvevia.ui.components.UserImage_mkeQTyY
import com.dorvevia.ui.theme.DownpourTheme
import app.graphics.r0_2
import g2.d0_2
import app.transform2.qa_2
import app.transform2.ta_2
import java.util.Locale
import n0.l2_2
import userstate.CurrentUserState
import x.f1_2
import x.h1_2
import x.z_2
import androidx.compose.material.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Applier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment

/**
 * Given to c7.d_2.C0 with the sign-in button's 0.75f-width modifier; the create-account constant
 * below is used the same way for the outline button.
 */
const val SIGNED_OUT_ACCOUNT_VIEW_SIGN_IN_BUTTON_TEST_TAG: String = "signed-out-account-view-sign-in-button"

const val SIGNED_OUT_ACCOUNT_VIEW_CREATE_AN_ACCOUNT_BUTTON_TEST_TAG: String = "signed-out-account-view-create-account-button"

/**
 * Each argument has a two-bit slot in `changed` and `dirty`: openSignIn uses mask 6 and
 * openCreateAccount uses 0x30. A slot is filled from `composerImpl.i` only when the caller left it
 * zero. The result is 4 or 32 when `i` returns true, otherwise 2 or 16.
 */
fun AccountLoggedOutView(openSignIn: () -> Unit, openCreateAccount: () -> Unit, composer: Composer, changed: Int) {
    val composerImpl = composer as Composer
    composerImpl.V(-986505379)
    // Mark which arguments changed since the last composition
    var dirty = if ((changed and 6) == 0) (if (composerImpl.i(openSignIn)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.i(openCreateAccount)) 32 else 16)
    }
    // Worked case: when neither lambda check returns true, dirty = 2 or 16 = 18, and 18 and 0x13 =
    // 18, so the skip branch is possible if B() also holds. If openSignIn gave 4, dirty = 20, 20
    // and 0x13 = 16, and the full build runs. Any `changed` with bit value 1 set also fails this
    // test, because 0x13 includes that bit.
    if ((dirty and 0x13) == 18 && composerImpl.B()) {
        composerImpl.P()
    } else {
        // Outer column
        composerImpl.U(-483455358)
        val modifier = Modifier.Companion.b
        val verticalArrangement = Arrangement.c
        val columnPolicy = z_2.a(verticalArrangement, Alignment.Companion.c0, composerImpl)
        composerImpl.U(-1323940314)
        val columnKeyHash = composerImpl.P
        val columnLocals = composerImpl.p()
        val nodeFactory = u1.k_2.b
        val columnContent = androidx.compose.ui.layout.a_2.i(modifier)
        // Read once and checked again before each of the three nodes built below, so all three
        // share this result.
        val hasValidApplier = composerImpl.a is Applier<*>
        if (!hasValidApplier) {
            tk.a_2.t()
        }
        composerImpl.X()
        if (composerImpl.O) {
            composerImpl.o(nodeFactory)
        } else {
            composerImpl.i0()
        }
        val setMeasurePolicy = u1.k_2.e
        kotlin.jvm.internal.p_2.D(composerImpl, columnPolicy, setMeasurePolicy)
        val setLocals = u1.k_2.d
        kotlin.jvm.internal.p_2.D(composerImpl, columnLocals, setLocals)
        val setCompositeKeyHash = u1.k_2.f
        // Runs while O is set, or when K() no longer matches the value read into columnKeyHash
        // before the node was started.
        if (composerImpl.O || composerImpl.K() != columnKeyHash) {
            l7.b_2.D(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
        }
        e0.r_2.u(0, columnContent, l2_2(composerImpl), composerImpl, 2058660585)

        // Row holding the placeholder user image
        val rowArrangement = Arrangement.e
        val rowAlignment = Alignment.Companion.a0
        val rowModifier = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
        composerImpl.U(693286680)
        val rowPolicy = f1_2.a(rowArrangement, rowAlignment, composerImpl)
        composerImpl.U(-1323940314)
        val rowKeyHash = composerImpl.P
        val rowLocals = composerImpl.p()
        val rowContent = androidx.compose.ui.layout.a_2.i(rowModifier)
        if (!hasValidApplier) {
            tk.a_2.t()
        }
        composerImpl.X()
        if (composerImpl.O) {
            composerImpl.o(nodeFactory)
        } else {
            composerImpl.i0()
        }
        kotlin.jvm.internal.p_2.D(composerImpl, rowPolicy, setMeasurePolicy)
        kotlin.jvm.internal.p_2.D(composerImpl, rowLocals, setLocals)
        if (composerImpl.O || composerImpl.K() != rowKeyHash) {
            l7.b_2.D(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
        }
        e0.r_2.u(0, rowContent, l2_2(composerImpl), composerImpl, 2058660585)
        // Takes fixed numeric arguments where AccountView passes user.profileImage. The 120, 50f
        // and 26 match AccountView's call.
        UserImage_mkeQTyY(2131230841, 2131230842, 120, 50f, 26, composerImpl, 28032, 0)
        // This call comes right after the row's content and before the buttons column starts. The
        // function builds three nodes and makes three of these calls, so the buttons column is not
        // started inside the row.
        l7.b_2.F(composerImpl, false, true, false, false)

        // Column holding the sign-in and create-account buttons
        val fillMaxSize = androidx.compose.foundation.layout.d_2.c
        val centerHorizontally = Alignment.Companion.d0
        composerImpl.U(-483455358)
        val buttonsPolicy = z_2.a(verticalArrangement, centerHorizontally, composerImpl)
        composerImpl.U(-1323940314)
        val buttonsKeyHash = composerImpl.P
        val buttonsLocals = composerImpl.p()
        val buttonsContent = androidx.compose.ui.layout.a_2.i(fillMaxSize)
        if (!hasValidApplier) {
            tk.a_2.t()
        }
        composerImpl.X()
        if (composerImpl.O) {
            composerImpl.o(nodeFactory)
        } else {
            composerImpl.i0()
        }
        kotlin.jvm.internal.p_2.D(composerImpl, buttonsPolicy, setMeasurePolicy)
        kotlin.jvm.internal.p_2.D(composerImpl, buttonsLocals, setLocals)
        if (composerImpl.O || composerImpl.K() != buttonsKeyHash) {
            l7.b_2.D(buttonsKeyHash, composerImpl, buttonsKeyHash, setCompositeKeyHash)
        }
        e0.r_2.u(0, buttonsContent, l2_2(composerImpl), composerImpl, 2058660585)
        // `dirty and 0xe` keeps only openSignIn's slot (bits 2 and 4) and passes it in the
        // button's first slot, or'd with the fixed bits 0x1b0.
        BSAActionButton(
            openSignIn,
            "Sign In",
            c7.d_2.C0(androidx.compose.foundation.layout.d_2.d(modifier, 0.75f), SIGNED_OUT_ACCOUNT_VIEW_SIGN_IN_BUTTON_TEST_TAG),
            false,
            null,
            null,
            false,
            composerImpl,
            dirty and 0xe or 0x1b0,
            120
        )
        androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.e(modifier, 16f), composerImpl)
        // openCreateAccount's slot sits at 0x30, and shifting right by 3 moves it to 0x6. For
        // example, 32 shr 3 = 4.
        BSAOutlineButton(
            openCreateAccount,
            "Create an Account",
            c7.d_2.C0(
                androidx.compose.foundation.layout.d_2.d(modifier, 0.75f),
                SIGNED_OUT_ACCOUNT_VIEW_CREATE_AN_ACCOUNT_BUTTON_TEST_TAG
            ),
            null,
            null,
            null,
            composerImpl,
            dirty shr 3 and 0xe or 0x1b0,
            56
        )
        // These two calls close the count: one for the buttons column and one for the outer
        // column, which leaves three calls for the three nodes.
        l7.b_2.F(composerImpl, false, true, false, false)
        l7.b_2.F(composerImpl, false, true, false, false)
    }
    // `v()` may return null, and then no lambda is stored. When one is stored, it reuses the same
    // two lambdas and passes `changed or 1` through n0.t_2.n.
    val scope = composerImpl.v()
    if (scope != null) {
        scope.d = { nextComposer: Composer, _: Int ->
            AccountLoggedOutView(openSignIn, openCreateAccount, nextComposer, n0.t_2.n(changed or 1))
        }
    }
}

/**
 * Three argument slots: user at mask 6, numberOfTitles at 0x30 (checked with `e`, the Int overload
 * used here), and onLogoutPressed at 0x180.
 */
fun AccountView(user: CurrentUserState, numberOfTitles: Int, onLogoutPressed: () -> Unit, composer: Composer, changed: Int) {
    val composerImpl = composer as Composer
    composerImpl.V(1905325931)
    // Mark which arguments changed since the last composition
    var dirty = if ((changed and 6) == 0) (if (composerImpl.i(user)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.e(numberOfTitles)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.i(onLogoutPressed)) 256 else 128)
    }
    // 146 is 0x92 = 2 or 16 or 128, so skipping needs every slot to hold its low value and bit
    // value 1 to be clear. If user gave 4 instead of 2, dirty and 0x93 = 144 and the full build
    // runs.
    if ((dirty and 0x93) == 146 && composerImpl.B()) {
        composerImpl.P()
    } else {
        val modifier = Modifier.Companion.b
        val theme = DownpourTheme
        val themeStable = DownpourTheme.`$stable`
        val accentBackground = theme.getColors(composerImpl, themeStable).getUiBackgroundAccent_0d7_KjU()
        val shape = f1.k0.a
        // Shapes the header with the accent background color and f1.k0.a. The body below uses the
        // same shape with the plain background color.
        val headerModifier = androidx.compose.foundation.a_2.e(modifier, accentBackground, shape)

        // Header column with the user's image and name
        composerImpl.U(-483455358)
        val verticalArrangement = Arrangement.c
        val headerPolicy = z_2.a(verticalArrangement, Alignment.Companion.c0, composerImpl)
        composerImpl.U(-1323940314)
        val headerKeyHash = composerImpl.P
        val headerLocals = composerImpl.p()
        val nodeFactory = u1.k_2.b
        val headerContent = androidx.compose.ui.layout.a_2.i(headerModifier)
        val hasValidApplier = composerImpl.a is Applier<*>
        if (!hasValidApplier) {
            tk.a_2.t()
        }
        composerImpl.X()
        if (composerImpl.O) {
            composerImpl.o(nodeFactory)
        } else {
            composerImpl.i0()
        }
        val setMeasurePolicy = u1.k_2.e
        kotlin.jvm.internal.p_2.D(composerImpl, headerPolicy, setMeasurePolicy)
        val setLocals = u1.k_2.d
        kotlin.jvm.internal.p_2.D(composerImpl, headerLocals, setLocals)
        val setCompositeKeyHash = u1.k_2.f
        if (composerImpl.O || composerImpl.K() != headerKeyHash) {
            l7.b_2.D(headerKeyHash, composerImpl, headerKeyHash, setCompositeKeyHash)
        }
        e0.r_2.u(0, headerContent, l2_2(composerImpl), composerImpl, 2058660585)
        val profileImage = user.profileImage
        val imageSize = 50f
        // user.profileImage fills the first image argument, and the shared 50f value is imageSize.
        UserImage_mkeQTyY(profileImage, 2131230841, 120, imageSize, 26, composerImpl, 28032, 0)
        // Locale.ROOT makes the lowercasing independent of the device locale, so "ABC Reader"
        // always becomes "abc reader".
        val userName = user.displayName.lowercase(Locale.ROOT)
        qa_2.b(
            userName,
            androidx.compose.foundation.layout.d_2.d(modifier, 1.0f),
            theme.getColors(composerImpl, themeStable).getTextPrimary_0d7_KjU(),
            0L,
            null,
            null,
            null,
            0L,
            null,
            m2.i_2(3),
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composerImpl,
            48,
            0,
            130552
        )
        // This 55f sits between the header's contents and the body column.
        androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.e(modifier, 55f), composerImpl)

        // Body column with the counts and the logout button
        val bodyModifier = androidx.compose.foundation.a_2.e(
            androidx.compose.foundation.layout.d_2.c,
            theme.getColors(composerImpl, themeStable).getUiBackground_0d7_KjU(),
            shape
        )
        val centerHorizontally = Alignment.Companion.d0
        composerImpl.U(-483455358)
        val bodyPolicy = z_2.a(verticalArrangement, centerHorizontally, composerImpl)
        composerImpl.U(-1323940314)
        val bodyKeyHash = composerImpl.P
        val bodyLocals = composerImpl.p()
        val bodyContent = androidx.compose.ui.layout.a_2.i(bodyModifier)
        if (!hasValidApplier) {
            tk.a_2.t()
        }
        composerImpl.X()
        if (composerImpl.O) {
            composerImpl.o(nodeFactory)
        } else {
            composerImpl.i0()
        }
        kotlin.jvm.internal.p_2.D(composerImpl, bodyPolicy, setMeasurePolicy)
        kotlin.jvm.internal.p_2.D(composerImpl, bodyLocals, setLocals)
        if (composerImpl.O || composerImpl.K() != bodyKeyHash) {
            l7.b_2.D(bodyKeyHash, composerImpl, bodyKeyHash, setCompositeKeyHash)
        }
        e0.r_2.u(0, bodyContent, l2_2(composerImpl), composerImpl, 2058660585)
        // Both counts are turned into decimal strings here. numberOfTitles feeds the cell
        // captioned "Downloads", so numberOfTitles = 3 shows "3" there.
        AccountInfoBlocks(user.audioBookCount.toString(), numberOfTitles.toString(), composerImpl, 0)
        // Reuses imageSize, so changing the header image's 50f also changes this value between the
        // info row and the log-out button.
        androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.e(modifier, imageSize), composerImpl)
        // onLogoutPressed's slot at 0x180 shifted right by 6 lands at 0x6. For example, 256 shr 6
        // = 4.
        BSAOutlineButton(
            onLogoutPressed,
            "Log Out",
            androidx.compose.foundation.layout.d_2.d(modifier, 0.75f),
            null,
            null,
            null,
            composerImpl,
            dirty shr 6 and 0xe or 0x1b0,
            56
        )
        l7.b_2.F(composerImpl, false, true, false, false)
        l7.b_2.F(composerImpl, false, true, false, false)
    }
    val scope = composerImpl.v()
    if (scope != null) {
        scope.d = { nextComposer: Composer, _: Int ->
            AccountView(user, numberOfTitles, onLogoutPressed, nextComposer, n0.t_2.n(changed or 1))
        }
    }
}

/**
 * Has no arguments of its own, so it can skip only when `changed` is exactly 0 and B() holds. Any
 * other `changed` rebuilds the themed lambda.
 */
fun AccountViewPreview(composer: Composer, changed: Int) {
    val composerImpl = composer as Composer
    composerImpl.V(2040887655)
    if (changed == 0 && composerImpl.B()) {
        composerImpl.P()
    } else {
        DownpourTheme(
            false,
            `ComposableSingletons$AccountVIewKt`.INSTANCE.`getLambda_1$unlimited_release`(),
            composerImpl,
            48,
            1
        )
    }
    val scope = composerImpl.v()
    if (scope != null) {
        scope.d = { nextComposer: Composer, _: Int ->
            AccountViewPreview(nextComposer, n0.t_2.n(changed or 1))
        }
    }
}

/**
 * Same skip rule as AccountViewPreview, but wraps DownpourTheme around the second lambda from the
 * singletons object.
 */
fun AccountLoggedOutPreview(composer: Composer, changed: Int) {
    val composerImpl = composer as Composer
    composerImpl.V(366626526)
    if (changed == 0 && composerImpl.B()) {
        composerImpl.P()
    } else {
        DownpourTheme(
            false,
            `ComposableSingletons$AccountVIewKt`.INSTANCE.`getLambda_2$unlimited_release`(),
            composerImpl,
            48,
            1
        )
    }
    val scope = composerImpl.v()
    if (scope != null) {
        scope.d = { nextComposer: Composer, _: Int ->
            AccountLoggedOutPreview(nextComposer, n0.t_2.n(changed or 1))
        }
    }
}

/**
 * Both counts are Strings checked with `g`, in slots 6 and 0x30. The skip test needs 2 or 16 = 18
 * under mask 0x13, as in AccountLoggedOutView.
 */
fun AccountInfoBlocks(audioBookCount: String, downloadBookCount: String, composer: Composer, changed: Int) {
    val composerImpl = composer as Composer
    composerImpl.V(-816942860)
    // Mark which arguments changed since the last composition
    var dirty = if ((changed and 6) == 0) (if (composerImpl.g(audioBookCount)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.g(downloadBookCount)) 32 else 16)
    }
    if ((dirty and 0x13) == 18 && composerImpl.B()) {
        composerImpl.P()
    } else {
        val modifier = Modifier.Companion.b
        val borderWidth = 1f
        val theme = DownpourTheme
        val themeStable = DownpourTheme.`$stable`
        val borderColor = theme.getColors(composerImpl, themeStable).getBorderLight_0d7_KjU()
        val shape = f1.k0.a
        val borderBrush = r0_2(borderColor)
        // The border is 1f wide, uses the light border color and shape f1.k0.a, and wraps the
        // whole full-width row.
        val rowModifier = androidx.compose.foundation.layout.d_2.d(
            BorderModifierNodeElement(borderWidth, borderBrush, shape),
            1.0f
        )
        val horizontalArrangement = Arrangement.f

        // Bordered row with the two count blocks
        composerImpl.U(693286680)
        val rowPolicy = f1_2.a(horizontalArrangement, Alignment.Companion.Z, composerImpl)
        composerImpl.U(-1323940314)
        val rowKeyHash = composerImpl.P
        val rowLocals = composerImpl.p()
        val nodeFactory = u1.k_2.b
        val rowContent = androidx.compose.ui.layout.a_2.i(rowModifier)
        if (composerImpl.a !is Applier<*>) {
            tk.a_2.t()
        }
        composerImpl.X()
        if (composerImpl.O) {
            composerImpl.o(nodeFactory)
        } else {
            composerImpl.i0()
        }
        kotlin.jvm.internal.p_2.D(composerImpl, rowPolicy, u1.k_2.e)
        kotlin.jvm.internal.p_2.D(composerImpl, rowLocals, u1.k_2.d)
        val setCompositeKeyHash = u1.k_2.f
        if (composerImpl.O || composerImpl.K() != rowKeyHash) {
            l7.b_2.D(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
        }
        e0.r_2.u(0, rowContent, l2_2(composerImpl), composerImpl, 2058660585)
        val rowScope = h1_2.a
        // Passes audioBookCount's slot through and sets the caption's slot to 0x30, since
        // "AudioBooks" is a literal. 0x30 and 0x93 = 0x10, so the caption counts as unchanged in
        // AccountBlock's skip test.
        AccountBlock(audioBookCount, "AudioBooks", s1.j0.M(rowScope, modifier, 0.5f), composerImpl, dirty and 0xe or 0x30, 0)
        val downloadsModifier = s1.j0.M(rowScope, modifier, 0.5f)
        val dividerColor = theme.getColors(composerImpl, themeStable).getBorderLight_0d7_KjU()
        val dividerBrush = r0_2(dividerColor)
        // Only the second cell gets its own border, using the same width, color source and shape
        // as the row's. The first cell has none, and each cell receives 0.5f through s1.j0.M.
        AccountBlock(
            downloadBookCount,
            "Downloads",
            downloadsModifier.a(BorderModifierNodeElement(borderWidth, dividerBrush, shape)),
            composerImpl,
            dirty shr 3 and 0xe or 0x30,
            0
        )
        l7.b_2.F(composerImpl, false, true, false, false)
    }
    val scope = composerImpl.v()
    if (scope != null) {
        scope.d = { nextComposer: Composer, _: Int ->
            AccountInfoBlocks(audioBookCount, downloadBookCount, nextComposer, n0.t_2.n(changed or 1))
        }
    }
}

/**
 * `defaults` marks omitted arguments: bit 1 for info, bit 2 for description and bit 4 for
 * modifier. An omitted argument has its slot forced to both bits (6, 0x30 or 0x180) instead of
 * being checked.
 */
fun AccountBlock(
    info: String,
    description: String,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as Composer
    composerImpl.V(660888410)
    // Mark which arguments changed since the last composition
    var dirty: Int
    // With defaults bit 1 the info slot becomes 6. Against mask 0x93 only the 2 survives, so an
    // omitted info counts as unchanged.
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (composerImpl.g(info)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.g(description)) 32 else 16)
    }
    // Bit value 4 of defaults marks the modifier as omitted. The fallback Modifier.Companion.b is only
    // substituted on the full build path, never on the skip path.
    val modifierDefault = defaults and 4
    var currentModifier: Modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
        currentModifier = modifier
    } else if ((changed and 0x180) == 0) {
        currentModifier = modifier
        dirty = dirty or (if (composerImpl.g(modifier)) 256 else 128)
    } else {
        currentModifier = modifier
    }
    // Worked case: with all three defaults bits set, dirty = 6 or 0x30 or 0x180 = 0x1b6, and 0x1b6
    // and 0x93 = 0x92 = 146, so the skip branch is possible. AccountInfoBlocks passes defaults 0,
    // so there the outcome depends on the `g` checks.
    if ((dirty and 0x93) == 146 && composerImpl.B()) {
        composerImpl.P()
    } else {
        if (modifierDefault != 0) {
            currentModifier = Modifier.Companion.b
        }
        val paddedModifier = androidx.compose.foundation.layout.a_2.o(currentModifier, 4f)
        val centerHorizontally = Alignment.Companion.d0

        // Column with the value above its caption
        composerImpl.U(-483455358)
        val columnPolicy = z_2.a(Arrangement.c, centerHorizontally, composerImpl)
        composerImpl.U(-1323940314)
        val columnKeyHash = composerImpl.P
        val columnLocals = composerImpl.p()
        val nodeFactory = u1.k_2.b
        val columnContent = androidx.compose.ui.layout.a_2.i(paddedModifier)
        if (composerImpl.a !is Applier<*>) {
            tk.a_2.t()
        }
        composerImpl.X()
        if (composerImpl.O) {
            composerImpl.o(nodeFactory)
        } else {
            composerImpl.i0()
        }
        kotlin.jvm.internal.p_2.D(composerImpl, columnPolicy, u1.k_2.e)
        kotlin.jvm.internal.p_2.D(composerImpl, columnLocals, u1.k_2.d)
        val setCompositeKeyHash = u1.k_2.f
        if (composerImpl.O || composerImpl.K() != columnKeyHash) {
            l7.b_2.D(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
        }
        e0.r_2.u(0, columnContent, l2_2(composerImpl), composerImpl, 2058660585)
        val typographyLocal = ta_2.b
        // The value read through `m` is cast to Typography, and the cast throws if it is another
        // type. The info text uses style `e` and the caption uses style `j`.
        val infoStyle = (composerImpl.m(typographyLocal) as Typography).e
        val infoWeight = d0_2.W
        val theme = DownpourTheme
        val themeStable = DownpourTheme.`$stable`
        // Passes info's slot (dirty and 0xe) or'd with 0x30000, and sets weight d0_2.W on top of
        // style `e`.
        qa_2.b(
            info,
            null,
            theme.getColors(composerImpl, themeStable).getTextPrimary_0d7_KjU(),
            0L,
            null,
            infoWeight,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            infoStyle,
            composerImpl,
            dirty and 0xe or 0x30000,
            0,
            65498
        )
        val descriptionStyle = (composerImpl.m(typographyLocal) as Typography).j
        val descriptionColor = theme.getColors(composerImpl, themeStable).getTextSecondary_0d7_KjU()
        // description's slot moves from 0x30 down to 0x6, drawn in the secondary text color with
        // no extra weight.
        qa_2.b(
            description,
            null,
            descriptionColor,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            descriptionStyle,
            composerImpl,
            dirty shr 3 and 0xe,
            0,
            65530
        )
        l7.b_2.F(composerImpl, false, true, false, false)
    }
    val scope = composerImpl.v()
    if (scope != null) {
        // Captures the modifier actually used. defaults is passed on unchanged, so a replay with
        // bit 4 set substitutes Modifier.Companion.b again.
        val scopeModifier = currentModifier
        scope.d = { nextComposer: Composer, _: Int ->
            AccountBlock(info, description, scopeModifier, nextComposer, n0.t_2.n(changed or 1), defaults)
        }
    }
}
