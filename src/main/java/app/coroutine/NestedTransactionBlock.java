package app.coroutine;

import app.database.AppDatabase;

/**
 * Inner (write) transaction scope that differs from the root block only by the hasWrites flag.
 */
public final class NestedTransactionBlock extends TransactionHooks implements TransactionContext {
    public boolean hasWrites;

    public NestedTransactionBlock(AppDatabase appDatabase) {
        super(appDatabase);
    }
}
