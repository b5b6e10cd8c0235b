package com.dorvevia.ui.navigation

class AppNavigationKtAddLibrary2InjectLoader(
    private val scope: sr.a_2,
    private val qualifier: qr.a_2
) : (() -> pr.a_2) -> Lazy<Any?> {

    override fun invoke(parametersDefinition: () -> pr.a_2): Lazy<Any?> {
        // SYNCHRONIZED makes concurrent first reads resolve once and share that value.
        return lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            AppNavigationKtAddLibrary2InjectLazy(scope, qualifier, parametersDefinition)
        )
    }
}
