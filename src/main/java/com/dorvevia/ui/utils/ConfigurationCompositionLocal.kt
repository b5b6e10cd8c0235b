/*
 * Carries configuration through composition; reading LocalConfiguration outside any provider
 * throws IllegalStateException instead of returning a default.
 */
package com.dorvevia.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import app.configuration.Configuration2

val LocalConfigurationKey =
    compositionLocalOf<Configuration2> { throw IllegalStateException("No configuration found!") }

val LocalConfiguration: Configuration2
    @Composable get() = LocalConfigurationKey.current
