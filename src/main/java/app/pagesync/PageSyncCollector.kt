/*
 * Keeps running sync passes over every source until the given scope is no longer active.
 */
package app.pagesync

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal class PageSyncCollector(
    private val state: PageSyncState,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            state.drainItems()
        }
    }
}
