/*
 * Holds three composable destination lambdas, each forwarding its AnimatedContentScope receiver
 * and NavBackStackEntry argument to the matching AppNavigationLambda object.
 */
package com.dorvevia.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

object AppNavigationComposableSingletons {

    /**
     * Stored as a val, so this destination reuses one lambda instance.
     */
    internal val lambda_1: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        AppNavigationLambda1(this, it)
    }

    internal val lambda_2: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        AppNavigationLambda2(this, it)
    }

    internal val lambda_3: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        AppNavigationLambda3(this, it)
    }
}
