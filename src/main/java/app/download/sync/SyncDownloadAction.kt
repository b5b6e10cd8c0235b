package app.download.sync

import app.book.BookProductId
import app.sync4.SyncRepository
import app.user.UserId
import bookmarks.Bookmark

/**
 * The write step (PipelineHost's varPropsGetter) of the bookmark sync for one book of a user: the
 * server's bookmarks of that book replace the stored ones; the key is the (book, user) pair.
 */
fun SyncDownloadAction(repository: SyncRepository): suspend (Any?, Any?) -> Any? = { key, bookmarks ->
    @Suppress("UNCHECKED_CAST")
    val pair = key as Pair<BookProductId, UserId>
    @Suppress("UNCHECKED_CAST")
    repository.store.syncBooks(pair.first, pair.second, bookmarks as List<Bookmark>)
}
