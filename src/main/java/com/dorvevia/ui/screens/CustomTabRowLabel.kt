package com.dorvevia.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import com.dorvevia.ui.theme.DownpourTheme
import app.transform2.qa_2
import app.transform2.ta_2
import androidx.compose.material.Typography

class CustomTabRowLabel(private val tab: String) : Function2<Composer, Int, Unit> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(p1: Composer, p2: Int) {
        // The style is read from the current composition; the cast throws if that value is not
        // Typography.
        val style = (p1.consume(ta_2.b) as Typography).j
        // The text colour is always the theme's textInverse.
        qa_2.b(
            tab, null, DownpourTheme.colors.textInverse, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, style, p1, 0, 0, 65530
        )
    }
}
