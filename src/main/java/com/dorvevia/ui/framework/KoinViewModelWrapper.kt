package com.dorvevia.ui.framework

import androidx.lifecycle.x0_2
import app.locking.StateHolder
import org.koin.core.parameter.ParametersHolder
import kotlin.Lazy

/**
- Replacement ViewModel that adds support for Composable usage
- integration. If the parameters change, this will force regenerating the
- inner ViewModel.
 */
class KoinViewModelWrapper<T : StateHolder>(private val viewModelFactory: (() -> ParametersHolder) -> Lazy<T>) : x0_2() {
    private var activeViewModel: T? = null

    private var activeParameters: ParametersHolder? = null

    /**
    - Get the current injected ViewModel. If parameters have changed, regenerate
    - the view model.
     */
    fun getViewModel(parameters: (() -> ParametersHolder)?): T {
        // Null parameters fall back to ch.f_2.W(), so the comparison below always has a value.
        val _parameters = parameters?.invoke() ?: org.koin.core.parameter.parametersOf()
        val viewModel = activeViewModel
        // An existing instance is reused only when field a matches the stored parameters. Other
        // differences are ignored.
        if (viewModel != null &&
            (activeParameters?.values == _parameters.values
                    )
        ) {
            // if no change - return current viewModel
            return viewModel
        }
        // The old instance is disposed before the new one is created.
        activeViewModel?.dispose()

        // Setup a new viewModel if parameters have changed, dispose previous ViewModel
        val vmFactory = viewModelFactory.invoke { _parameters }
        activeViewModel = vmFactory.value
        activeParameters = _parameters
        return vmFactory.value
    }

    /**
    - Clear the inner ViewModel
     */
    public override fun onCleared(
    ) {
        activeViewModel?.dispose()
    }
}
