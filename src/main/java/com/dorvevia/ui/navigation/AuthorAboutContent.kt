/*
 * Shows an author's name in a toolbar above their details, loaded through the store for the id
 * taken from the navigation arguments. The store's activePerson selection drives the view. Picking
 * a book from the list loads that book's details and pops this screen.
 */
package com.dorvevia.ui.navigation

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.dorvevia.ui.components.core.TopAppToolbar
import com.dorvevia.ui.screens.book.AuthorAbout
import com.dorvevia.ui.utils.BSAContext
import com.dorvevia.ui.utils.asState
import app.library.AboutBookType
import app.library.BookAboutFetcher
import app.library.BookLoader
import app.model.PersonBook
import app.state2.AppState
import store.AppStore
import java.net.URLDecoder

@Composable
internal fun AuthorAboutContent(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
) {
    URLDecoder.decode(backStackEntry.arguments!!.getString("name"))
    val authorId = backStackEntry.arguments!!.getLong("id")
    val store = BSAContext.store
    // Starts from the current activePerson and follows later changes, so stale data from a
    // previous author can appear until BookLoader updates it.
    val aboutScope = store.asState(
        { it.select { state -> state.activePerson } },
        store.state.activePerson
    )

    // The author id is part of the key, so reopening with another id relaunches the load.
    LaunchedEffect("fetch-author-about-$authorId") {
        store.dispatch(BookLoader(authorId))
    }

    Column {
        TopAppToolbar(aboutScope.value.name, true) { navigateBack(navController) }

        AuthorAbout(openBookAndNavigateBack(store, navController), aboutScope.value)
    }
}

private fun navigateBack(navController: NavController) {
    navController.popBackStack()
}

// Opens the chosen book's details in the library, then leaves the author screen.
private fun openBookAndNavigateBack(
    store: AppStore,
    navController: NavController,
): (PersonBook?) -> Unit = { book ->
    if (book != null) {
        store.dispatch(BookAboutFetcher(book.bookId, null, AboutBookType.LIBRARY))
    }
    navController.popBackStack()
}
