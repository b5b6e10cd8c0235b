package app.bookmark2

import app.book.UserBook
import app.sync3.SyncManager
import app.sync4.SyncRepository
import app.user.UserId
import bookmarks.Bookmark

/*
 * The write steps (PipelineHost's varPropsGetter) of the sync pipelines: each stores what the
 * server sent for a key, inside the write transaction the host opens, the key first.
 */

/** The page sync's write: the server's finished flags of the user's books go to the stored books. */
fun PipelineCoroutine(manager: SyncManager): suspend (Any?, Any?) -> Any? = { userId, books ->
    @Suppress("UNCHECKED_CAST")
    manager.source.syncDownloads(userId as UserId, books as List<UserBook>)
}

/** The bookmark sync's write for a user: the server's bookmarks of all the user's books replace the stored ones. */
fun PipelineCoroutine(repository: SyncRepository): suspend (Any?, Any?) -> Any? = { userId, bookmarks ->
    @Suppress("UNCHECKED_CAST")
    repository.store.syncCart(userId as UserId, bookmarks as List<Bookmark>)
}
