package app.coroutine

/**
 * A transaction used in a way its kind does not allow: 3, a write transaction asked for inside a
 * read transaction; 5, a transaction that held the database longer than allowed; 6, a write
 * outside a write transaction.
 */
class TransactionStateException(val kind: Int) : IllegalStateException(
    when (kind) {
        3 -> "A write transaction cannot run inside a read transaction."
        5 -> "Transaction timed out."
        6 -> "Transaction is not a write transaction."
        else -> "Transaction error $kind."
    }
)
