/*
 * Draws a horizontally scrollable row of text tabs and reports taps by index. The caller supplies
 * the selected index, so the highlight only moves when a new selectedTabIndex is passed in.
 */
package com.dorvevia.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dorvevia.ui.theme.DownpourTheme

@Composable
fun TabMenu(tabs: List<String>, selectedTabIndex: Int, onTabClick: (Int) -> Unit) {
    // An edgePadding of 0.dp lets the first tab start flush with the row edge.
    ScrollableTabRow(
        selectedTabIndex = selectedTabIndex,
        backgroundColor = DownpourTheme.colors.uiBackgroundDark, // Set the background color
        contentColor = DownpourTheme.colors.primary,
        edgePadding = 0.dp
    ) {
        // A tab's position in tabs is the index passed to onTabClick, so tapping "Category 3" in
        // the preview reports 2.
        tabs.forEachIndexed { index, title ->
            Tab(
                selected = index == selectedTabIndex,
                onClick = { onTabClick(index) }
            ) {
                Text(
                    text = title,
                    modifier = Modifier.padding(10.dp),
                    color = DownpourTheme.colors.textInverse,
                    style = MaterialTheme.typography.body2
                )
            }
        }
    }
}

@Preview
@Composable
fun TabMenuPreview() {
    // Remembered state outlives recomposition, so a tap updates activeTabIndex and TabMenu redraws
    // with the new selection.
    var activeTabIndex by remember { mutableStateOf(0) }
    DownpourTheme {
        TabMenu(
            tabs = listOf(
                "Category 1", "Category 2", "Category 3", "Category 4", "Category 5"
            ), selectedTabIndex = activeTabIndex
        ) { index ->
            activeTabIndex = index
        }

    }
}
