package app.di;

import app.analytics.sync.AnalyticsSource;
import app.coroutine.TransactionApi;
import app.database.AppDatabase;
import app.sync5.StoreBase;
import store.AppStore;
import app.analytics.AnalyticsTracker;
import kotlinx.coroutines.CoroutineScope;

public final class SessionHandler extends StoreBase {
    public boolean started;

    public final AnalyticsTracker tracker;

    /**
     * Everything goes to StoreBase (tracker as its dataSource); started begins false and nothing here sets it.
     */
    public SessionHandler(AppStore store, CoroutineScope callbackScope, AppDatabase db, AnalyticsSource analytics, StoreHolder holder, AnalyticsTracker tracker, TransactionApi transactionApi) {
        super(store, callbackScope, db, analytics, holder, tracker, transactionApi);
        this.tracker = tracker;
    }

}
