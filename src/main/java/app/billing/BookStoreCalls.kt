package app.billing

import app.book.BookProductId
import app.usecase.UseCase

/**
 * The books' entries refreshed after they left the library (RemoveFromLibrary): for each owned
 * book a PurchaseRefresh runs as a write use case of this repository, as addBook and removeBook
 * run theirs, so the book is set not to download.
 */
suspend fun BookStoreRepository.refreshBooks(bookProductIds: List<BookProductId>) {
    bookProductIds.forEach { UseCase.executeMutating(this, PurchaseRefresh(this, it)::invoke) }
}
