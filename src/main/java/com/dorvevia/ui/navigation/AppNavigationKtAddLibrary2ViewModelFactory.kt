package com.dorvevia.ui.navigation

class AppNavigationKtAddLibrary2ViewModelFactory(
    private val viewModelFactory: Function1<*, *>,
) : () -> pr.a_2 {

    /**
     * This is evaluated on every call rather than cached here.
     */
    override fun invoke(): pr.a_2 {
        return org.koin.core.parameter.parametersOf(viewModelFactory)
    }
}
