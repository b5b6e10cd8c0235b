/*
 * Holds the pages, sources, progress store and transaction dispatcher that sync sessions share,
 * and runs each pass with one concurrent session per source.
 */
package app.pagesync

import app.booksource.EventBus
import app.coroutine.TransactionApi
import app.progress.ProgressScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class PageSyncState(
    val pages: List<PageRecord>,
    val sources: List<PageSource>,
    val store: ProgressScope,
    val dispatcher: TransactionApi,
    eventBus: EventBus,
) {
    suspend fun drainItems() {
        // One sync session per source; returns once all of them are done
        coroutineScope {
            for (source in sources) {
                // A failing session cancels its siblings and the scope rethrows.
                launch { PageSyncSession(this@PageSyncState, source).run() }
            }
        }
    }
}
