/*
 * Picks what the account screen shows from the current user in the shared store. A signed-in,
 * non-demo user gets AccountView with live download progress, and its action signs out and then
 * opens the library. A missing or demo user triggers a library fetch and gets buttons leading to
 * sign-in or account creation.
 */
package com.dorvevia.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavController
import auth.SignOut
import com.dorvevia.ui.screens.account.AccountLoggedOutView
import com.dorvevia.ui.screens.account.AccountView
import com.dorvevia.ui.utils.BSAContext
import app.presenter.BookActions
import library.FetchLibraries
import app.state2.AppState
import store.AppStore

@Composable
internal fun AddAccountContent(
    navController: NavController,
    bookDownloadingViewModel: BookActions,
) {
    val store = BSAContext.store
    val user = store.state.userState.currentUser
    if (user != null && !user.isDemoAccount) {
        // Progress is collected only in this branch, so download updates recompose the screen only
        // while the account view is shown.
        val progress by bookDownloadingViewModel.downloadProgress.collectAsState()
        AccountView(
            store.state.userState.currentUser!!,
            progress,
            { navigateToLibrary(store, navController) }
        )
    } else {
        // The constant key runs the fetch once per entry into this branch, not on every
        // recomposition.
        LaunchedEffect("create-account-fetch-libraries") {
            store.dispatch(FetchLibraries(3))
        }
        AccountLoggedOutView(
            { navController.navigate(LeafScreen.SignIn.route) },
            { navController.navigate(LeafScreen.CreateAccount.route) }
        )
    }
}

// Signs the user out and returns to the library.
private fun navigateToLibrary(store: AppStore, navController: NavController) {
    store.dispatch(SignOut())
    navController.navigate(LeafScreen.Library.createRoute())
}
