/*
 * Holds the same kind of shared lambdas: two empty ones, and a pair in which lambda4 hands each
 * snackbar of a host state to lambda3.
 */
package com.dorvevia.ui.components.core

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

internal object ComposableSingletonsBottomSheetKt {
    internal val lambda1: @Composable () -> Unit = {
    }

    internal val lambda2: @Composable () -> Unit = {
    }

    /**
     * Receives the SnackbarData of the snackbar being shown and draws it with BSASnackBar.
     */
    internal val lambda3: @Composable (SnackbarData) -> Unit = { data: SnackbarData ->
        BSASnackBar(data)
    }

    internal val lambda4: @Composable (SnackbarHostState) -> Unit = { hostState: SnackbarHostState ->
        SnackbarHost(hostState, snackbar = lambda3)
    }
}
