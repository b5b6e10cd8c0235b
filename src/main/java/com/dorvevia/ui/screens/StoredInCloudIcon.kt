/*
 * Composable content lambda that draws the ic_library_book_in_cloud drawable with the content
 * description "Stored In Cloud". It makes the image clickable, and a click calls the download
 * button handler with the captured book.
 */
package com.dorvevia.ui.screens

import app.audiobook.LibraryBook
import com.dorvevia.unlimited.R
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer.Companion as ComposerCompanion
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.ui.Modifier.Companion as ModifierCompanion

internal class StoredInCloudIcon(
    private val onDownloadButtonClick: (LibraryBook) -> Unit,
    private val item: LibraryBook
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Skip recomposition when nothing has changed
        if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
            return
        }

        val painterResource = com.bumptech.glide.d_2.K(R.drawable.ic_library_book_in_cloud, composer)
        val modifier = androidx.compose.foundation.layout.a_2.o(ModifierCompanion, 14f)
        val composerImpl = composer as ComposerImpl
        composerImpl.startReplaceableGroup(-731273798)
        // Bitwise or keeps both change checks running, so slot reads happen in the same order on
        // every pass. A new StoredInCloudClick is made only on first composition or when the
        // handler or book has changed.
        val invalid = composerImpl.changed(onDownloadButtonClick) or composerImpl.changedInstance(item)
        val onClick = onDownloadButtonClick
        val book = item
        // Reuse the remembered click handler unless its inputs changed
        var value = composerImpl.rememberedValue()
        if (invalid || value === ComposerCompanion.Empty) {
            value = StoredInCloudClick(onClick, book)
            composerImpl.updateRememberedValue(value)
        }
        val clickAction = value as () -> Unit
        composerImpl.end(false)
        // The remembered click action goes in with the image's modifier, so the same handler
        // instance is reused across recompositions.
        androidx.compose.foundation.a_2.c(
            painterResource,
            "Stored In Cloud",
            androidx.compose.foundation.a_2.i(modifier, false, clickAction, 7),
            null,
            null,
            0.0f,
            null,
            composerImpl,
            48,
            120
        )
    }
}
