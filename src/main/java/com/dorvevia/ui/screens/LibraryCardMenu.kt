/*
 * Composable content lambda for a library card's dropdown menu. It builds the menu items for the
 * book and tags the modifier with a test tag. It then remembers a MenuItemClick that pairs the
 * chosen item with the book, and passes all three to DropDownMenu.
 */
package com.dorvevia.ui.screens

import app.audiobook.LibraryBook
import app.audiobook.LibraryBookWithUserBook
import com.dorvevia.ui.components.core.DropDownMenuKt
import com.dorvevia.ui.utils.MenuItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer.Companion as ComposerCompanion
import androidx.compose.runtime.Composer as ComposerImpl
import app.service.UtilsKt
import androidx.compose.ui.Modifier.Companion as ModifierCompanion

internal class LibraryCardMenu(
    private val bookWithUserBook: LibraryBookWithUserBook,
    private val onMenuItemClick: (MenuItem, LibraryBookWithUserBook) -> Unit
) : (LibraryBook, Composer, Int) -> Unit {

    override fun invoke(it: LibraryBook, composer: Composer, changed: Int) {
        // The menu items are rebuilt from the captured book on every invocation.
        val menuItems = LibraryViewKt.createLibraryPopupMenuItems(bookWithUserBook)
        val withTestTag = UtilsKt.withTestTag(
            androidx.compose.foundation.layout.a_2.s(ModifierCompanion, 0.0f, 4f, 0.0f, 0.0f, 13),
            "LIBRARY_GRID_CARD_MENU_TEST_TAG"
        )
        val composerImpl = composer as ComposerImpl
        composerImpl.startReplaceableGroup(-731332992)
        // Bitwise or keeps both checks running, so each one records its input in the slot table.
        // The handler is recreated only when nothing is stored yet or the callback or book
        // instance has changed.
        val invalid = composerImpl.changed(onMenuItemClick) or composerImpl.changedInstance(bookWithUserBook)
        val onClick = onMenuItemClick
        val book = bookWithUserBook
        // Reuse the remembered click handler unless its inputs changed
        var value = composerImpl.rememberedValue()
        if (invalid || value === ComposerCompanion.Empty) {
            value = MenuItemClick(onClick, book)
            composerImpl.updateRememberedValue(value)
        }
        val clickAction = value as (MenuItem) -> Unit
        composerImpl.end(false)
        DropDownMenuKt.DropDownMenu_RFMEUTM(
            menuItems,
            withTestTag,
            clickAction,
            null,
            null,
            null,
            0L,
            composerImpl,
            48,
            120
        )
    }
}
