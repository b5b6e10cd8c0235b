/*
 * Outer transaction scope: TransactionHooks bound to a database and marked as a
 * TransactionContext.
 */
package app.coroutine;

import app.database.AppDatabase;

public final class RootTransactionBlock extends TransactionHooks implements TransactionContext {
    public RootTransactionBlock(AppDatabase appDatabase) {
        super(appDatabase);
    }
}
