/*
 * Holds one composable lambda that draws an icon labelled "Clear". It builds the icon's 24-by-24
 * vector on first use and keeps it in the shared field b_2.a for every later draw.
 */
package com.dorvevia.ui.components.widgets.autocomplete

import app.service.b_2
import app.graphics.r0_2
import app.transform2.u3_2
import j1.e_2
import j1.f_2
import j1.g_2
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composer

internal object `ComposableSingletons$AutoCompleteFormInputKt` {
    // Composable lambda drawing the "Clear" icon; the icon vector is built once and cached.
    internal var lambda_1: (Composer, Int) -> Any? = v0.f_2(1458353458, { composer: Composer, changed: Int ->
        if ((changed and 0x00000003) != 2 || !(composer as Composer).B()) {
            // A non-null value already in b_2.a is reused, so the path below is built only while
            // that field is null.
            var localIcon: f_2? = b_2.a
            if (localIcon == null) {
                val builder = e_2("Filled.Clear", 24.0f, 24.0f, 24.0f, 24.0f, autoMirror = false)
                val pathBuilder = g_2(0, 0)
                with(pathBuilder) {
                    o(19.0f, 6.41f)
                    m(17.59f, 5.0f)
                    m(12.0f, 10.59f)
                    m(6.41f, 5.0f)
                    m(5.0f, 6.41f)
                    m(10.59f, 12.0f)
                    m(5.0f, 17.59f)
                    m(6.41f, 19.0f)
                    m(12.0f, 13.41f)
                    m(17.59f, 19.0f)
                    m(19.0f, 17.59f)
                    m(13.41f, 12.0f)
                    e()
                }
                e_2.a(builder, pathBuilder.a, r0_2(Color.b))
                localIcon = builder.b()
                b_2.a = localIcon
            }
            u3_2.b(localIcon, "Clear", null, 0L, composer, 48, 12)
        } else {
            composer.P()
        }
    }, false)
}
