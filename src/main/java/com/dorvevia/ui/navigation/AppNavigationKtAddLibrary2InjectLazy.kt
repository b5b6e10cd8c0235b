/*
 * Resolves a LibraryViewModel from the held Koin scope when invoked, using the stored qualifier
 * and parameter supplier, and serves as the initializer of the lazy built by the inject loader.
 */
package com.dorvevia.ui.navigation

import kotlin.jvm.internal.Lambda
import viewmodels.LibraryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class AppNavigationKtAddLibrary2InjectLazy(
    private val scope: Scope,
    private val qualifier: Qualifier,
    private val parameters: () -> ParametersHolder
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        return scope.get<Any?>(
            LibraryViewModel::class,
            qualifier,
            parameters
        )
    }
}
