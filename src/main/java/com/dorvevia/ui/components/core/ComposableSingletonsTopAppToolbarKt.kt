/*
 * Collects shared composable lambdas for several top app bars: the first five call TopAppToolbar,
 * LibraryTopAppBar, AccountTopAppBar, LibraryFiltersTopAppBar and NowPlayingTopAppBar with fixed
 * arguments and empty callbacks, and the rest are the icons and titles such bars show. Every icon
 * and title except "RESET ALL" is tinted with the theme's textInverse color. Because each lambda
 * is a fixed value of one object, the same instance is handed out on every use.
 */
package com.dorvevia.ui.components.core

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Sort
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dorvevia.ui.theme.DownpourTheme

internal object ComposableSingletonsTopAppToolbarKt {
    internal val lambda1: @Composable () -> Unit = {
        TopAppToolbar("Downpour", true)
    }

    /**
     * The three empty lambdas act as callbacks that do nothing, and Color.DarkGray is passed as
     * the fourth argument.
     */
    internal val lambda2: @Composable () -> Unit = {
        LibraryTopAppBar({}, {}, {}, Color.DarkGray)
    }

    internal val lambda3: @Composable () -> Unit = {
        AccountTopAppBar({})
    }

    internal val lambda4: @Composable () -> Unit = {
        LibraryFiltersTopAppBar({}, {})
    }

    internal val lambda5: @Composable () -> Unit = {
        NowPlayingTopAppBar({}, {})
    }

    /**
     * Uses the non-mirrored Filled.ArrowBack, unlike the auto-mirrored arrow of the shared
     * toolbar, so it points the same way in every layout direction.
     */
    internal val lambda6: @Composable () -> Unit = {
        Icon(
            Icons.Filled.ArrowBack,
            "Back",
            tint = DownpourTheme.colors.textInverse
        )
    }

    internal val lambda7: @Composable () -> Unit = {
        Icon(
            Icons.Filled.Search,
            "Search library",
            tint = DownpourTheme.colors.textInverse
        )
    }

    internal val lambda8: @Composable () -> Unit = {
        Icon(
            Icons.Filled.Sort,
            "Sort library",
            tint = DownpourTheme.colors.textInverse
        )
    }

    internal val lambda9: @Composable () -> Unit = {
        Text(
            "Account",
            color = DownpourTheme.colors.textInverse,
            style = MaterialTheme.typography.headlineMedium
        )
    }

    internal val lambda10: @Composable () -> Unit = {
        Icon(
            Icons.Filled.Settings,
            "Settings",
            tint = DownpourTheme.colors.textInverse
        )
    }

    internal val lambda11: @Composable () -> Unit = {
        Text(
            "Filters",
            color = DownpourTheme.colors.textInverse,
            style = MaterialTheme.typography.headlineMedium
        )
    }

    /**
     * Same icon, description and tint as lambda6, yet kept as a separate value.
     */
    internal val lambda12: @Composable () -> Unit = {
        Icon(
            Icons.Filled.ArrowBack,
            "Back",
            tint = DownpourTheme.colors.textInverse
        )
    }

    /**
     * The RowScope receiver lets it sit in a row slot; with no color argument the Text takes the
     * current content color instead of textInverse.
     */
    internal val lambda13: @Composable RowScope.() -> Unit = {
        Text(
            "RESET ALL",
            style = MaterialTheme.typography.headlineSmall
        )
    }

    /**
     * Draws nothing.
     */
    internal val lambda14: @Composable () -> Unit = {
    }

    internal val lambda15: @Composable () -> Unit = {
        Text(
            "Now Playing",
            color = DownpourTheme.colors.textInverse,
            style = MaterialTheme.typography.headlineMedium
        )
    }

    /**
     * Shows a down arrow described as "Back" at 32 dp, passing the modifier and tint by position
     * rather than by name.
     */
    internal val lambda16: @Composable () -> Unit = {
        Icon(
            Icons.Filled.KeyboardArrowDown,
            "Back",
            Modifier.size(32.dp),
            DownpourTheme.colors.textInverse
        )
    }

    /**
     * Uses the same 32 dp size and textInverse tint as lambda16, so the two icons match.
     */
    internal val lambda17: @Composable () -> Unit = {
        Icon(
            Icons.Filled.List,
            "Track list and Bookmarks",
            Modifier.size(32.dp),
            DownpourTheme.colors.textInverse
        )
    }
}
