/*
 * Renders CreateAccountView with false, an empty list and a remembered seven-argument callback
 * that ignores all of its inputs.
 */
package com.dorvevia.ui.screens.account

import androidx.compose.runtime.Composer

/* compiled from: CreateAccountView.kt */
internal object CreateAccountViewSingletonsLambda1 : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) != 2 || !composer.skipping) {
            composer.startReplaceGroup(-1916504997)
            var onCreateAccount = composer.rememberedValue()
            if (onCreateAccount === Composer.Empty) {
                // Parameter order is String, String, Long, List, String, String, String, and it
                // must match the function type in the cast below, because that cast on a generic
                // function type is unchecked.
                onCreateAccount = { _: String, _: String, _: Long, _: List<*>, _: String, _: String, _: String -> }
                composer.updateRememberedValue(onCreateAccount)
            }
            composer.endReplaceGroup()
            CreateAccountView(false, emptyList(), onCreateAccount as (String, String, Long, List<*>, String, String, String) -> Unit, composer, 438)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
