/*
 * Draws a contextual action bar: a themed top app bar with a title, a back button, and select-all
 * and delete buttons that hand their clicks to caller lambdas. Two optional composable slots let
 * callers add actions, one drawn before select-all and one after delete. Each button's test tag is
 * nullable and goes through modifyIfNotNull with a testTag block. The previews at the end render
 * the bar inside DownpourTheme with no-op handlers.
 */
package com.dorvevia.ui.components.widgets

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.SelectAll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import com.dorvevia.ui.components.core.modifyIfNotNull
import com.dorvevia.ui.theme.DownpourTheme

/**
 * Every callback defaults to an empty lambda, so callers pass only the actions they handle; the
 * suppression silences the IDE hint about parameters that always get the same value.
 */
@Suppress("SameParameterValue")
@Composable
fun CabBar(
    title: String,
    onBackPressed: () -> Unit = {},
    onSelectAllPressed: () -> Unit = {},
    onDeletePressed: () -> Unit = {},
    backButtonTestTag: String? = null,
    selectAllButtonTestTag: String? = null,
    deleteButtonTestTag: String? = null,
    extraActionsEnd: (@Composable () -> Unit)? = null,
    extraActions: (@Composable () -> Unit)? = null
) {
    // The title text uses the theme's textInverse colour, paired with the uiBackgroundDark
    // background set at the bottom of this call.
    TopAppBar(
        title = {
            Text(
                text = title,
                color = DownpourTheme.colors.textInverse,
                style = MaterialTheme.typography.h5
            )
        },
        navigationIcon = {
            IconButton(
                onClick = onBackPressed,
                modifier = Modifier.modifyIfNotNull(backButtonTestTag) { testTag(it) }
            ) {
                // The content description strings are the labels that accessibility services read
                // for these icon-only buttons.
                Icon(Icons.Filled.ArrowBack, "Back Arrow Icon")
            }
        },
        actions = {
            extraActions?.invoke()
            IconButton(
                onClick = onSelectAllPressed,
                modifier = Modifier.modifyIfNotNull(selectAllButtonTestTag) { testTag(it) }
            ) {
                Icon(Icons.Filled.SelectAll, contentDescription = "Select All Icon")
            }
            IconButton(
                onClick = onDeletePressed,
                modifier = Modifier.modifyIfNotNull(deleteButtonTestTag) { testTag(it) }
            ) {
                Icon(Icons.Filled.Delete, contentDescription = "Delete Icon")
            }
            extraActionsEnd?.invoke()
        },
        backgroundColor = DownpourTheme.colors.uiBackgroundDark
    )
}

/**
 * The title is plain text, so the caller must format the count itself, as in "5 Selected".
 */
@Preview
@Composable
fun LibraryCabBarPreview() {
    DownpourTheme {
        CabBar(
            title = "5 Selected",
            onBackPressed = {},
            onDeletePressed = {},
            onSelectAllPressed = {}
        )
    }
}

@Preview
@Composable
fun BookmarkCabBarPreview() {
    DownpourTheme {
        // This preview differs from the library preview above only in its title text.
        CabBar(
            title = "4 Selected",
            onBackPressed = {},
            onDeletePressed = {},
            onSelectAllPressed = {}
        )
    }
}

@Preview
@Composable
fun LibraryCabPreview() {
    DownpourTheme {
        // This preview repeats the arguments of LibraryCabBarPreview exactly, so both render the
        // same bar.
        CabBar(
            title = "5 Selected",
            onBackPressed = {},
            onDeletePressed = {},
            onSelectAllPressed = {}
        )
    }
}
