/*
 * Makes the same u3_2.b call as the third create-account lambda, with n6.b_2.k() and "Person
 * Icon", skipping when changed = 2 and the composer allows it.
 */
package com.dorvevia.ui.screens.account

import androidx.compose.runtime.Composer
import app.transform2.u3_2

/* compiled from: CreateAccountView.kt */
internal object CreateAccountViewSingletonsLambda4 : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) != 2 || !composer.skipping) {
            u3_2.b(n6.b_2.k(), "Person Icon", null, 0L, composer, 48, 12)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
