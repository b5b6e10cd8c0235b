/*
 * Keeps seven shared composable lambdas for the create-account screen, each wrapping one lambda
 * object under a distinct integer key with tracking set to false.
 */
package com.dorvevia.ui.screens.account

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/* compiled from: CreateAccountView.kt */
internal object CreateAccountViewSingletons {
    internal var lambda1: (Composer, Int) -> Any? = composableLambdaInstance(-1922817536, false, CreateAccountViewSingletonsLambda1)
    /**
     * Unlike the others, this entry's type takes a LazyItemScope first, so it can only be invoked
     * where such a scope is supplied, and its lambda object tests the changed mask 17 instead of
     * 3.
     */
    internal var lambda2: (LazyItemScope, Composer, Int) -> Any? = composableLambdaInstance(1172987750, false, CreateAccountViewSingletonsLambda2)
    internal var lambda3: (Composer, Int) -> Any? = composableLambdaInstance(1966845180, false, CreateAccountViewSingletonsLambda3)
    internal var lambda4: (Composer, Int) -> Any? = composableLambdaInstance(-2064425091, false, CreateAccountViewSingletonsLambda4)
    internal var lambda5: (Composer, Int) -> Any? = composableLambdaInstance(-1800728066, false, CreateAccountViewSingletonsLambda5)
    internal var lambda6: (Composer, Int) -> Any? = composableLambdaInstance(-1537031041, false, CreateAccountViewSingletonsLambda6)
    internal var lambda7: (Composer, Int) -> Any? = composableLambdaInstance(-1273334016, false, CreateAccountViewSingletonsLambda7)
}
