/*
 * Migration to schema version 21 that ignores the driver and clears the stored login. It removes
 * SESSION_ID and LOGGED_IN_USER_ID from the session's preference store and then sets its session
 * reference to null.
 */
package app.migration;

import app.coroutine.Migration;
import app.di.StoreHolder;
import app.sync5.StoreBase;
import app.preferences.PreferenceStore;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import app.cash.sqldelight.db.SqlDriver;

public final class SessionClearMigration implements Migration {
    public final Lazy userSession;
    public final long version = 21;

    public SessionClearMigration(Lazy userSession) {
        this.userSession = userSession;
    }

    @Override
    public final long getVersion() {
        return this.version;
    }

    @Override
    public final void migrate(SqlDriver driver) {
        Intrinsics.checkNotNullParameter(driver, "driver");
        // getValue creates the lazy session object if it has not been created yet; the cast
        // requires that object to be a StoreBase.
        StoreHolder holder = ((StoreBase) this.userSession.getValue()).holder;
        PreferenceStore scope = holder.scope;
        scope.remove("SESSION_ID");
        scope.remove("LOGGED_IN_USER_ID");
        holder.sessionRef.set(null);
    }
}
