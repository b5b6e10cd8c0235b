/*
 * Holds two shared composable lambdas for a toolbar: a back-arrow icon and an empty slot with a
 * row receiver.
 */
package com.dorvevia.ui.components.core

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.dorvevia.ui.theme.DownpourTheme

internal object ComposableSingletonsSharedTopAppToolbarKt {
    /**
     * The AutoMirrored arrow flips in right-to-left layouts, and its tint comes from the theme's
     * textInverse color.
     */
    internal val lambda1: @Composable () -> Unit = {
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            "Back",
            tint = DownpourTheme.colors.textInverse
        )
    }

    /**
     * Has RowScope as receiver so it can fill a row slot, yet it places nothing.
     */
    internal val lambda2: @Composable RowScope.() -> Unit = {
    }
}
