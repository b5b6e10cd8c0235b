package app.di;

import app.analytics.sync.AnalyticsSource;
import app.coroutine.TransactionApi;
import app.database.AppDatabase;
import app.sync5.StoreBase;
import store.AppStore;
import kc.Tracker;
import kotlinx.coroutines.CoroutineScope;

public final class SessionHandler extends StoreBase {
    public boolean started;

    public final Tracker tracker;

    /**
     * Everything but tracker goes to StoreBase; started begins false and nothing here sets it.
     */
    public SessionHandler(AppStore store, CoroutineScope callbackScope, AppDatabase db, AnalyticsSource analytics, StoreHolder holder, Tracker tracker, TransactionApi transactionApi) {
        super(store, callbackScope, db, analytics, holder, transactionApi);
        this.tracker = tracker;
    }

}
