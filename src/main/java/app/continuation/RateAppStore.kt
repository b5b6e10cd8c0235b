/*
 * Reads and writes a user's rate-app state through the database held by the coroutine's current
 * transaction. Reads need a TransactionHooks transaction. Writes need a NestedTransactionBlock:
 * they flag it as having writes, upsert the row, and then build the result from lastSavedId().
 * Stored rows map to RateAppState through convert.
 */
package app.continuation

import app.cash.sqldelight.async.coroutines.awaitAsOne
import app.cash.sqldelight.async.coroutines.awaitAsOneOrNull
import app.coroutine.NestedTransactionBlock
import app.coroutine.TransactionHooks
import app.database.RateApp
import app.rate.RateAppDataStore
import app.rate.RateAppId
import app.rate.RateAppState
import app.transaction.currentTransaction
import app.user.UserId
import kotlin.coroutines.coroutineContext
import app.coroutine.TransactionStateException

class RateAppStore : RateAppDataStore {

    override suspend fun fetchRateApp(userId: UserId): RateAppState? {
        val transaction = coroutineContext.currentTransaction

        // If the transaction is absent or of any other type, this throws IllegalStateException
        // before any query runs.
        val sqLiteTransaction: TransactionHooks? = transaction as? TransactionHooks
            ?: throw IllegalStateException("Transaction is not a SqlDelightTransaction.")

        val queries = sqLiteTransaction!!.database.userDataDao()
        val userId = userId.value
        // Returns null when the user has no row, and otherwise the converted row.
        return queries.findRateAppByUserId(userId).awaitAsOneOrNull()?.let { item ->
            convert(item)
        }
    }

    override suspend fun insertRateApp(state: RateAppState): RateAppState {
        val transaction = coroutineContext.currentTransaction

        // If the transaction is absent or not a NestedTransactionBlock, this throws
        // TransactionStateException before anything is written.
        val sqLiteTransaction: NestedTransactionBlock? = transaction as? NestedTransactionBlock
            ?: throw TransactionStateException(6)

        sqLiteTransaction!!.hasWrites = true

        val scope = sqLiteTransaction
        scope.database.userDataDao().upsertRateApp(
            // -1 marks a row that has not been saved yet
            id = state.id.value.takeUnless { it == -1L },
            dialogShownAt = state.dialogShowedAt,
            doNotShowAgain = state.doNotShowAgain,
            userId = state.userId.value
        )
        val savedId = scope.database.userBookWalDao().lastSavedId()
            .awaitAsOne()

        // Only the id is read back from the database, and the other fields are copied from the
        // input state.
        return RateAppState(RateAppId(savedId), state.dialogShowedAt, state.doNotShowAgain, state.userId)
    }

    private fun convert(item: RateApp): RateAppState = RateAppState(
        RateAppId(item.id),
        item.dialogShowedAt,
        item.doNotShowAgain,
        UserId(item.userId)
    )
}
