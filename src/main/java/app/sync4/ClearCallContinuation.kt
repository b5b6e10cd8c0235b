package app.sync4

import app.bookmark2.BookmarkCommand
import app.coroutine.NestedTransactionBlock
import app.coroutine.transactionScopeOf
import kotlin.coroutines.coroutineContext

internal suspend fun SyncRepository.clearCall(request: BookmarkCommand) {
    val id = request.id
    // Throws unless running inside the nested block that runInTransaction sets up.
    val context = transactionScopeOf(coroutineContext) as? NestedTransactionBlock
        ?: error("Must be called within runInTransaction")
    // Set before the DAO call, so it stays set even if clearing throws.
    context.nestedScopeEntered = true
    context.delegate.bookmarkDao().clearForBook(id.productId.value)
}
