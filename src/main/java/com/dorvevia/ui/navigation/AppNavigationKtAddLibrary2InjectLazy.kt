package com.dorvevia.ui.navigation

import kotlin.jvm.internal.Lambda
import viewmodels.LibraryViewModel

class AppNavigationKtAddLibrary2InjectLazy(
    private val scope: sr.a_2,
    private val qualifier: qr.a_2,
    private val parameters: () -> pr.a_2
) : Lambda<Any?>(0), () -> Any? {
    /**
     * This runs on first Lazy access, with the parameters function passed on unevaluated.
     */
    override fun invoke(): Any? {
        return scope.get<Any?>(
            LibraryViewModel::class,
            qualifier,
            parameters
        )
    }
}
