/*
 * Builds, on each call, a new Koin ParametersHolder whose only parameter is the stored factory
 * function.
 */
package com.dorvevia.ui.navigation

import org.koin.core.parameter.ParametersHolder

class AppNavigationKtAddLibrary2ViewModelFactory(
    private val viewModelFactory: Function1<*, *>,
) : () -> ParametersHolder {

    override fun invoke(): ParametersHolder {
        return org.koin.core.parameter.parametersOf(viewModelFactory)
    }
}
