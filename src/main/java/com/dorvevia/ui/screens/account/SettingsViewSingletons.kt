/*
 * Holds one shared composable lambda for the settings screen, built by composableLambdaInstance
 * with a fixed key and tracking off.
 */
package com.dorvevia.ui.screens.account

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/* compiled from: SettingsView.kt */
internal object SettingsViewSingletons {
    internal var lambda1: (Composer, Int) -> Any? = composableLambdaInstance(349839328, false, SettingsViewSingletonsLambda1)
}
