/*
 * Writes one library book's release metadata for a user through the book DAO, passing the user id
 * and the book's SKU. It must run inside a write transaction, which it flags as having writes.
 */
package app.sync5

import app.model.LibraryBookResponse
import app.database.AppDatabase
import mn.g0_2
import transaction.ActiveTransaction
import kotlin.coroutines.coroutineContext
import app.coroutine.TransactionStateException

/**
 * Marks the current transaction as active and saves the book's release details for the given user.
 */
internal class SaveReleaseJob(
    private val client: AppDatabase,
    private val value: LibraryBookResponse,
    private val activity: String
) {
    suspend fun run() {
        val pipeline = this.activity
        // Throws TransactionStateException unless the value cast here is an ActiveTransaction.
        val mediaCoroutineHelper = g0_2.x(coroutineContext) as? ActiveTransaction ?: throw TransactionStateException(6)
        mediaCoroutineHelper.hasWrites = true
        val configLambda = client.bookDao()
        val applicationDAO = value.runtime
        val libraryContents = value.author
        // A null series is passed on as an empty string.
        val libraryExtension = value.series ?: ""
        val libraryService = value.isDrm
        val nCiphertext = value.releaseDate
        val aliases = value.imageUrl.url
        val addressList = value.sku
        configLambda.updateBookMetadata(applicationDAO, libraryContents, libraryExtension, libraryService, nCiphertext, aliases, pipeline, addressList)
    }
}
