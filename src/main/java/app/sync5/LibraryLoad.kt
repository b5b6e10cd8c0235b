package app.sync5

import app.media.MediaHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The library load of RefreshLibraryJob: the signed-in user's library is synced with the remote
 * book list (the LibrarySyncer thunk, which then reloads the library with the user's filters),
 * dispatched through the owner's callback on the main dispatcher.
 */
suspend fun MediaHelper.loadBooks(callback: (Any?) -> Any?) {
    withContext(Dispatchers.Main) { callback.invoke(LibrarySyncer()) }
}
