/*
 * Keeps a per-user log of bookmark changes and turns its rows back into bookmark commands. Every
 * method takes its database from the transaction held in the coroutine context, so callers must
 * already be inside one. Writes add a row with an operation name and then post an event for the
 * book's product. Reads either check whether rows exist or map each row through the lazily
 * resolved CartSyncer, which supplies the current bookmark for create and note-update rows.
 */
package app.bookmark2

import app.book.BookProductId
import app.booksource.EventBus
import app.cash.sqldelight.async.coroutines.awaitAsList
import app.coroutine.NestedTransactionBlock
import app.coroutine.TransactionHooks
import app.coroutine.TransactionWrapper
import app.database.BookmarkWal
import app.transaction.currentTransaction
import app.user.UserId
import bookmarks.Bookmark
import bookmarks.BookmarksWALEntryCreated
import bookmarks.Id
import kotlin.coroutines.coroutineContext
import app.coroutine.TransactionStateException

class BookmarkRepository(
    transactionWrapper: TransactionWrapper,
    private val eventSink: EventBus,
    private val handlers: Lazy<CartSyncer>
) {
    /**
     * These strings are stored in each row's operation column and mapRow matches rows against
     * them, so a row stored under a different name falls through to the unknown-operation error.
     */
    val createOp = "Create"
    private val updateNoteOp = "UpdateNote"
    val deleteOp = "Delete"

    suspend fun hasProduct(sku: BookProductId, userId: UserId): Boolean {
        // Reads need only a TransactionHooks transaction; any other kind, or none, fails here with
        // IllegalStateException.
        val database = (coroutineContext.currentTransaction() as? TransactionHooks)?.database
            ?: throw IllegalStateException("Transaction is not a SqlDelightTransaction.")
        return database.userBookWalDao().getBookCheck(sku.value, userId.value).awaitAsList().isNotEmpty()
    }

    suspend fun hasBookmarks(userId: UserId): Boolean {
        val database = (coroutineContext.currentTransaction() as? TransactionHooks)?.database
            ?: throw IllegalStateException("Transaction is not a SqlDelightTransaction.")
        return database.userBookWalDao().getUserBookCheck(userId.value).awaitAsList().isNotEmpty()
    }

    suspend fun fetchBookmarks(sku: BookProductId, userId: UserId): List<BookmarkCommand> {
        val database = (coroutineContext.currentTransaction() as? TransactionHooks)?.database
            ?: throw IllegalStateException("Transaction is not a SqlDelightTransaction.")
        return database.userBookWalDao().getAll(sku.value, userId.value).awaitAsList().map { mapRow(it) }
    }

    // Records an "UpdateNote" entry only when the bookmark has no entry yet.
    suspend fun deleteBookmark(bookmark: Bookmark) {
        val database = (coroutineContext.currentTransaction() as? TransactionHooks)?.database
            ?: throw IllegalStateException("Transaction is not a SqlDelightTransaction.")
        // This check needs TransactionHooks, but the write below also requires the same
        // transaction to be a NestedTransactionBlock.
        if (database.userBookWalDao().getBookmarkCheck(bookmark.id.value).awaitAsList().isEmpty()) {
            updateBookmarkNote(bookmark, updateNoteOp)
        }
    }

    suspend fun updateBookmarkNote(bookmark: Bookmark, operation: String) {
        // Writes require a NestedTransactionBlock, and the block is flagged as having writes
        // before the row is added.
        val query = (coroutineContext.currentTransaction() as? NestedTransactionBlock)
            ?: throw TransactionStateException(6)
        query.hasWrites = true
        query.database.userBookWalDao().updateNote(
            bookmark.id.value,
            bookmark.trackId.bookProductId.value,
            bookmark.userId.value,
            operation
        )
        // The event is posted only after updateNote returns, so an insert that throws posts
        // nothing.
        eventSink.postEvent(BookmarksWALEntryCreated(bookmark.trackId.bookProductId))
    }

    // Entries whose bookmark can no longer be found are turned into delete commands.
    private suspend fun mapRow(row: BookmarkWal): BookmarkCommand {
        val bookmarkId = Id(row.bookmarkId)
        val deleteCommand = DeleteBookmarkCommand(
            BookmarkId(bookmarkId),
            BookProductId(row.bookProductSku),
            UserId(row.userId)
        )
        return when (row.operation) {
            createOp -> {
                // For example, a Create row whose bookmark fetchItem returns null becomes a
                // DeleteBookmarkCommand built from that row's id, SKU and user.
                val bookmark = handlers.value.fetchItem(bookmarkId)
                    ?: return deleteCommand
                CreateBookmarkCommand(bookmark)
            }
            updateNoteOp -> {
                val invoke = handlers.value.fetchItem(bookmarkId)
                    ?: return deleteCommand
                UpdateNoteCommand(invoke)
            }
            // Delete rows never call CartSyncer; any other operation string throws.
            deleteOp -> deleteCommand
            else -> throw IllegalStateException("Unknown operation: ${row.operation}")
        }
    }
}
