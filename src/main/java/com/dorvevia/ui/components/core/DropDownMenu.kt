// LocalRippleTheme is deprecated at ERROR level in material 1.7; the fallback flag keeps it in effect.
@file:Suppress("DEPRECATION_ERROR")
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package com.dorvevia.ui.components.core

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material.LocalUseFallbackRippleImplementation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import com.dorvevia.ui.theme.DownpourTheme
import com.dorvevia.ui.utils.MenuItem

const val DROP_DOWN_MENU_BUTTON = "drop-down-menu-button"

/**
 * Draws a vertical-dots icon that opens a menu of menuItems when tapped. Picking an item passes
 * that item to onClick and then closes the menu. The testTag and per-item itemsTestTag values go
 * through modifyIfNotNull.
 */
@Composable
fun DropDownMenu(
    menuItems: List<MenuItem>,
    modifier: Modifier = Modifier,
    onClick: (MenuItem) -> Unit,
    contentDescription: String? = null,
    testTag: String? = null,
    itemsTestTag: (MenuItem) -> String? = { null },
    tint: Color = DownpourTheme.colors.textPrimary
) {

    // Open/closed state lives only inside this composable, so callers cannot open or close the
    // menu themselves. It survives recomposition but resets to closed when the menu leaves
    // composition.
    var expanded by remember { mutableStateOf(false) }

    Column(modifier = modifier) {
        Icon(
            imageVector = Icons.Filled.MoreVert,
            contentDescription = contentDescription,
            modifier = Modifier
                .modifyIfNotNull(testTag) { testTag(it) }
                .clickable {
                    // The icon only ever opens the menu. It closes through onDismissRequest or
                    // after an item is picked.
                    expanded = true
                },
            tint = tint
        )

        // onDismissRequest handles taps outside the menu and the back press, setting expanded back
        // to false.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier.background(
                DownpourTheme.colors.uiBackground,
                RectangleShape
            )
        ) {
            // An empty menuItems list still opens the menu, but with no entries.
            menuItems.forEach { menuItem ->
                CompositionLocalProvider(LocalRippleTheme provides CustomRippleTheme, LocalUseFallbackRippleImplementation provides true) {
                    // The callback runs before the menu collapses. If onClick throws, expanded is
                    // never reset and the menu stays open.
                    DropdownMenuItem(
                        onClick = {
                            onClick(menuItem)
                            expanded = false
                        },
                        modifier = Modifier.modifyIfNotNull(itemsTestTag(menuItem)) { testTag(it) }
                    ) {
                        Text(
                            text = menuItem.label,
                            color = DownpourTheme.colors.textPrimary,
                            style = MaterialTheme.typography.subtitle1
                        )
                    }
                }
            }
        }
    }
}
