/*
 * Holds two shared composable lambdas for the account screens, each built once by
 * composableLambdaInstance around one lambda object with its own integer key and tracking off.
 */
package com.dorvevia.ui.screens.account

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/* compiled from: AccountVIew.kt */
internal object AccountViewSingletons {
    internal var lambda1: (Composer, Int) -> Any? = composableLambdaInstance(-966541720, false, AccountViewSingletonsLambda1)
    internal var lambda2: (Composer, Int) -> Any? = composableLambdaInstance(-806094211, false, AccountViewSingletonsLambda2)
}
