/*
 * Runs SyncBlock for the repository inside a session from its session source and returns that
 * call's result.
 */
package app.billing

import app.coroutine.TransactionContext

internal class SyncTask(internal val repository: BookStoreRepository) : suspend (TransactionContext) -> Any? {

  override suspend fun invoke(transactionContext: TransactionContext): Any? {
    return repository.sessionSource.withSession(SyncBlock(repository))
  }

}
