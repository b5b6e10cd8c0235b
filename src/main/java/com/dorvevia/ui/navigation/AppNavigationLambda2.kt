/*
 * Renders the create-account screen from the store's user state. It observes userState, maps every
 * library in allLibraries to an autocomplete entry, and turns the form's submission into a
 * SignUpUseCase dispatched to the store.
 */
package com.dorvevia.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dorvevia.ui.components.widgets.autocomplete.mapToLibraryAutoComplete
import com.dorvevia.ui.screens.account.CreateAccountView
import com.dorvevia.ui.utils.BSAContext
import com.dorvevia.ui.utils.asState
import com.dorvevia.ui.utils.toLibraryExtraRequiredData
import app.library.state.LoadStatus
import app.result.SignUpUseCase

// Create-account destination: offers the available libraries and dispatches the sign-up request.
internal object AppNavigationLambda2 {

    @Composable
    operator fun invoke(composableScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        val store = BSAContext.store
        val userState = store.asState({ it.select { state -> state.userState } }, store.state!!.userState)
        val isLoading = userState.value.status == LoadStatus.LOADING
        // The mapping runs on each recomposition, and an empty allLibraries gives the view an
        // empty list.
        val libraries = userState.value.allLibraries.map { mapToLibraryAutoComplete(it) }
        // The view's callback supplies libraryId before email and password, but the use case takes
        // email, password and confirmation first, then libraryId and the converted extra fields,
        // so the arguments are reordered here.
        CreateAccountView(
            isLoading,
            libraries,
            { firstName, lastName, libraryId, requiredFields, email, password, confirmPass ->
                store.dispatch(
                    SignUpUseCase(
                        firstName,
                        lastName,
                        email,
                        password,
                        confirmPass,
                        libraryId,
                        requiredFields.toLibraryExtraRequiredData()
                    )
                )
            }
        )
    }
}
