/*
 * Builds the search screen: a top bar with a text field, then either a hint, a no-results message
 * or a grid of matching books. SearchViewHome keeps the field value in the view model and mirrors
 * its text into a flow. That flow is debounced, so searchFor runs only after typing pauses, and
 * always with page 0. The bar composable holds no text of its own; it reports every edit and back
 * press upward and requests focus once its field is composed. The grid asks for further pages
 * through a callback that uses the current results page plus one.
 */
@file:JvmName("SearchViewKt")

package com.dorvevia.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.audiobook.BookInfo2
import com.dorvevia.ui.components.BSAOutlineButton
import com.dorvevia.ui.theme.DownpourTheme
import com.dorvevia.ui.utils.BSAContext
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import app.library.state.LoadStatus
import app.library.state.SearchBookState

/**
 * Attached to the search field through testTag so UI tests can find it.
 */
const val SEARCH_BAR_TEST_TAG = "search-bar-test-tag"

/**
 * Shown by SearchViewHome only when loading has finished with no books; resetSearch is wired
 * straight to the outline button.
 */
@Composable
fun EmptySearchResultsMessage(
    searchTerm: String,
    resetSearch: () -> Unit,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(top = 20.dp),
    ) {
        Text(
            "No Search Results For: \"$searchTerm\"",
            color = DownpourTheme.colors.textSecondary,
            style = MaterialTheme.typography.h4,
        )
        BSAOutlineButton(
            resetSearch,
            "Reset Search",
            Modifier
                .padding(top = 10.dp),
        )
    }
}

/**
 * The whole word is selected (range 0 to 9) so the custom selection colors show in the preview,
 * and both callbacks do nothing.
 */
@Preview(name = "SearchActive")
@Composable
fun SearchActivePreview() {
    DownpourTheme {
        SearchViewSearchBarActive(
            { },
            remember { FocusRequester() },
            value =
                TextFieldValue(
                    "Searching",
                    TextRange(0, "Searching".length),
                ),
            {},
        )
    }
}

@OptIn(ExperimentalLayoutApi::class, FlowPreview::class)
@Composable
fun SearchViewHome(
    model: SearchViewModel = viewModel(),
    searchFor: (String, pageNumber: Int) -> Unit,
    searchResults: State<SearchBookState>,
    onMenuItemClick: (BookInfo2, BSAMenuItem) -> Unit,
    onBookClick: (BookInfo2) -> Unit = {},
    goBackToLibraryView: () -> Unit,
) {
    val searchValue = model.searchValue
    // Seeded only once by remember, so later text changes reach the debounce only because every
    // edit site below also writes searchState.value.
    val searchState = remember { MutableStateFlow(searchValue.text) }
    val focusRequester = remember { FocusRequester() }

    // Read at composition time, so the back handler checks the keyboard state from the last
    // composition.
    val isImeVisible = WindowInsets.isImeVisible
    val softwareKeyboard = LocalSoftwareKeyboardController.current
    val store = BSAContext.store

    // The constant key keeps one collector alive across recompositions. The flow's initial value
    // is also emitted, so entering the screen runs searchFor with the current text after 500 ms.
    // Typing "dune" quickly gives one call, ("dune", 0), and rapid intermediate values are
    // dropped. Setting a StateFlow to its current value does not emit again.
    LaunchedEffect("search-view-effect") {
        searchState.debounce(
            500L,
        ).collect { searchState ->
            searchFor(searchState, 0)
        }
    }
// Ensure the column takes the full height available
    Column(
        modifier = Modifier
            .fillMaxSize()
    ) {
        SearchViewSearchBarActive(
            {
                // The model keeps the full value, including cursor and selection, to feed the
                // field back. The flow only needs the text that drives the search.
                model.searchValue = it

                searchState.value = it.text
            },
            focusRequester,
            value = searchValue,
            {
                // The first back press with text clears the field and hides the keyboard. A press
                // with an empty field leaves for the library.
                if (model.searchValue.text.isNotEmpty()) {
                    if (isImeVisible) {
                        softwareKeyboard?.hide()
                    }
                    // Clearing also pushes "" into the flow, so after the debounce searchFor is
                    // called with an empty query.
                    model.searchValue =
                        TextFieldValue("")
                    searchState.value = ""
                } else {
                    goBackToLibraryView()
                }
            },
        )
        // The hint versus results choice follows the field text, not the results state, so the
        // hint appears at once after clearing.
        if (searchValue.text.isEmpty()) {
            Text(
                "Search for something good",
                modifier =
                    Modifier.padding(
                        start = 80.dp,
                        top = 32.dp,
                        bottom = 5.dp,
                    ),
                style =
                    MaterialTheme.typography
                        .h5,
                color =
                    DownpourTheme.colors
                        .textPrimary,
            )

            Text(
                "You can search by title, author, reader" +
                    ", genre, or pretty much anything.",
                modifier =
                    Modifier.padding(
                        top = 0.dp,
                        end = 50.dp,
                        bottom = 0.dp,
                        start = 50.dp,
                    ),
                color =
                    DownpourTheme.colors
                        .textSecondary,
                style =
                    MaterialTheme.typography
                        .body2,
                textAlign = TextAlign.Center,
            )
        } else {
            // While a search is still loading with no books, the grid is shown with the loading
            // state instead of the empty message.
            if (searchResults.value.loadingState == LoadStatus.FINISHED &&
                searchResults.value.books
                    .isEmpty()
            ) {
                // Taken from the results rather than the field, so the message names the query
                // that actually ran.
                val searchTerm = searchResults.value.searchQuery
                EmptySearchResultsMessage(searchTerm, {
                    model.searchValue =
                        TextFieldValue("")
                    searchState.value = ""
                })
            } else {
                BrowseGrid(
                    searchResults.value.books,
                    onBookClick,
                    searchResults.value.loadingState,
                    { item, book -> onMenuItemClick(book, item) },
                ) {
                    // Next-page requests only follow a non-empty first page. For example, page 2
                    // in the state asks for page 3 with the current field text.
                    if (searchResults.value.books.isNotEmpty()) {
                        searchFor(
                            searchState.value,
                            searchResults.value.page + 1,
                        )
                    }
                }
            }
        }
    }
}

/**
 * The text lives with the caller: the field shows value and passes each edit to onValueChange. The
 * arrow button calls onBack.
 */
@Composable
fun SearchViewSearchBarActive(
    onValueChange: (TextFieldValue) -> Unit,
    focusRequester: FocusRequester,
    value: TextFieldValue,
    onBack: () -> Unit,
) {
    // The handle uses the primary color, and the selected-text background uses the same color at
    // 40% alpha.
    val customTextSelectionColors =
        TextSelectionColors(
            handleColor = DownpourTheme.colors.primary,
            backgroundColor = DownpourTheme.colors.primary.copy(alpha = 0.4f),
        )
    // Set once the text field has been composed, so focus can then be requested
    var visibleSearchBar by remember { mutableStateOf(false) }

    // The effect restarts when the flag changes, and it runs after composition, so requestFocus
    // happens once the field carrying focusRequester is in place.
    LaunchedEffect(visibleSearchBar) {
        if (visibleSearchBar) {
            focusRequester.requestFocus()
        }
    }

    TopAppBar(
        title = { },
        navigationIcon = {
            IconButton(onClick = { onBack() }) {
                Icon(
                    imageVector = Icons.Default.ArrowBack,
                    contentDescription = "Back",
                    tint = DownpourTheme.colors.primary,
                )
            }
        },
        actions = {
            Box(contentAlignment = Alignment.CenterStart) {
                CompositionLocalProvider(
                    LocalTextSelectionColors provides customTextSelectionColors,
                ) {
                    BasicTextField(
                        value = value,
                        onValueChange = onValueChange,
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .focusRequester(focusRequester)
                                .testTag(SEARCH_BAR_TEST_TAG),
                        textStyle =
                            MaterialTheme.typography.h4.copy(
                                color = DownpourTheme.colors.textInverse,
                            ),
                        singleLine = true,
                        cursorBrush = SolidColor(DownpourTheme.colors.primary),
                    )
                    // The first composition flips the flag to true, which triggers one
                    // recomposition and the focus effect. Later writes of the same value change
                    // nothing.
                    visibleSearchBar = true
                }
            }
            if (value.text.isEmpty()) {
                Text(
                    "Search",
                    color = DownpourTheme.colors.textInverse.copy(alpha = 0.6f),
                    style = MaterialTheme.typography.h4,
                )
            } else {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.CenterEnd,
                ) {
                    // Clearing goes through onValueChange like a normal edit, so the caller resets
                    // its own state. Unlike the back arrow, it does not hide the keyboard.
                    IconButton(onClick = { onValueChange(TextFieldValue()) }) {
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = "Clear search",
                        )
                    }
                }
            }
        },
        backgroundColor = DownpourTheme.colors.uiBackgroundDark,
    )
}
