package com.dorvevia.ui.screens.error

import com.dorvevia.ui.theme.DownpourTheme
import com.dorvevia.unlimited.R
import app.transform2.qa_2
import app.transform2.ta_2
import mg.e_2
import v0.f_2
import androidx.compose.material.Typography
import androidx.compose.runtime.Composer

/**
 * Held in an object so the lambda is created once and every caller shares the same instance.
 */
object `ComposableSingletons$GlobalExceptionHandlerKt` {
    internal val lambda_1: (Composer, Int) -> Unit = f_2(
        1783591350,
        lambda@{ composer: Composer, changed: Int ->
            // Nothing changed and the composer may skip: jump to the end of the group
            if ((changed and 3) == 2) {
                // The cast assumes the composer is always an Composer; any other implementation throws
                // ClassCastException here.
                val composerImpl = composer as Composer
                if (composerImpl.B()) {
                    composerImpl.P()
                    return@lambda
                }
            }
            val text = e_2.W(R.string.download_over_cellular_network_not_enabled_dialog_body, composer)
            val textStyle = ((composer as Composer).m(ta_2.b) as Typography).i
            qa_2.b(
                text, null, DownpourTheme.getColors(composer, 6).textPrimary, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65530,
            )
        },
        false,
    )
}
