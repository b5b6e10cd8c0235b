/*
 * Holds the selected library tab as Compose state, starting at 0, so readers recompose when it
 * changes.
 */
package com.dorvevia.ui.navigation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class LibraryTabViewModel {
    var activeTabIndex by mutableStateOf(0)
}
