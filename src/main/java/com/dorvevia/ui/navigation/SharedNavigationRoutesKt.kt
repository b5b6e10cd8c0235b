/*
 * Exposes the shared routes through a static composition local that must be provided higher in the
 * tree before any read.
 */
@file:JvmName("SharedNavigationRoutesKt")

package com.dorvevia.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The default factory throws, so a read without a provider fails during composition.
 */
internal val LocalSharedNavigationRoutes = staticCompositionLocalOf<SharedNavigationRoutes> {
    throw IllegalAccessException("SharedNavigationRoutes local composition not provided.")
}

@Composable
public fun getSharedNavigationRoutes(): SharedNavigationRoutes {
    val sharedNavigationRoutes = LocalSharedNavigationRoutes.current
    return sharedNavigationRoutes
}
