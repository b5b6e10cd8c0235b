/*
 * Renders a vertical list of sort options as full-width clickable rows. Each row shows a label
 * and, for the active option, an arrow showing the direction. Colors and text style default to the
 * theme. The caller owns the options and handles taps through onItemClick, so this composable
 * keeps no state of its own.
 */
package com.dorvevia.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dorvevia.ui.theme.DownpourTheme
import com.dorvevia.ui.utils.LocalBuild

/**
 * Each row passes its own option to onItemClick. Nothing here toggles isActive or isAsc, so a
 * change only shows once the caller supplies a new options list.
 */
@Composable
fun SortListView(
    options: List<LibrarySortOption>,
    onItemClick: (LibrarySortOption) -> Unit,
    primaryColor: Color = DownpourTheme.colors.primary,
    textColor: Color = DownpourTheme.colors.textPrimary,
    textStyle: TextStyle = MaterialTheme.typography.h6
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        options.forEach { option ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp)
                    .clickable { onItemClick(option) },
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                // The label of a sort option depends on the app flavor of the current build
                val build = LocalBuild
                // Active options use primaryColor and all others use textColor, so by default an
                // option with isActive true is drawn in the theme primary.
                Text(
                    text = option.item.getLabel(build.appFlavor),
                    color = if (option.isActive) primaryColor else textColor,
                    style = textStyle
                )

                // Inactive options show only their label, and isAsc is read only when the option
                // is active.
                if (option.isActive) {

                    // An up arrow means ascending and a down arrow means descending. Both are
                    // tinted with primaryColor to match the active label.
                    if (option.isAsc) {
                        Icon(
                            imageVector = Icons.Filled.KeyboardArrowUp,
                            contentDescription = "Sort Ascending",
                            tint = primaryColor
                        )
                    } else {
                        Icon(
                            imageVector = Icons.Filled.KeyboardArrowDown,
                            contentDescription = "Sort Descending",
                            tint = primaryColor
                        )
                    }

                }
            }
        }
    }
}

/**
 * With an empty list, the preview draws only an empty column inside the theme.
 */
@Preview(showBackground = true)
@Composable
fun LibrarySortPreview() {
    DownpourTheme {
        SortListView(
            options = emptyList(),
            onItemClick = { }
        )
    }
}
