/*
 * Composable content lambda that draws one line of label text for a library book. An audiobook
 * shows its remaining listening time and an ebook shows the percent read. The text uses the
 * theme's label typography and inverse text color.
 */
package com.dorvevia.ui.screens

import app.audiobook.AudioBook
import app.audiobook.BookDao
import app.audiobook.Ebook
import app.audiobook.LibraryBook
import com.dorvevia.ui.theme.DownpourTheme
import material.Texts
import material.Theming
import material.Typography
import playback.BookGlobalProgress
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerImpl
import app.playback2.TimeFormat
import androidx.compose.ui.Modifier.Companion as ModifierCompanion

internal class BookProgressLabel(
    private val item: LibraryBook,
    private val bookPlayProgress: BookGlobalProgress
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Skip recomposition when nothing has changed
        if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
            return
        }

        // The item must be a BookDao, or this cast throws ClassCastException. Its active product
        // decides which text is built below.
        val product = (item as BookDao).activeProduct
        val progress = bookPlayProgress
        // For an ebook with globalProgress 0.427 the text is "Read 42% ", because toInt truncates
        // 42.7. A product that is neither AudioBook nor Ebook throws NoWhenBranchMatchedException.
        val text = if (product is AudioBook) {
            "${progress.timeRemaining.format(TimeFormat.HOUR_MINUTE_SHORT_FORM)} remaining"
        } else if (product is Ebook) {
            "Read ${(product.globalProgress * 100).toInt()}% "
        } else {
            throw NoWhenBranchMatchedException()
        }
        val modifier = androidx.compose.foundation.layout.a_2.o(ModifierCompanion, 4f)
        val key = Theming.LOCAL_TYPOGRAPHY
        // Reads the typography from the current composition local, so the label follows whichever
        // theme wraps this content.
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
