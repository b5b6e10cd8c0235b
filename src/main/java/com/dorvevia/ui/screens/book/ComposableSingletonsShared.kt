/*
 * Holds composable lambdas for the book screens, each wrapped by v0.f_2 with a fixed key and
 * starting with the same changed-bits early return. One shows the body text of the confirm-delete
 * dialog from a string resource; the other object holds two back icons tinted with the theme's
 * inverse text colour.
 */
package com.dorvevia.ui.screens.book

import com.dorvevia.ui.theme.DownpourTheme
import com.dorvevia.unlimited.R
import androidx.compose.runtime.Composer

object `ComposableSingletons$BookDownloadingViewKt` {
    // Body text of the confirm-delete dialog.
    internal val lambda_1: Function2<*, *, *> = v0.f_2(-527768506, content@{ composer: Composer, changed: Int ->
        if ((changed and 3) == 2) {
            val composerImpl = composer as Composer
            if (composerImpl.B()) {
                composerImpl.P()
                return@content
            }
        }
        // The text is looked up from R.string.book_downloading_confirm_delete_selected_dialog_body
        // through mg.e_2.W with the composer, and no text style is passed.
        h0.qa_2.b(
            mg.e_2.W(R.string.book_downloading_confirm_delete_selected_dialog_body, composer), null, 0L, 0L, null, null,
            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
        )
    }, false)
}

object `ComposableSingletons$TrackListBookmarkViewPagerKt` {
    // Back icon.
    internal val lambda_1: Function2<*, *, *> = v0.f_2(-869201302, content@{ composer: Composer, changed: Int ->
        if ((changed and 3) == 2) {
            val composerImpl = composer as Composer
            if (composerImpl.B()) {
                composerImpl.P()
                return@content
            }
        }
        // Here 6 is passed to getColors, where the other views pass DownpourTheme.$stable.
        h0.u3_2.b(c7.d_2.c0(), "Back", null, DownpourTheme.getColors(composer, 6).getTextInverse_0d7_KjU(), composer, 48, 4)
    }, false)

    // Back icon.
    internal val lambda_2: Function2<*, *, *> = v0.f_2(-459197237, content@{ composer: Composer, changed: Int ->
        if ((changed and 3) == 2) {
            val composerImpl = composer as Composer
            if (composerImpl.B()) {
                composerImpl.P()
                return@content
            }
        }
        // Same call as lambda_1 under a different key, so both lambdas draw the same icon.
        h0.u3_2.b(c7.d_2.c0(), "Back", null, DownpourTheme.getColors(composer, 6).getTextInverse_0d7_KjU(), composer, 48, 4)
    }, false)
}
