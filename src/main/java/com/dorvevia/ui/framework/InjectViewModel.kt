package com.dorvevia.ui.framework

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.e1_2
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.locking.StateHolder
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Resolves a [StateHolder] through Koin and keeps it in a [KoinViewModelWrapper], so it is
 * recreated only when the values returned by [parameters] change.
 */
@Composable()
inline fun <reified T : StateHolder> injectViewModel(
    qualifier: Qualifier? = null,
    viewModelStoreOwner: e1_2 = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    },
    key: String? = null,
    extras: CreationExtras = org.koin.androidx.compose.defaultExtras(viewModelStoreOwner),
    scope: Scope = org.koin.compose.currentKoinScope(),
    noinline parameters: (() -> ParametersHolder)? = null,
): T {
    // The factory is remembered per scope and qualifier, so recomposition does not build a new
    // lambda.
    val viewModelFactory: (() -> ParametersHolder) -> Lazy<T> = remember(scope, qualifier) {
        { factoryParameters -> scope.inject<T>(qualifier, LazyThreadSafetyMode.SYNCHRONIZED, factoryParameters) }
    }
    // The wrapper is stored per owner and key (by default the view model's class, as every wrapper
    // has the same class). Only the factory from the first call is kept inside it.
    val wrapper = koinViewModel<KoinViewModelWrapper<T>>(
        viewModelStoreOwner = viewModelStoreOwner,
        key = key ?: T::class.java.name,
        extras = extras,
        scope = scope,
    ) { org.koin.core.parameter.parametersOf(viewModelFactory) }
    // The parameters are read on every call. The wrapper decides whether to rebuild.
    return wrapper.getViewModel(parameters)
}
