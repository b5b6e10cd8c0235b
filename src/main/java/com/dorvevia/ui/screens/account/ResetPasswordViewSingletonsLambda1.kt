/*
 * Renders ResetPasswordView with false and a remembered one-argument callback, storing the
 * callback once so recompositions pass the same instance.
 */
package com.dorvevia.ui.screens.account

import androidx.compose.runtime.Composer

/* compiled from: ResetPasswordView.kt */
internal object ResetPasswordViewSingletonsLambda1 : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) != 2 || !composer.skipping) {
            composer.startReplaceGroup(-245993142)
            var onReset = composer.rememberedValue()
            if (onReset === Composer.Empty) {
                // The callback discards its String, and the unchecked cast below relies on it
                // keeping the (String) -> Unit shape.
                onReset = { _: String -> }
                composer.updateRememberedValue(onReset)
            }
            composer.endReplaceGroup()
            ResetPasswordView(false, onReset as (String) -> Unit, composer, 54)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
