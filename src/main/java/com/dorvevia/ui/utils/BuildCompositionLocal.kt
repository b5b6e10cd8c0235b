/*
 * Carries build details through composition; reading LocalBuild with no provider above throws
 * IllegalStateException.
 */
package com.dorvevia.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import app.configuration.Build2

val LocalBuildKey = compositionLocalOf<Build2> { throw IllegalStateException("No build found!") }

val LocalBuild: Build2
    @Composable get() = LocalBuildKey.current
