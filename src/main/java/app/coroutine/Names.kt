package app.coroutine

/** Subscribers name the event bus's [AccessMode] under these names too. */
typealias TransactionMode = AccessMode
typealias ThreadMode = AccessMode
typealias Mode = AccessMode

/** The Koin definitions collect the migrations under this name. */
typealias DatabaseContributor = Migration

/** The transaction a transaction body receives (the root or nested transaction block). */
typealias TransactionScope = TransactionContext

/** The exception made where a transaction is asked for; a failure of its body becomes its cause. */
typealias CoroutineScopedData = TransactionCancelledException
/** The transaction blocks under the names the repositories use: any transaction, and the write one. */
typealias SqlTransaction = TransactionHooks
typealias SqlDelightTransaction = TransactionHooks
typealias DatabaseTransaction = TransactionHooks
typealias WriteTransaction = NestedTransactionBlock
typealias WritableSqlDelightTransaction = NestedTransactionBlock

/** A write asked for outside a write transaction: kind 6 of [TransactionStateException] (as u_2(6) elsewhere). */
typealias WriteTransactionRequiredException = TransactionStateException
