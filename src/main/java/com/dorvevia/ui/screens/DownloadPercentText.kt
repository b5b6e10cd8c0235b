/*
 * Composable content lambda that shows an in-progress download's percent as label text. It uses
 * the same typography and inverse text color as the book progress label.
 */
package com.dorvevia.ui.screens

import app.book.DownloadState
import app.book.DownloadingState
import com.dorvevia.ui.theme.DownpourTheme
import material.Texts
import material.Theming
import material.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.ui.Modifier.Companion as ModifierCompanion

internal class DownloadPercentText(
    private val downloadState: DownloadState
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Skip recomposition when nothing has changed
        if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
            return
        }

        // The state must be a DownloadingState or the cast throws. A progress percent of 37
        // renders as "Download: 37%".
        val text = ("Download: ${(downloadState as DownloadingState).progress.percent}%")
        val modifier = androidx.compose.foundation.layout.a_2.o(ModifierCompanion, 4f)
        val key = Theming.LOCAL_TYPOGRAPHY
        // The label style comes from the current typography composition local, so it changes with
        // the enclosing theme.
        val style = ((composer as ComposerImpl).consume(key) as Typography).labelStyle
        Texts.text(
            text,
            modifier,
            DownpourTheme.getColors(composer, DownpourTheme.`$stable`).textInverse_0d7_KjU,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            style,
            composer,
            48,
            0,
            65528
        )
    }
}
