/*
 * Passes the text "Forgot Password?" to qa_2.b as content run with a RowScope receiver, leaving
 * every other argument at its literal default.
 */
package com.dorvevia.ui.screens.account

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.transform2.qa_2

/* compiled from: SignInView.kt */
internal object SignInViewSingletonsLambda4 : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // With changed = 16 and a skipping composer the body is bypassed, while 0 or 17 runs it.
        if ((changed and 17) != 16 || !composer.skipping) {
            qa_2.b("Forgot Password?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            return
        }
        composer.skipToGroupEnd()
    }
}
