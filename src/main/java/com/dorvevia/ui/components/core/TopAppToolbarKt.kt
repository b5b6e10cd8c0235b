/*
 * Builds the top app bars for the account, library filters, now-playing and library screens. Each
 * bar wraps the Material TopAppBar in theme colors and passes clicks straight to callbacks from
 * the caller. LibraryTopAppBar holds the only state here: whether search is open and the current
 * query as a TextFieldValue. It swaps its title between plain text and LibrarySearchBar, and
 * forwards only the query's plain text upward. The search bar asks for focus when it enters
 * composition and shows a clear icon while it has text. The preview functions render each bar
 * inside DownpourTheme.
 */
package com.dorvevia.ui.components.core

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dorvevia.unlimited.R
import com.dorvevia.ui.theme.DownpourTheme

/**
 * These strings go to Modifier.testTag on the controls below, and a test matcher finds a node by
 * the exact value, so a test must change along with any renamed value.
 */
const val FILTER_ICON_TEST_TAG = "FILTER_ICON_TEST_TAG"
const val LIBRARY_SEATCH_BAR_TEST_TAG = "library-search-bar-test-tag"
const val SIGNED_OUT_ACCOUNT_VIEW_SETTINGS_ICON_TEST_TAG = "signed-out-account-view-settings-icon"
const val SORT_ICON_TEST_TAG = "SORT_ICON_TEST_TAG"
const val TOP_APP_NAV_BAR_ACCOUNT_TEXT_TEST_TAG = "top-app-nav-bar-account-text"
const val TOP_NAV_LIBRARY_SEARCH_BUTTON_TEST_TAG = "top-nav-library-search-button"
const val TOP_NAV_NOW_PLAYING_TRACK_LIST_BUTTON = "top-nav-now-playing-tracklist-button"

/**
 * Dark bar with the account title in inverse text and a single settings action whose click is
 * handed straight to onSettingsClicked.
 */
@Composable
fun AccountTopAppBar(
    onSettingsClicked: () -> Unit
) {
    // The tag sits on the bar's own modifier, so a lookup by the account-text tag matches the
    // whole bar rather than only the title Text.
    TopAppBar(
        modifier = Modifier.testTag(TOP_APP_NAV_BAR_ACCOUNT_TEXT_TEST_TAG),
        backgroundColor = DownpourTheme.colors.uiBackgroundDark,
        title = {
            Text(
                text = stringResource(
                    id = R.string.account_top_app_bar_account_text
                ),
                style = DownpourTheme.textStyles.headlineLarge,
                color = DownpourTheme.colors.textInverse
            )
        },
        actions = {
            IconButton(
                modifier = Modifier.testTag(SIGNED_OUT_ACCOUNT_VIEW_SETTINGS_ICON_TEST_TAG),
                onClick = onSettingsClicked,
                content = {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_settings_svg),
                        contentDescription = stringResource(
                            id = R.string.account_top_app_bar_settings_cta_content_description
                        ),
                        modifier = Modifier.size(height = 18.dp, width = 18.dp),
                        tint = DownpourTheme.colors.textInverse
                    )
                }
            )
        }
    )
}

/**
 * Renders the account bar with a no-op callback, so clicking in the preview does nothing.
 */
@Composable
@Preview
fun AccountTopAppBarPreview() {
    DownpourTheme {
        AccountTopAppBar(onSettingsClicked = {})
    }
}

/**
 * Shows a bare TopAppBar with the dark theme background and only a title.
 */
@Composable
@Preview
fun AppToolBarPreview() {
    DownpourTheme {
        TopAppBar(
            backgroundColor = DownpourTheme.colors.uiBackgroundDark,
            title = { Text(text = "Hello") }
        )
    }
}

@Composable
@Preview
fun LibraryFiltersTopAppBarPreview() {
    DownpourTheme {
        LibraryFiltersTopAppBar(
            onBackClick = {},
            onResetAllClicked = {}
        )
    }
}

/**
 * Bar with an empty title, a 16dp cancel icon on the left that calls onBackClick, and a reset-all
 * text button on the right.
 */
@Composable
fun LibraryFiltersTopAppBar(
    onBackClick: () -> Unit,
    onResetAllClicked: () -> Unit
) {
    // The reset button uses zero elevation in every state and the noBackgroundInverse colors, so
    // it reads as plain inverse text on the dark bar rather than as a raised button.
    TopAppBar(
        backgroundColor = DownpourTheme.colors.uiBackgroundDark,
        title = {},
        navigationIcon = {
            IconButton(
                onClick = onBackClick,
                content = {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_cancel_regular_svg),
                        contentDescription = stringResource(
                            id = R.string.library_filters_jump_reset_cancel_content_description
                        ),
                        modifier = Modifier.size(16.dp),
                        tint = DownpourTheme.colors.textInverse
                    )
                },
            )
        },
        actions = {
            Button(
                modifier = Modifier,
                elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
                colors = DownpourTheme.buttonColors.noBackgroundInverse(),
                content = {
                    Text(
                        text = stringResource(id = R.string.library_filters_reset_all_text),
                        style = DownpourTheme.textStyles.titleSmall,
                        color = DownpourTheme.colors.textInverse
                    )
                },
                onClick = onResetAllClicked
            )
        }
    )
}

@Composable
@Preview
fun LibraryTopAppBarPreview() {
    DownpourTheme {
        LibraryTopAppBar(
            openFilters = {},
            openLibrarySortDialog = {},
            onSearchValueChange = {},
            filterIconColor = DownpourTheme.colors.textInverse
        )
    }
}

/**
 * The bar itself is transparent, so the preview supplies its own dark background and a 425dp width
 * to make the icons visible at a phone-like size.
 */
@Composable
@Preview(
    showBackground = true,
    backgroundColor = 0xFF111415,
    widthDp = 425
)
fun NowPlayingToolbarPreview() {
    DownpourTheme {
        NowPlayingTopAppBar(
            onBackClick = { },
            openTrackList = { },
            castButton = {}
        )
    }
}

/**
 * Uses a transparent background and zero elevation, so whatever the player draws behind it shows
 * through. The castButton slot defaults to empty and is composed after the track-list button, at
 * the far right.
 */
@Composable
fun NowPlayingTopAppBar(
    onBackClick: () -> Unit,
    openTrackList: () -> Unit,
    castButton: @Composable () -> Unit = {}
) {
    // The 18dp end padding insets the action icons from the screen edge. The icons are Image
    // rather than Icon, so the drawables keep their own colors with no tint applied.
    TopAppBar(
        modifier = Modifier
            .padding(end = 18.dp),
        backgroundColor = Color.Transparent,
        elevation = 0.dp,
        title = {},
        navigationIcon = {
            IconButton(
                content = {
                    Image(
                        painter = painterResource(id = R.drawable.ic_cancel_regular_svg),
                        contentDescription = stringResource(
                            id = R.string.now_playing_top_app_bar_cancel_icon_cta_content_description
                        )
                    )
                },
                onClick = onBackClick
            )
        },
        actions = {
            IconButton(
                modifier = Modifier.testTag("player_track_list_top_button"),
                content = {
                    Image(
                        painter = painterResource(id = R.drawable.ic_ul_solid_svg),
                        contentDescription = stringResource(
                            id = R.string.now_playing_top_app_bar_track_list_button_content_description
                        )
                    )
                },
                onClick = openTrackList
            )
            castButton()
        }
    )
}

/**
 * Search bar that toggles between the title "Bookshelf" and an inline text field. Sort and filter
 * actions stay visible in both states, and filterIconColor lets the caller tint the filter icon,
 * for example to show that filters are active.
 */
@Composable
fun LibraryTopAppBar(
    openFilters: () -> Unit,
    openLibrarySortDialog: () -> Unit,
    onSearchValueChange: (String) -> Unit,
    filterIconColor: Color
) {
    // Only the search and cancel buttons flip this flag. Because the flag is remembered, it
    // survives recomposition but resets to closed if the bar leaves composition.
    var isSearchOpen by remember { mutableStateOf(false) }
    // Holding a TextFieldValue rather than a String keeps the cursor and selection between
    // recompositions. This value is not reset when search closes, so reopening shows the previous
    // query, and the caller is never sent an empty query on close.
    var searchValue by remember { mutableStateOf(TextFieldValue()) }

    TopAppBar(
        backgroundColor = DownpourTheme.colors.uiBackgroundDark,
        title = {
            when (isSearchOpen) {
                // The field is controlled by searchValue, so the new value must be stored here or
                // the typed character would not appear. Only the text is then forwarded; typing
                // "ab" calls onSearchValueChange("a") and then onSearchValueChange("ab").
                true -> LibrarySearchBar(
                    searchValue = searchValue,
                    onSearchValueChange = {
                        searchValue = it
                        onSearchValueChange(it.text)
                    }
                )

                else -> Text(
                    text = "Bookshelf",
                    color = DownpourTheme.colors.textInverse,
                    style = MaterialTheme.typography.h5
                )
            }
        },
        navigationIcon = when (isSearchOpen) {
            // navigationIcon takes a nullable composable. Passing null when search is closed means
            // TopAppBar reserves no icon space, and the title starts at the normal left inset.
            true -> {
                {
                    // Cancel only hides the field; it does not clear the query or notify the
                    // caller.
                    IconButton(
                        onClick = { isSearchOpen = false },
                        content = {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_cancel_regular_svg),
                                contentDescription = stringResource(id = R.string.library_top_app_bar_search_cancel_content_description),
                                tint = DownpourTheme.colors.textInverse
                            )
                        }
                    )
                }
            }

            else -> null
        },
        actions = {
            if (!isSearchOpen) {
                // The search button is hidden while the field is open, because the cancel icon on
                // the left takes over closing. This leaves two actions during search and three
                // otherwise.
                IconButton(
                    modifier = Modifier.testTag(TOP_NAV_LIBRARY_SEARCH_BUTTON_TEST_TAG),
                    onClick = { isSearchOpen = true },
                    content = {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_search_solid_svg),
                            contentDescription = stringResource(
                                id = R.string.library_top_app_bar_search_content_description
                            )
                        )
                    }
                )
            }

            IconButton(
                modifier = Modifier.testTag(SORT_ICON_TEST_TAG),
                onClick = openLibrarySortDialog,
                content = {
                    Icon(
                        modifier = Modifier.size(height = 18.dp, width = 18.dp),
                        painter = painterResource(R.drawable.ic_sort_solid_svg),
                        contentDescription = stringResource(
                            id = R.string.library_top_app_bar_sort_icon_content_description
                        )
                    )
                }
            )

            IconButton(
                modifier = Modifier.testTag(FILTER_ICON_TEST_TAG),
                onClick = openFilters,
                content = {
                    Icon(
                        imageVector = Icons.Filled.FilterList,
                        contentDescription = "Filter library",
                        tint = filterIconColor
                    )
                }
            )
        }
    )
}

/**
 * Stateless text field: the caller owns the value, and every edit or clear goes out through
 * onSearchValueChange.
 */
@Composable
private fun LibrarySearchBar(
    searchValue: TextFieldValue,
    onSearchValueChange: (TextFieldValue) -> Unit
) {
    // Remembered so that the requester attached by the focusRequester modifier stays the same
    // object across recompositions.
    var focusRequester = remember {
        FocusRequester()
    }

    // The handle uses the primary color and the highlight uses the same color at 40% alpha. These
    // are supplied through LocalTextSelectionColors below, so they apply only inside this field.
    val selectionColors = TextSelectionColors(
        handleColor = DownpourTheme.colors.primary,
        backgroundColor = DownpourTheme.colors.primary.copy(alpha = 0.4f)
    )

    // Focus the field as soon as the search bar is shown.
    DisposableEffect(Unit) {
        // DisposableEffect keyed on Unit runs once each time the bar enters composition, so every
        // reopening of search focuses the field again. The effect runs after the composition is
        // applied, so the modifier holding the requester is already attached. There is nothing to
        // release on dispose.
        focusRequester.requestFocus()
        onDispose { }
    }

    // A column stacks the field above a 1dp underline, both at full width.
    Column(modifier = Modifier.fillMaxWidth(1f)) {
        CompositionLocalProvider(LocalTextSelectionColors provides selectionColors) {
            // singleLine keeps Enter from inserting a line break. The decorationBox places the
            // clear icon after the inner field, and SpaceBetween pushes it to the right end.
            BasicTextField(
                modifier = Modifier
                    .testTag(LIBRARY_SEATCH_BAR_TEST_TAG)
                    .focusRequester(focusRequester)
                    .fillMaxWidth(1f)
                    .padding(start = 6.dp, bottom = 3.dp),
                value = searchValue,
                onValueChange = onSearchValueChange,
                textStyle = MaterialTheme.typography.body1.copy(color = DownpourTheme.colors.textInverse),
                singleLine = true,
                cursorBrush = SolidColor(DownpourTheme.colors.primary),
                decorationBox = { innerTextField ->
                    Row(
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        innerTextField()
                        // The clear icon appears only while there is text. Clicking it sends an
                        // empty TextFieldValue through the same callback, so the parent stores it
                        // and forwards "" to its caller, and the icon then disappears.
                        if (searchValue.text.isNotEmpty()) {
                            Icon(
                                imageVector = Icons.Filled.Close,
                                contentDescription = "Clear search",
                                modifier = Modifier
                                    .padding(start = 4.dp, top = 4.dp, end = 4.dp, bottom = 0.dp)
                                    .size(26.dp)
                                    .clickable { onSearchValueChange(TextFieldValue()) },
                                tint = DownpourTheme.colors.iconSecondary
                            )
                        }
                    }
                }
            )
        }

        // A 1dp rectangle in iconSecondary draws the field's underline, because BasicTextField has
        // no indicator of its own.
        Spacer(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth(1f)
                .background(
                    color = DownpourTheme.colors.iconSecondary,
                    shape = RectangleShape
                )
        )
    }
}
