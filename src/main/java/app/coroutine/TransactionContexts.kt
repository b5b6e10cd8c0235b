package app.coroutine

import app.transaction.currentTransaction
import kotlin.coroutines.CoroutineContext

/** The transaction this coroutine runs in, or null (the repositories' name for currentTransaction). */
val CoroutineContext.transactionContext: TransactionContext?
    get() = currentTransaction(this)
