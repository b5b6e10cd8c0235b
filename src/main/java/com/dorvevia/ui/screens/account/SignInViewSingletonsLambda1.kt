/*
 * Renders SignInView with true, a remembered two-String callback and a remembered no-argument
 * callback, both of which do nothing, each in its own replace group.
 */
package com.dorvevia.ui.screens.account

import androidx.compose.runtime.Composer

/* compiled from: SignInView.kt */
internal object SignInViewSingletonsLambda1 : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) != 2 || !composer.skipping) {
            composer.startReplaceGroup(1516980907)
            var onSignIn = composer.rememberedValue()
            if (onSignIn === Composer.Empty) {
                // Both String arguments are ignored, and keeping a single remembered instance
                // means SignInView receives an unchanged callback on each recomposition.
                onSignIn = { _: String, _: String -> }
                composer.updateRememberedValue(onSignIn)
            }
            composer.endReplaceGroup()
            // A second replace group with its own key gives this callback a separate remembered
            // slot from the one above.
            composer.startReplaceGroup(1516981314)
            var onForgotPassword = composer.rememberedValue()
            if (onForgotPassword === Composer.Empty) {
                onForgotPassword = {}
                composer.updateRememberedValue(onForgotPassword)
            }
            composer.endReplaceGroup()
            SignInView(true, onSignIn as (String, String) -> Unit, onForgotPassword as () -> Unit, composer, 438)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
