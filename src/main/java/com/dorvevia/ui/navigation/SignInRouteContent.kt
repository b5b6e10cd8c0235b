/*
 * Shows the sign-in form, deriving its loading flag from the store's user state. Submitting
 * dispatches an AccountSession built from the entered user name and password, and the reset link
 * navigates to the password reset route.
 */
package com.dorvevia.ui.navigation

import app.result.AccountSession
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.state2.AppState
import com.dorvevia.ui.screens.account.SignInView
import com.dorvevia.ui.utils.BSAContext
import com.dorvevia.ui.utils.asState
import app.library.state.LoadStatus

internal class SignInRouteContent(
    private val navController: NavController,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        // store.state must already be an AppState, or the non-null assertion or the cast throws
        // during composition.
        val store = BSAContext.store
        val userState by store.asState(
            { it.select(::selectSignInState) },
            (store.state!! as AppState).userState,
        )
        // Only LOADING sets this to true; any other status gives false.
        val isLoading = userState.status == LoadStatus.LOADING

        SignInView(
            isLoading = isLoading,
            onSignInPressed = { userName, password -> store.dispatch(AccountSession(userName, password)) },
            openResetPassword = { navigateToResetPassword(navController) },
        )
    }

    private fun selectSignInState(state: AppState) = state.userState

    private fun navigateToResetPassword(navigator: NavController) {
        navigator.navigate(
            LeafScreen.ResetPassword
                .route
        )
    }
}
