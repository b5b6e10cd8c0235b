/*
 * Renders the reset-password screen from the store's user state, disabling the form while a load
 * is in progress and dispatching an EmailVerificationUseCase with the entered e-mail.
 */
package com.dorvevia.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dorvevia.ui.screens.account.ResetPasswordView
import com.dorvevia.ui.utils.BSAContext
import com.dorvevia.ui.utils.asState
import app.library.state.LoadStatus
import app.result.EmailVerificationUseCase

// Reset-password destination: shows the form and dispatches a reset request for the entered e-mail.
internal object AppNavigationLambda1 {

    @Composable
    operator fun invoke(composableScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        val store = BSAContext.store
        // Subscribes to the userState slice, with store.state supplying the initial value;
        // store.state must already be set, or the !! throws.
        val userState = store.asState({ it.select { state -> state.userState } }, store.state!!.userState)
        val isLoading = userState.value.status == LoadStatus.LOADING
        ResetPasswordView(!isLoading, { email -> store.dispatch(EmailVerificationUseCase(email)) })
    }
}
