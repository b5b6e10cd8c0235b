package app.pagesync

import app.coroutine.TransactionApi
import app.coroutine.TransactionMode

/**
 * A job the page sync runs at start (download.BookDownloader re-verifies the downloaded files):
 * [mode] says whether it runs plainly, in a read or in a write transaction of [dispatcher].
 */
interface ActionSource {
    val dispatcher: TransactionApi
    val mode: TransactionMode
    suspend fun downloadAll()
}
