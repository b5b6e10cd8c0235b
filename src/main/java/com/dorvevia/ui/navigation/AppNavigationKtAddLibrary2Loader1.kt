/*
 * Applies a requested default tab to the library tab view model through setTabIndex. A null tab or
 * -1 leaves the current tab unchanged.
 */
package com.dorvevia.ui.navigation

import kotlinx.coroutines.CoroutineScope

internal class AppNavigationKtAddLibrary2Loader1(
    private val defaultTab: Int?,
    private val tabIndexDelegate: LibraryTabViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // -1 means no default tab was requested
        if (defaultTab != null && defaultTab != -1) {
            AppNavigationKtAddLibrary2.setTabIndex(tabIndexDelegate, defaultTab)
        }
    }
}
