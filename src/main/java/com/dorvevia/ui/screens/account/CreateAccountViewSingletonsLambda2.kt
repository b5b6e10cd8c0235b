/*
 * Calls qa_2.b with "Create Account" between two identical a_2.c calls on d_2.e(Modifier, 20.0f),
 * running as item content with a LazyItemScope receiver.
 */
package com.dorvevia.ui.screens.account

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.dorvevia.ui.theme.DownpourTheme
import app.transform2.qa_2
import app.transform2.ta_2

/* compiled from: CreateAccountView.kt */
internal object CreateAccountViewSingletonsLambda2 : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Mask 17 covers bits 0 and 4: changed = 16 with a skipping composer bypasses the body,
        // while 17 or 0 runs it.
        if ((changed and 17) != 16 || !composer.skipping) {
            androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.e(Modifier, 20.0f), composer)
            // consume reads the current value of the composition local ta_2.b, and its d field
            // becomes the style argument.
            val style = composer.consume(ta_2.b).d
            qa_2.b("Create Account", null, DownpourTheme.getColors(composer, DownpourTheme.`$stable`).textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 6, 0, 65530)
            androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.e(Modifier, 20.0f), composer)
            return
        }
        composer.skipToGroupEnd()
    }
}
