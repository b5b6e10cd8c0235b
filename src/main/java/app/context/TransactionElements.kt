package app.context

import app.coroutine.TransactionContext
import app.transaction.currentTransaction
import kotlin.coroutines.CoroutineContext

/** The transaction the coroutine runs in (its TransactionElement's transaction), or null. */
fun transactionElement(context: CoroutineContext): TransactionContext? = currentTransaction(context)
