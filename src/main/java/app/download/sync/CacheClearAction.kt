/*
 * Refreshes the ConfigurationProvider behind the repository's preferences, on the main dispatcher.
 */
package app.download.sync

import com.dorvevia.ui.ConfigurationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CacheClearAction internal constructor(
    private val cacheOwner: DownloadRepository,
) {
    suspend fun clearCache() {
        // Throws ClassCastException when preferences is another type.
        val store = cacheOwner.preferences as ConfigurationProvider
        withContext(Dispatchers.Main) {
            store.refresh()
        }
    }
}
