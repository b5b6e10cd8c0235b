package app.coroutine

/** Subscribers name the event bus's [AccessMode] under these names too. */
typealias TransactionMode = AccessMode
typealias ThreadMode = AccessMode
typealias Mode = AccessMode

/** The Koin definitions collect the migrations under this name. */
typealias DatabaseContributor = Migration

/** The transaction a transaction body receives (the root or nested transaction block). */
typealias TransactionScope = TransactionContext
