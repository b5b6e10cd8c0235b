package com.dorvevia.ui

import app.di2.ModuleDefinition
import app.locking.StateHolder
import com.dorvevia.ui.framework.KoinViewModelWrapper
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * The app's own definitions: view models (group 0), sync and repositories (group 1), and the
 * loaders, stores and network classes (group 2), and the wrapper that injectViewModel keeps its
 * view model in (one definition serves every view model type).
 */
fun Module.defineAppModule() {
    ModuleDefinition(0).invoke(this)
    ModuleDefinition(1).invoke(this)
    ModuleDefinition(2).invoke(this)
    viewModel { parameters -> KoinViewModelWrapper<StateHolder>(parameters.get()) }
}
