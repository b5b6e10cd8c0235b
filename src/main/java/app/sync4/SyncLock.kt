package app.sync4

import app.cache2.KeyedLocks

/**
 * The per-key locks of a sync loop: one push-and-refresh per key (a user, or a book of a user) at a
 * time; different keys run side by side. The page sync (SyncManager) keeps one as well.
 */
internal class SyncLock {
    val keyedLocks = KeyedLocks()
}
