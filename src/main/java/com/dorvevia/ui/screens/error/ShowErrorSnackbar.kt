/*
 * Shows the given message in a short snackbar with no action and suspends until the snackbar is
 * dismissed.
 */
package com.dorvevia.ui.screens.error

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import app.error2.ErrorSnackbar

suspend fun ErrorSnackbar.showErrorSnackbar(
    snackbarHostState: SnackbarHostState,
    message: String
) {
    snackbarHostState.showSnackbar(
        duration = SnackbarDuration.Short,
        actionLabel = null,
        message = message
    )
    when (this) {}
}
