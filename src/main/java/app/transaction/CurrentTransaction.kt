package app.transaction

import app.coroutine.TransactionContext
import app.coroutine.TransactionElement
import app.coroutine.TransactionKey
import kotlin.coroutines.CoroutineContext

/**
 * The transaction the coroutine runs in: the one its [TransactionElement] (under
 * [TransactionKey]) carries, or null outside a transaction. Callers read it as
 * `currentTransaction(context)`, `context.currentTransaction()` or `context.currentTransaction`.
 */
fun currentTransaction(context: CoroutineContext): TransactionContext? =
    (context[TransactionKey.INSTANCE] as TransactionElement?)?.transaction

@JvmName("currentTransactionOf")
fun CoroutineContext.currentTransaction(): TransactionContext? = currentTransaction(this)

val CoroutineContext.currentTransaction: TransactionContext?
    get() = currentTransaction(this)

/** Same as [currentTransaction]; some repositories use this name. */
fun activeTransaction(context: CoroutineContext): TransactionContext? = currentTransaction(context)
