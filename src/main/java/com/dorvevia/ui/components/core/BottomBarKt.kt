/*
 * Draws the four-tab bottom bar and tracks which tab and which leaf screen a NavController is
 * showing. BSABottomNavBar lays out one BottomNavItem per tab and hands each tap to the caller
 * without navigating itself. currentScreenAsState and currentLeafScreenAsState each remember a
 * state that a destination listener updates. The listener is registered in a DisposableEffect
 * keyed on the controller and removed when the effect is disposed. Tabs match on any route in the
 * destination's graph hierarchy, while leaf screens match only the destination's own route; a
 * destination that matches nothing leaves the last value in place.
 */
package com.dorvevia.ui.components.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomAppBar
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import com.dorvevia.ui.navigation.LeafScreen
import com.dorvevia.ui.navigation.Screen
import com.dorvevia.ui.theme.DownpourTheme

/**
 * Each item's test tag is this prefix plus its title, for example "bottom-nav-item-Search", so
 * tests find an item by its label.
 */
const val BOTTOM_NAV_ITEM_TEST_TAG = "bottom-nav-item-"

/**
 * The tab bar: Browse, Library, Search and Account, in that order. A tap hands the tapped tab to
 * [onSelected]; the caller decides whether to navigate.
 */
@Composable
fun BSABottomNavBar(
    currentSection: Screen,
    onSelected: (Screen) -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = DownpourTheme.colors
    BottomAppBar(modifier = modifier, backgroundColor = colors.uiBackgroundDark, contentColor = colors.textPrimary) {
        // These four calls set the on-screen order; the order of the tabs list below plays no part
        // in it.
        BottomNavItem(currentSection == Screen.Browse, "Browse", Icons.Filled.Home) { onSelected(Screen.Browse) }
        BottomNavItem(currentSection == Screen.Library, "Library", Icons.Filled.List) { onSelected(Screen.Library) }
        BottomNavItem(currentSection == Screen.Search, "Search", Icons.Filled.Search) { onSelected(Screen.Search) }
        BottomNavItem(currentSection == Screen.Account, "Account", Icons.Filled.AccountCircle) { onSelected(Screen.Account) }
    }
}

@Composable
private fun RowScope.BottomNavItem(
    selected: Boolean,
    title: String,
    icon: ImageVector,
    onClick: () -> Unit,
) {
    val colors = DownpourTheme.colors
    // The selected item tints both its icon and its label in the primary colour, and the others
    // use the secondary text colour.
    val tint = if (selected) colors.primary else colors.textSecondary
    // weight(1f) gives each of the four cells an equal share of the bar. clickable comes before
    // padding, so the padded area also takes taps.
    Column(
        modifier = Modifier
            .weight(1f)
            .fillMaxHeight()
            .testTag(BOTTOM_NAV_ITEM_TEST_TAG + title)
            .clickable(onClick = onClick)
            .padding(vertical = 4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // The content description repeats the title, so accessibility services read the same label
        // that is shown.
        Icon(icon, contentDescription = title, tint = tint)
        Text(title, color = tint, fontSize = 12.sp)
    }
}

/**
 * The tab (top-level graph) that holds the current destination; Library until the graph has a
 * destination.
 */
@Composable
fun currentScreenAsState(navController: NavController): State<Screen> {
    // remember keeps this state across recompositions. Library stays until the listener sees a
    // destination that matches a tab.
    val state = remember { mutableStateOf<Screen>(Screen.Library) }
    // Keyed on navController, so a new controller disposes the old listener and registers a fresh
    // one.
    DisposableEffect(navController) { createScreenDisposable(navController, state, this) }
    return state
}

/** The leaf screen whose route pattern is the current destination's route; Library until then. */
@Composable
fun currentLeafScreenAsState(navController: NavController): State<LeafScreen> {
    val state = remember { mutableStateOf<LeafScreen>(LeafScreen.Library) }
    DisposableEffect(navController) { createLeafScreenDisposable(navController, state, this) }
    return state
}

/**
 * When a hierarchy contains the routes of several tabs, the first tab in this list wins.
 */
private val tabs = listOf(Screen.Library, Screen.Browse, Screen.Search, Screen.Account)

private val leafScreens: List<LeafScreen> by lazy {
  // A route that appears in no entry here is never reported by currentLeafScreenAsState.
  listOf(
    LeafScreen.SignIn, LeafScreen.CreateAccount, LeafScreen.ResetPassword, LeafScreen.Account,
    LeafScreen.Library, LeafScreen.DownloadedLibrary, LeafScreen.LibraryFilters, LeafScreen.LibrarySeriesFilter,
    LeafScreen.LibraryBookAbout, LeafScreen.CreateReview, LeafScreen.NowPlaying, LeafScreen.TrackList,
    LeafScreen.LibraryLicense, LeafScreen.UserStats, LeafScreen.Search, LeafScreen.SearchSuggestions,
    LeafScreen.SearchBookAbout, LeafScreen.BrowsBookAbout, LeafScreen.SearchCreateReview, LeafScreen.BrowseCreateReview,
    LeafScreen.Browse, LeafScreen.BrowseCategory, LeafScreen.AuthorAbout, LeafScreen.Settings,
    LeafScreen.PrivacyPolicy, LeafScreen.TermsOfService,
  )
}

internal fun createScreenDisposable(
    navController: NavController,
    state: MutableState<Screen>,
    scope: androidx.compose.runtime.DisposableEffectScope,
): androidx.compose.runtime.DisposableEffectResult = with(scope) {
    // hierarchy walks from the destination up through its parent graphs. A screen nested in the
    // Search graph therefore yields Screen.Search, even though its own route differs from the
    // tab's route.
    val listener = NavController.OnDestinationChangedListener { _, destination: NavDestination, _ ->
        tabs.firstOrNull { tab -> destination.hierarchy.any { it.route == tab.route } }?.let { state.value = it }
    }
    // NavController calls a newly added listener at once with the current destination, if it has
    // one, so the state is corrected right after the effect starts.
    navController.addOnDestinationChangedListener(listener)
    // Removing the listener on dispose stops it writing into a state whose composition has left.
    onDispose { navController.removeOnDestinationChangedListener(listener) }
}

internal fun createLeafScreenDisposable(
    navController: NavController,
    state: MutableState<LeafScreen>,
    scope: androidx.compose.runtime.DisposableEffectScope,
): androidx.compose.runtime.DisposableEffectResult = with(scope) {
    // Compares the destination's own route pattern for exact equality, with no hierarchy walk. A
    // graph route or an unlisted screen leaves the previous leaf screen in place.
    val listener = NavController.OnDestinationChangedListener { _, destination: NavDestination, _ ->
        leafScreens.firstOrNull { it.route == destination.route }?.let { state.value = it }
    }
    navController.addOnDestinationChangedListener(listener)
    onDispose { navController.removeOnDestinationChangedListener(listener) }
}
