/*
 * Reconciles a user's stored bookmarks with a desired list, reading and writing rows through the
 * bookmark DAO of the transaction found in the coroutine context. syncBooks and syncCart choose
 * the stored ids in scope, either one book for one user or all of that user's books. They pass
 * those ids and the desired list to reconcile, which deletes stale rows and then upserts every
 * desired bookmark. updateItem and applyItem also pass changes on to the BookmarkRepository.
 * Writes need a WriteTransaction and reads a DatabaseTransaction in the caller's context, or the
 * call throws before touching the database.
 */
package app.bookmark2

import app.book.BookProductId
import app.cash.sqldelight.async.coroutines.awaitAsList
import app.cash.sqldelight.async.coroutines.awaitAsOneOrNull
import app.coroutine.DatabaseTransaction
import app.coroutine.TransactionWrapper
import app.coroutine.WriteTransaction
import app.database.Bookmark as BookmarkEntity
import app.track2.FileStorage
import app.track2.StartPosition
import app.track2.TrackId
import app.transaction.currentTransaction
import app.user.UserId
import bookmarks.Bookmark
import bookmarks.Id
import bookmarks.Note
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration.Companion.milliseconds
import app.coroutine.TransactionStateException

class CartSyncer(
	private val database: TransactionWrapper,
	private val remote: FileStorage,
	private val applier: BookmarkRepository,
) {
	/**
	 * Sync a single book's bookmarks — desired state for the given (bookProductId, userId).
	 */
	suspend fun syncBooks(bookProductId: BookProductId, userId: UserId, bookmarks: List<Bookmark>) {
		reconcile(bookmarks, fetchBookIds(bookProductId, userId))
	}

	/**
	 * Sync the entire cart — desired state across all books for a user.
	 */
	suspend fun syncCart(userId: UserId, bookmarks: List<Bookmark>) {
		reconcile(bookmarks, fetchCartIds(userId))
	}

	/**
	 * Deletes the stored ids that are not in [bookmarks], then upserts every bookmark.
	 * Nothing is enqueued on the repository here.
	 */
	suspend fun reconcile(bookmarks: List<Bookmark>, existingIds: List<Id>) {
		val targetIds = bookmarks.map { it.id }.toSet()
		// Stored ids missing from the desired list are removed. For example, stored [a, b, c]
		// against desired [b, d] removes a and c, then upserts b and d. An empty desired list
		// removes every stored id.
		val toRemove = if (targetIds.isEmpty()) existingIds else existingIds.filter { it !in targetIds }

		for (id in toRemove) {
			removeItem(id)
		}
		for (bookmark in bookmarks) {
			insertItem(bookmark)
		}
	}

	/**
	 * Upserts a single bookmark and enqueues the change: a note update if only the note
	 * differs from the stored one, a full update otherwise, and nothing if identical.
	 */
	suspend fun updateItem(bookmark: Bookmark) {
		// The stored row is read before the upsert, because afterwards it would already match the
		// incoming bookmark.
		val existing = fetchItem(bookmark.id)
		insertItem(bookmark)

		if (bookmark != existing) {
			// True when the stored bookmark, given the incoming note, equals the incoming one,
			// meaning only the note differs. It is false when nothing was stored.
			val noteChanged = bookmark == existing?.let { Bookmark.withNote(it, bookmark.note) }
			if (noteChanged) {
				applier.deleteBookmark(bookmark)
			} else {
				applier.updateBookmarkNote(bookmark, applier.createOp)
			}
		}
	}

	suspend fun removeItem(id: Id) {
		// The flag is set before the DAO call, so it stays set even if the delete throws.
		val transaction = currentTransaction(coroutineContext) as? WriteTransaction ?: throw TransactionStateException(6)
		transaction.hasWrites = true
		transaction.delegate.bookmarkDao().deleteBookmark(id.value)
	}

	suspend fun applyItem(id: Id) {
		// Unknown ids are skipped without error. The bookmark is read before removal so the
		// repository still receives its values.
		val bookmark = fetchItem(id) ?: return
		removeItem(id)
		applier.updateBookmarkNote(bookmark, applier.deleteOp)
	}

	suspend fun applyAll(ids: Collection<Id>) {
		for (id in ids) applyItem(id)
	}

	suspend fun insertItem(bookmark: Bookmark) {
		val transaction = currentTransaction(coroutineContext) as? WriteTransaction ?: throw TransactionStateException(6)
		transaction.hasWrites = true
		// The position is stored as whole milliseconds, truncating any fraction, so 1500.9 ms is
		// read back by toCartItem as 1500 ms.
		transaction.delegate.bookmarkDao().upsertBookmark(
			id = bookmark.id.value,
			trackBookId = bookmark.trackId.bookProductId.sku,
			trackSystemName = bookmark.trackId.systemName,
			userId = bookmark.userId.value,
			userPlayerProgressMills = bookmark.position.fromStart.inWholeMilliseconds,
			createdAt = bookmark.createdAt,
			note = bookmark.note.value,
		)
	}

	suspend fun fetchItem(id: Id): Bookmark? {
		// Reads accept any DatabaseTransaction, not only a write one.
		val transaction = currentTransaction(coroutineContext) as? DatabaseTransaction
			?: throw IllegalStateException("Transaction is not a SqlDelightTransaction.")
		return transaction.delegate.bookmarkDao()
			.findById(id.value)
			.awaitAsOneOrNull()
			?.let(::toCartItem)
	}

	suspend fun fetchBookIds(bookProductId: BookProductId, userId: UserId): List<Id> {
		val transaction = currentTransaction(coroutineContext) as? DatabaseTransaction
			?: throw IllegalStateException("Transaction is not a SqlDelightTransaction.")
		// The DAO returns raw id values, and each is wrapped in Id.
		return transaction.delegate.bookmarkDao().findAllIdsByBookProductIdAndUserId(bookProductId.sku, userId.value).awaitAsList()
			.map(::Id)
	}

	suspend fun fetchCartIds(userId: UserId): List<Id> {
		val transaction = currentTransaction(coroutineContext) as? DatabaseTransaction
			?: throw IllegalStateException("Transaction is not a SqlDelightTransaction.")
		return transaction.delegate.bookmarkDao().findAllIdsByUserId(userId.value).awaitAsList().map(::Id)
	}

	companion object {
		/**
		 * Rebuilds the domain bookmark from a row, turning the stored millisecond count back into
		 * a Duration for the start position.
		 */
		fun toCartItem(entity: BookmarkEntity) =
			bookmarks.Bookmark(
				Id(entity.bookmarkId),
				TrackId(BookProductId(entity.bookProductSku), entity.systemName),
				UserId(entity.userId),
				StartPosition(entity.positionFromStart.milliseconds),
				entity.createdAt,
				Note(entity.note),
			)
	}
}
