/*
 * Groups the shared navigation routes; the leaf-screen group holds the downloaded-library route.
 */
package com.dorvevia.ui.navigation

data class SharedNavigationRoutes(
    val leafScreen: LeafScreen
) {
    data class LeafScreen(val downloadedLibrary: ScreenWithRoute)
}
