/*
 * Keeps composable lambdas as single shared values; three of them draw nothing, and lambda4 feeds
 * the snackbars of a host state into lambda3.
 */
package com.dorvevia.ui.components.core

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

internal object ComposableSingletonsAppScaffoldKt {

    internal val lambda1: @Composable () -> Unit = {
    }

    internal val lambda2: @Composable () -> Unit = {
    }

    internal val lambda3: @Composable (SnackbarData) -> Unit = { data: SnackbarData ->
        BSASnackBar(data)
    }

    /**
     * Each snackbar that SnackbarHost shows from hostState is drawn by BSASnackBar through
     * lambda3.
     */
    internal val lambda4: @Composable (SnackbarHostState) -> Unit = { hostState: SnackbarHostState ->
        SnackbarHost(hostState, snackbar = lambda3)
    }

    internal val lambda5: @Composable () -> Unit = {
    }
}
