@file:JvmName("AppScaffoldKt")

package com.dorvevia.ui.components.core

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import com.dorvevia.ui.theme.DownpourTheme

/**
 * The app's snackbar: the message on the dark background, with the action (if any) in the
 * primary colour; pressing it performs the snackbar's action.
 */
@Composable
fun BSASnackBar(data: SnackbarData) {
    Snackbar(
        snackbarData = data,
        containerColor = DownpourTheme.colors.uiBackgroundDark,
        contentColor = DownpourTheme.colors.textInverse,
        actionColor = DownpourTheme.colors.primary
    )
}
