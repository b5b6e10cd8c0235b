/*
 * Builds a SharedNavigationRoutes whose leaf screen points at the downloaded-library route.
 */
@file:JvmName("UnlimitedSharedNavigationRoutesKt")

package com.dorvevia.ui.navigation

internal val unlimitedSharedNavigationRoutes = SharedNavigationRoutes(
    leafScreen = SharedNavigationRoutes.LeafScreen(LeafScreen.DownloadedLibrary)
)
