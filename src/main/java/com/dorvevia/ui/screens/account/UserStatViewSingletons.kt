/*
 * Holds one shared composable lambda for the user-stats screen, created by
 * composableLambdaInstance with a fixed key and tracking off.
 */
package com.dorvevia.ui.screens.account

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/* compiled from: UserStatView.kt */
internal object UserStatViewSingletons {
    internal var lambda1: (Composer, Int) -> Any? = composableLambdaInstance(-381320334, false, UserStatViewSingletonsLambda1)
}
