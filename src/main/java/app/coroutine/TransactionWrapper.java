package app.coroutine;

import app.database.AppDatabase;
import app.executor.QueryExecutor;

public final class TransactionWrapper {
    public final QueryExecutor executor;
    /** The transactions the queries of observers (flows outside any transaction) run in. */
    public final TransactionApi transactions;

    /**
     * Holds only a query executor built over the given database.
     */
    public TransactionWrapper(AppDatabase appDatabase, TransactionApi transactionApi) {
        this.executor = new QueryExecutor(appDatabase);
        this.transactions = transactionApi;
    }
}
