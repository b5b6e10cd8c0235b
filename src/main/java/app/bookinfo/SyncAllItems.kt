/*
 * Adds each item loaded from the sync state DAO to the source database, then marks that DAO
 * synced.
 */
package app.bookinfo

import app.syncstate.SyncStateDao
import app.syncstate.loadItems
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyncAllItems(
    private val source: CombinedBookFlow,
) {
    suspend fun execute() {
        val userSyncStateDao = source.dao as SyncStateDao
        // Items load on the main dispatcher, and the adds run in the caller's context.
        for (item in withContext(Dispatchers.Main) { loadItems(userSyncStateDao) }) {
            source.database.addBook(item)
        }

        (source.dao as SyncStateDao).markSynced()
    }
}
