/*
 * Continuation that updates the book store status for the key's userBookId.
 */
package app.billing

class BookRefreshFlow(private val store: BookStoreRepository) : suspend (UserBookKey) -> Unit {
    override suspend operator fun invoke(key: UserBookKey) {
        store.bookStore.updateStatus(key.userBookId)
    }
}
