/*
 * Imports release details for library books once per user, with a stored UPDATE_LIBRARY_VALUES
 * event marking the import as done. process fetches the remote books and passes the SKUs already
 * stored locally to collectMatchingSkus, which runs SaveReleaseJob per book. The marker is written
 * only after that loop, and a failed fetch returns first, so a later run retries.
 */
package app.sync5

import actions.ApplyLibraryFilters
import app.http.ApiClient
import app.model.LibraryBookResponse
import app.database.AppDatabase
import app.di.StoreHolder
import effects.Dispatch
import effects.Effect
import result.Failure
import result.Success
import app.state2.AppState
import transaction.TransactionDatabase
import app.transaction.withWriteConnection

/**
 * Syncs the signed-in user's library with the remote book list.
 */
internal class LibrarySyncer : Effect {
    /**
     * Synchronizes the signed-in user's book library.
     */
    override suspend fun process(
        current: suspend (Any?) -> AppState?,
        dispatch: Dispatch,
        database: AppDatabase,
        api: ApiClient,
        store: Map<*, *>,
        coroutineRunner: org.koin.core.Koin,
    ) {
        // Returns without work when the state, its current user or that user's id is null.
        val context = current(null)
        val session = context?.userState?.currentUser ?: return
        val currentUserId = session.userId ?: return
        val mediaCoroutineHelper = database.userDataDao()
        // The event is looked up by name and user id, the same pair the insert at the end writes.
        val applicationDAO = mediaCoroutineHelper.selectMessageEvents("UPDATE_LIBRARY_VALUES", currentUserId)
        // Nothing to do when a record already exists for this user.
        if (applicationDAO.executeAsOneOrNull() != null) return
        val localSkus = database.bookDao().observeBooksByUser(currentUserId).executeAsList().map { it as String }
        val books = when (val result = api.getLibraryBooks()) {
            is Success -> result.value
            is Failure -> return
        }
        // If a SKU appears twice in the remote list, the later book replaces the earlier one in
        // this map.
        val skuLibraryMap = books.associateByTo(LinkedHashMap()) { it.sku }
        // Remote a, b, c against local b, c, d gives new {a} and existing {b, c}, so only b and c
        // are saved.
        val newSkus = books.map { it.sku }.subtract(localSkus.toSet())
        // Remote SKUs that are already stored locally.
        val existingSkus = books.map { it.sku }.subtract(newSkus.toSet())
        collectMatchingSkus(existingSkus, skuLibraryMap, currentUserId, database, coroutineRunner)
        val configLambda = System.currentTimeMillis().toDouble()
        database.userDataDao().insertMessageEvent("UPDATE_LIBRARY_VALUES", 1L, currentUserId, configLambda)
        dispatch(ApplyLibraryFilters(context.userLibrary.lastFilterConfig))
    }

    /**
     * Saves the release details of each book in [skuLibraryMap] whose SKU is in [libraryBooks],
     * one write transaction per book.
     */
    suspend fun collectMatchingSkus(
        libraryBooks: Set<String>,
        skuLibraryMap: LinkedHashMap<String, LibraryBookResponse>,
        currentUserId: String,
        database: AppDatabase,
        mediaCoroutineHelper: org.koin.core.Koin,
    ) {
        for (sku in libraryBooks) {
            val items = skuLibraryMap[sku] ?: continue
            // Each book gets its own write transaction, which SaveReleaseJob needs because it
            // throws without an ActiveTransaction.
            val transactionDatabase = mediaCoroutineHelper.get<TransactionDatabase>(TransactionDatabase::class, null, null) as TransactionDatabase
            withWriteConnection(transactionDatabase) {
                SaveReleaseJob(database, items, currentUserId).run()
            }
        }
    }
}
