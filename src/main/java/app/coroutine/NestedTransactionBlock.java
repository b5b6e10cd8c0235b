package app.coroutine;

import app.database.AppDatabase;

/**
 * Inner transaction scope that differs from the root block only by the completed flag.
 */
public final class NestedTransactionBlock extends TransactionHooks implements TransactionContext {
    public boolean completed;

    public NestedTransactionBlock(AppDatabase appDatabase) {
        super(appDatabase);
    }
}
