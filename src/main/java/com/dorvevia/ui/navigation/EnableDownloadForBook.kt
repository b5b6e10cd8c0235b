/*
 * Adapts BookActions.downloadBook into a function value that downloads the given product id.
 */
package com.dorvevia.ui.navigation

import app.book.BookProductId
import app.presenter.BookActions

internal class EnableDownloadForBook(private val bookDownloadingViewModel: BookActions) : (BookProductId) -> Unit {
    override fun invoke(p0: BookProductId) {
        bookDownloadingViewModel.downloadBook(p0)
    }
}
