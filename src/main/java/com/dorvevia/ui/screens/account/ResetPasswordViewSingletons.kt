/*
 * Holds two shared composable lambdas for the reset-password screen, each created once by
 * composableLambdaInstance from a lambda object with a distinct key and tracking off.
 */
package com.dorvevia.ui.screens.account

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/* compiled from: ResetPasswordView.kt */
internal object ResetPasswordViewSingletons {
    internal var lambda1: (Composer, Int) -> Any? = composableLambdaInstance(982498099, false, ResetPasswordViewSingletonsLambda1)
    internal var lambda2: (Composer, Int) -> Any? = composableLambdaInstance(-1256130549, false, ResetPasswordViewSingletonsLambda2)
}
