/*
 * Holds four shared composable lambdas for the sign-in screen, each created once by
 * composableLambdaInstance from a lambda object with its own key and tracking off.
 */
package com.dorvevia.ui.screens.account

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/* compiled from: SignInView.kt */
internal object SignInViewSingletons {
    internal var lambda1: (Composer, Int) -> Any? = composableLambdaInstance(-28343232, false, SignInViewSingletonsLambda1)
    internal var lambda2: (Composer, Int) -> Any? = composableLambdaInstance(-211468924, false, SignInViewSingletonsLambda2)
    internal var lambda3: (Composer, Int) -> Any? = composableLambdaInstance(-44226259, false, SignInViewSingletonsLambda3)
    /**
     * Its RowScope receiver means this entry can only be invoked where a RowScope is supplied, and
     * its lambda object checks mask 17 rather than 3.
     */
    internal var lambda4: (RowScope, Composer, Int) -> Any? = composableLambdaInstance(388861907, false, SignInViewSingletonsLambda4)
}
