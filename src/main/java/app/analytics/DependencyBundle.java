/*
 * Groups an AppDatabase and a TransactionApi in two final fields so callers can pass both as one
 * object.
 */
package app.analytics;

import app.coroutine.TransactionApi;
import app.database.AppDatabase;

public final class DependencyBundle {
    public final AppDatabase config;
    public final TransactionApi scope;

    public DependencyBundle(AppDatabase appDatabase, TransactionApi ioScope) {
        this.config = appDatabase;
        this.scope = ioScope;
    }
}
