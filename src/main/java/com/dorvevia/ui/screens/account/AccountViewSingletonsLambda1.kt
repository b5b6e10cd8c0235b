/*
 * Renders AccountView with a fixed AccountInfo, the literal 3 and a click callback that does
 * nothing, and keeps that callback in the composition so each recomposition passes the same
 * instance.
 */
package com.dorvevia.ui.screens.account

import androidx.compose.runtime.Composer
import app.account.AccountInfo
import app.settings.LockScreenControl

/* compiled from: AccountVIew.kt */
internal object AccountViewSingletonsLambda1 : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) != 2 || !composer.skipping) {
            val account = AccountInfo("", "sample.user@mail.example", null, 0, "https://www.gravatar.com/avatar/00000000000000000000000000000000", null, 0.0f, false, false, false, true, LockScreenControl.BOOKMARK, false, false, true, false, false, null, null, null, 5)
            composer.startReplaceGroup(-23634937)
            var onClick = composer.rememberedValue()
            // rememberedValue returns Composer.Empty only while nothing is stored in this slot, so
            // the empty lambda is created and saved once and reused afterwards.
            if (onClick === Composer.Empty) {
                onClick = {}
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceGroup()
            AccountView(account, 3, onClick as () -> Unit, composer, 432)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
