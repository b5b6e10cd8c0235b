/*
 * Wraps one suspending API call that returns the library books as an invokable object.
 */
package app.library

import app.http.ApiClient
import kotlinx.coroutines.CoroutineScope

class ShelfFetcher(val repository: ApiClient) {
    suspend operator fun invoke(scope: CoroutineScope): Any {
        return repository.getLibraryBooks()
    }
}
