/*
 * Turns a parameter supplier into a synchronized lazy, so the LibraryViewModel is resolved from
 * the scope on first access only, and concurrent first reads still resolve it once.
 */
package com.dorvevia.ui.navigation

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class AppNavigationKtAddLibrary2InjectLoader(
    private val scope: Scope,
    private val qualifier: Qualifier
) : (() -> ParametersHolder) -> Lazy<Any?> {

    override fun invoke(parametersDefinition: () -> ParametersHolder): Lazy<Any?> {
        return lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            AppNavigationKtAddLibrary2InjectLazy(scope, qualifier, parametersDefinition)
        )
    }
}
