/*
 * Calls u3_2.b with ch.f_2.A() and the text "Email Icon", unless the low two bits of changed equal
 * 2 and the composer is skipping.
 */
package com.dorvevia.ui.screens.account

import androidx.compose.runtime.Composer
import app.transform2.u3_2

/* compiled from: SignInView.kt */
internal object SignInViewSingletonsLambda2 : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) != 2 || !composer.skipping) {
            u3_2.b(ch.f_2.A(), "Email Icon", null, 0L, composer, 48, 12)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
