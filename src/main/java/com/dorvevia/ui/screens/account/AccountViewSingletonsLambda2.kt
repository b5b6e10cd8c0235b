/*
 * Renders AccountLoggedOutView with two callbacks that do nothing, each remembered in its own
 * replace group so both keep their identity across recompositions.
 */
package com.dorvevia.ui.screens.account

import androidx.compose.runtime.Composer

/* compiled from: AccountVIew.kt */
internal object AccountViewSingletonsLambda2 : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // With changed = 2 and a composer that is skipping, the body is bypassed through
        // skipToGroupEnd, while any other value in the low two bits, such as 0 or 3, makes the
        // body run.
        if ((changed and 3) != 2 || !composer.skipping) {
            composer.startReplaceGroup(1483922216)
            var onSignIn = composer.rememberedValue()
            if (onSignIn === Composer.Empty) {
                onSignIn = {}
                composer.updateRememberedValue(onSignIn)
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(1483922344)
            var onCreateAccount = composer.rememberedValue()
            if (onCreateAccount === Composer.Empty) {
                onCreateAccount = {}
                composer.updateRememberedValue(onCreateAccount)
            }
            composer.endReplaceGroup()
            AccountLoggedOutView(onSignIn as () -> Unit, onCreateAccount as () -> Unit, composer, 54)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
