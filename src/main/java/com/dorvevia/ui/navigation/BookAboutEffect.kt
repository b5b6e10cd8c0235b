/*
 * Runs as a suspend block that loads details for one book id, doing nothing when the active book
 * already matches. When it does load, it dispatches the about type first and then the fetch with
 * that type.
 */
package com.dorvevia.ui.navigation

import app.library.state.ActiveBook
import androidx.compose.runtime.State
import actions.SelectAboutTypeAction as SetAboutBookType
import kotlinx.coroutines.CoroutineScope
import app.library.AboutBookType
import app.library.BookAboutFetcher
import app.state2.AppState
import store.AppStore

// Loads the book's details unless they are already the ones shown.
internal class BookAboutEffect(
    private val bookInfo: State<ActiveBook>,
    private val bookId: String,
    private val store: AppStore,
    private val aboutBookType: AboutBookType
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no active book, the left side is null, so the fetch still runs.
        if (bookInfo.value.book?.bookId != bookId) {
            store.dispatch(SetAboutBookType(aboutBookType))
            store.dispatch(BookAboutFetcher(bookId, null, aboutBookType))
        }
    }
}
