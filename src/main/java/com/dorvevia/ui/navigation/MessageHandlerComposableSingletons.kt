/*
 * Holds one composable lambda that shows the listening prompt.
 */
package com.dorvevia.ui.navigation

import androidx.compose.runtime.Composable

object MessageHandlerComposableSingletons {

    internal val lambda_1: @Composable () -> Unit = {
        MessageHandlerLambda1()
    }
}
