package com.dorvevia.ui.screens.book

import app.presenter.CreateReviewViewModel

/**
 * Each invoke asks scope for a CreateReviewViewModel under qualifier, passing the parameters
 * function itself rather than its result.
 */
class BookAboutInjectViewModel(
    private val scope: sr.a_2,
    private val qualifier: qr.a_2,
    private val parameters: () -> org.koin.core.parameter.ParametersHolder,
) : () -> Any? {
    override fun invoke(): Any? {
        val scope: sr.a_2 = scope
        val qualifier: qr.a_2 = qualifier
        return scope.get<Any?>(CreateReviewViewModel::class, qualifier, parameters)
    }
}
