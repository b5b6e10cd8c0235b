/*
 * Renders the user statistics screen by observing the userState slice of the store and passing its
 * userPlayTimeStats to UserStatView; the scope and back-stack entry go unused.
 */
package com.dorvevia.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dorvevia.ui.screens.account.UserStatView
import com.dorvevia.ui.utils.BSAContext
import com.dorvevia.ui.utils.asState

// User statistics destination: shows the user's play-time stats.
internal object AppNavigationLambda3 {

    @Composable
    operator fun invoke(composableScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        val store = BSAContext.store
        // store.state must be non-null here, or the !! throws.
        val userState = store.asState({ it.select { state -> state.userState } }, store.state!!.userState)
        UserStatView(userState.value.userPlayTimeStats)
    }
}
