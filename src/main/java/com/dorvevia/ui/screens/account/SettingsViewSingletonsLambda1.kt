/*
 * Renders SettingsView with a SettingsData built from Duration2(100000.0), 1.0f,
 * LockScreenControl.BOOKMARK and boolean flags, plus true, the strings "1.0" and "1" and seven
 * nulls, and remembers nothing.
 */
package com.dorvevia.ui.screens.account

import androidx.compose.runtime.Composer
import app.settings.LockScreenControl
import app.time.Duration2

/* compiled from: SettingsView.kt */
internal object SettingsViewSingletonsLambda1 : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) != 2 || !composer.skipping) {
            SettingsView(SettingsData(Duration2(100000.0), 1.0f, true, false, LockScreenControl.BOOKMARK, false, true, true, true, false), true, "1.0", "1", null, null, null, null, null, null, null, composer, 3504, 0, 2032)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
