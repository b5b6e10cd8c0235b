/*
 * Resolves the entry at the given index through the repository's playerDataSource, returning it
 * untyped.
 */
package playback

class LoadPageTask(private val repository: Repository, private val page: Int) {
    suspend fun run(): Any? {
        return repository.playerDataSource.resolveTrackAt(page)
    }
}
