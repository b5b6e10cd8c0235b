/*
 * Keeps a book's stored tracks and their downloadable-file rows in step with an incoming track
 * list, and reads them back. All database access goes through readDao and writeDao, which take the
 * transaction from the coroutine context. So every public method must run inside a SqlDelight
 * transaction, and syncItems, insertBook and deleteBook need a writable one. syncItems reads the
 * stored list through fetchRecordsFor, which pairs track rows with files fetched from the cache
 * store by id. It then deletes tracks missing from the input and writes new or changed ones
 * through insertBook, posting TrackListChanged only if it deleted or wrote anything.
 */
package app.aldarel

import app.book.BookProductId
import app.booksource.EventBus
import app.cash.sqldelight.async.coroutines.awaitAsList
import app.cash.sqldelight.async.coroutines.awaitAsOne
import app.coroutine.SqlDelightTransaction
import app.coroutine.TransactionWrapper
import app.coroutine.WritableSqlDelightTransaction
import app.coroutine.WriteTransactionRequiredException
import app.transaction.currentTransaction
import app.database.Track
import app.download.CacheStore
import app.download.DownloadableFile
import app.download.DownloadableFileId
import app.storage.PlaybackDao
import app.track2.License
import app.track2.Track as TrackRecord
import app.track2.TrackId
import app.track2.TrackList
import app.track2.TrackListChanged
import app.track2.TrackListWithDownloadableFiles
import app.track2.TrackWithDownloadableFile
import app.track2.UserFacingName
import kotlin.coroutines.coroutineContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * api is used both for file storage writes and for deleting and looking up files by id; eventBus
 * receives the change notification from syncItems.
 */
class AldaRelRepository(
    private val database: TransactionWrapper,
    private val api: CacheStore,
    private val dispatcher: Lazy<*>,
    private val eventBus: EventBus,
) {

    /**
     * Brings the stored tracks of a book in line with [items]: stored tracks that are
     * no longer listed get deleted, new or changed ones get written.
     */
    suspend fun syncItems(items: TrackListWithDownloadableFiles): TrackListWithDownloadableFiles {
        val localRecord = fetchRecordsFor(items.bookProductId)
        var changed = false
        // associateBy keeps the last entry for each TrackId, so a duplicated id collapses here,
        // but the map below still visits every input item.
        val incoming = items.tracksWithDownloadableFile.associateBy { it.track.trackId }
        val localRecords = localRecord.tracksWithDownloadableFile.associateBy { it.track.trackId }
        // Stored tracks whose TrackId does not appear in the input; each one is deleted before any
        // insert happens.
        val missing = localRecord.tracksWithDownloadableFile
            .filter { !incoming.keys.contains(it.track.trackId) }

        missing.forEach {
            deleteBook(it)
            changed = true
        }

        val inserted = items.tracksWithDownloadableFile.map { item ->
            val pairedStoredItem = localRecords.get(item.track.trackId)
            pairedStoredItem?.let {
                // The incoming track keeps the stored file id, so an update reuses the existing
                // file row instead of pointing at a new id.
                val replacedItem = item.track.copy(
                    playTime = item.track.playTime.inWholeMilliseconds.toDuration(DurationUnit.MILLISECONDS),
                    downloadableFileId = pairedStoredItem.downloadableFile.getId()
                )
                // Both sides are compared in their not-downloaded form, so a difference in
                // download state alone never triggers a write.
                val m = app.download.NotDownloadedFile.copyWithId(item.downloadableFile.toNotDownloaded(), pairedStoredItem.downloadableFile.getId())
                val fixedItem = TrackWithDownloadableFile(replacedItem, m)
                val storedItem = TrackWithDownloadableFile(pairedStoredItem.track,
                        pairedStoredItem.downloadableFile.toNotDownloaded()
                )
                // If nothing differs, no write happens and the normalised stored pair is returned,
                // carrying the not-downloaded form of its file.
                if (fixedItem != storedItem) {
                    changed = true
                    insertBook(fixedItem)
                } else {
                    storedItem
                }
            } ?: run {
                changed = true
                insertBook(item)
            }
        }

        if (changed) {
            eventBus.postEvent(TrackListChanged(items.bookProductId))
        }
        // The result follows the input order and holds what each write returned or the unchanged
        // stored pair.
        return TrackListWithDownloadableFiles(items.bookProductId, inserted)
    }

    suspend fun fetchBySku(sku: TrackId): TrackRecord {
        // awaitAsOne fails when no row matches the book sku and system name.
        return readDao()
            .findTrackById(sku.bookProductId.sku, sku.systemName)
            .awaitAsOne()
            .toRecord()
    }

    suspend fun fetchItemsWith(sku: BookProductId): TrackList {
        val records = readDao().observeTrack(sku.sku).awaitAsList()
        return TrackList(sku, ArrayList(records.map { it.toRecord() }))
    }

    suspend fun insertBook(
        downloadableTrack: TrackWithDownloadableFile
    ): TrackWithDownloadableFile {
        // The file row is written first because the track row needs the id it returns.
        val insertedFile = api.storage.insertFile(
            downloadableTrack.downloadableFile.toNotDownloaded()
        )
        val newBook = downloadableTrack.track.copy(downloadableFileId = insertedFile.id)
        // insertOrReplaceTrack overwrites an existing row with the same key, which is what lets
        // syncItems use this method for updates too.
        writeDao().insertOrReplaceTrack(
            newBook.trackId.bookProductId.sku,
            newBook.trackId.systemName,
            newBook.userFacingName.value,
            newBook.playTime.inWholeMilliseconds,
            newBook.license?.value,
            newBook.sortOrderAsc,
            newBook.lastTimeSynced,
            newBook.downloadableFileId.value,
        )
        return TrackWithDownloadableFile(
            newBook, insertedFile
        )
    }

    suspend fun deleteBook(book: TrackWithDownloadableFile) {
        // The file is removed through the cache store before the track row that refers to it.
        api.deleteFile(book.downloadableFile.getId())
        val trackId = book.track.trackId
        writeDao().deleteTrack(trackId.bookProductId.sku, trackId.systemName)
    }

    /**
     * Looks up the downloadable file ids of the tracks stored for the given books.
     */
    suspend fun fetchProductIds(
        bookIds: List<BookProductId>,
    ): List<DownloadableFileId> {
        // A single query covers all the given skus.
        val ids = readDao().fileIds(bookIds.map { it.sku }).awaitAsList()
        return ids.map { DownloadableFileId(it) }
    }

    /**
     * Loads the stored tracks of a book together with their downloadable files.
     */
    suspend fun fetchRecordsFor(
        sku: BookProductId,
    ): TrackListWithDownloadableFiles {
        val records = readDao().observeTrack(sku.sku).awaitAsList()
        val list = mergeRemote(records)
        return TrackListWithDownloadableFiles(sku, list)
    }

    suspend fun mergeRemote(records: List<Track>): List<TrackWithDownloadableFile> {
        val map = records.map { DownloadableFileId(it.downloadableFileId) }
        // Files are looked up in one call for all rows, then matched to rows by id.
        val remote = api.mapFiles(map.toList())
        return records.pairLocalItems(remote)
    }

    // Requires a surrounding SqlDelight transaction in the coroutine context.
    private suspend fun readDao(): PlaybackDao {
        // Any other transaction type in the context, or none, fails with IllegalStateException.
        val transaction = currentTransaction(coroutineContext) as? SqlDelightTransaction
            ?: throw IllegalStateException("Transaction is not a SqlDelightTransaction.")
        return transaction.delegate.trackDao()
    }

    // Requires a surrounding writable transaction and marks it as having writes.
    private suspend fun writeDao(): PlaybackDao {
        val transaction = currentTransaction(coroutineContext) as? WritableSqlDelightTransaction
            ?: throw WriteTransactionRequiredException(6)
        // Marks the transaction as having writes before the DAO is handed out, so the caller's
        // transaction knows it wrote data.
        transaction.hasWrites = true
        return transaction.delegate.trackDao()
    }

    companion object {

        fun Track.toRecord(): TrackRecord {
            return TrackRecord(
                trackId = TrackId(
                    BookProductId(bookProductSku),
                    systemName
                ),
                userFacingName = UserFacingName(userFacingName),
                playTime = playTime.toDuration(DurationUnit.MILLISECONDS),
                license = license?.let { License(it) },
                sortOrderAsc = sortOrderAsc,
                lastTimeSynced = lastTimeSynced,
                downloadableFileId = DownloadableFileId(downloadableFileId)
            )
        }

        fun List<Track>.pairLocalItems(remote: List<DownloadableFile>): List<TrackWithDownloadableFile> {
            // If two files share an id, associateBy keeps the last one.
            val filesById = remote.associateBy { it.getId().value }
            return map {
                TrackWithDownloadableFile(
                    it.toRecord(),
                    filesById.getValue(it.downloadableFileId)
                )
            }
        }
    }
}
