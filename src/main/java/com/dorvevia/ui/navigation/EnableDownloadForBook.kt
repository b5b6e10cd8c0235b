package com.dorvevia.ui.navigation

import com.dorvevia.domain.book.BookProduct
import app.presenter.BookActions

/**
 * Lets the action pass where a (BookProduct.Id) -> Unit is expected. The id is forwarded
 * unchanged.
 */
internal class EnableDownloadForBook(private val bookDownloadingViewModel: BookActions) : (BookProduct.Id) -> Unit {
    override fun invoke(p0: BookProduct.Id) {
        bookDownloadingViewModel.enableDownloadingForBook(p0)
    }
}
