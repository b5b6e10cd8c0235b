package transaction

// The transaction runner Koin holds, and the write transaction a write body runs in (its hasWrites flag).
typealias TransactionDatabase = app.coroutine.TransactionApi
typealias ActiveTransaction = app.coroutine.NestedTransactionBlock
