/*
 * Reads and inserts downloadable-file rows through the DAO of the transaction active in the
 * calling coroutine's context, and maps each row to a NotDownloadedFile built from its id, size
 * and hash. The read methods need an active SqlDelightTransaction. insertFile needs a
 * WriteTransaction. Callers must therefore invoke these methods inside a matching transaction.
 */
package app.downloads

import app.cash.sqldelight.async.coroutines.awaitAsList
import app.cash.sqldelight.async.coroutines.awaitAsOne
import app.cash.sqldelight.async.coroutines.awaitAsOneOrNull
import app.coroutine.SqlDelightTransaction
import app.coroutine.TransactionWrapper
import app.coroutine.WriteTransaction
import app.database.DownloadableFile
import app.download.DownloadableFileId
import app.download.FileHash
import app.download.FileSize
import app.download.NotDownloadedFile
import app.transaction.activeTransaction
import kotlin.coroutines.coroutineContext
import app.coroutine.TransactionStateException

/**
 * Each method shadows this property with a local database taken from the active transaction's
 * delegate, so every query runs on that transaction rather than on this wrapper.
 */
class DownloadRepository(val database: TransactionWrapper) {

    suspend fun findFilesByIds(ids: List<DownloadableFileId>): List<NotDownloadedFile> {
        // If activeTransaction returns null or a transaction of another type, the safe cast yields
        // null and the elvis throws before any query runs.
        val transaction = activeTransaction(coroutineContext) as? SqlDelightTransaction
            ?: throw IllegalStateException("Transaction is not a SqlDelightTransaction.")
        val database = transaction.delegate
        return database.userBookWalDao()
            .queryByIds(ids.map { it.value })
            .awaitAsList()
            .toFiles()
    }

    suspend fun findFileById(id: DownloadableFileId): NotDownloadedFile? {
        val transaction = activeTransaction(coroutineContext) as? SqlDelightTransaction
            ?: throw IllegalStateException("Transaction is not a SqlDelightTransaction.")
        val database = transaction.delegate
        return database.userBookWalDao()
            .queryById(id.value)
            .awaitAsOneOrNull()
            ?.toFile()
    }

    suspend fun getFileById(id: DownloadableFileId): NotDownloadedFile {
        val transaction = activeTransaction(coroutineContext) as? SqlDelightTransaction
            ?: throw IllegalStateException("Transaction is not a SqlDelightTransaction.")
        val database = transaction.delegate
        return database.userBookWalDao()
            .queryById(id.value)
            .awaitAsOne()
            .toFile()
    }

    suspend fun totalSizeOf(ids: List<DownloadableFileId>): FileSize {
        val transaction = activeTransaction(coroutineContext) as? SqlDelightTransaction
            ?: throw IllegalStateException("Transaction is not a SqlDelightTransaction.")
        val database = transaction.delegate
        return database.userBookWalDao()
            .queryByIds(ids.map { it.value })
            .awaitAsList()
            .map { FileSize(it.sizeInBytes) }
            .fold(FileSize.ZERO) { total, size -> total.plus(size) }
    }

    suspend fun insertFile(file: NotDownloadedFile): NotDownloadedFile {
        val transaction = activeTransaction(coroutineContext) as? WriteTransaction
            ?: throw TransactionStateException(6)
        // Writing inside the transaction marks it as dirty
        transaction.hasWrites = true
        val database = transaction.delegate
        database.userBookWalDao()
            .insert(
                id = file.id.value.takeUnless { it == -1L },
                md5 = file.hash.value,
                sizeInBytes = file.size.bytes,
            )
        // This is read on the same transaction delegate right after the insert, so the id reflects
        // that insert, including an id that was left null.
        val id = database.userBookWalDao()
            .lastSavedId()
            .awaitAsOne()
        // The returned file carries the id read back from the database, not the -1 the caller may
        // have passed.
        return DownloadableFileId(id).let { NotDownloadedFile.copyWithId(file, it) }
    }

    private fun List<DownloadableFile>.toFiles(): List<NotDownloadedFile> {
        return map { it.toFile() }
    }

    private fun DownloadableFile.toFile(): NotDownloadedFile {
        // The DAO row's fileId, sizeInBytes and md5 columns become the id, size and hash wrappers
        // in this constructor order.
        return NotDownloadedFile(DownloadableFileId(fileId), FileSize(sizeInBytes), FileHash(md5))
    }

}
