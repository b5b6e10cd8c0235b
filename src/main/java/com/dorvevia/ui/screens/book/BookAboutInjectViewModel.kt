/*
 * Each call resolves a CreateReviewViewModel from the stored Koin scope, using the stored
 * qualifier and parameter supplier, and returns it untyped.
 */
package com.dorvevia.ui.screens.book

import app.presenter.CreateReviewViewModel
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class BookAboutInjectViewModel(
    private val scope: Scope,
    private val qualifier: Qualifier,
    private val parameters: () -> org.koin.core.parameter.ParametersHolder,
) : () -> Any? {
    override fun invoke(): Any? {
        val scope: Scope = scope
        val qualifier: Qualifier = qualifier
        return scope.get<Any?>(CreateReviewViewModel::class, qualifier, parameters)
    }
}
