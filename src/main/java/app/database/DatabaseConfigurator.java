/*
 * SQLDelight Android driver callback that passes the schema and migrations to its superclass and
 * adjusts settings on every connection it configures.
 */
package app.database;

import app.cash.sqldelight.driver.android.AndroidSqliteDriver;
import app.cash.sqldelight.db.SqlSchema;
import app.cash.sqldelight.db.AfterVersion;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class DatabaseConfigurator extends AndroidSqliteDriver.Callback {

    public DatabaseConfigurator(SqlSchema configuration, AfterVersion[] migrations) {
        super(configuration, migrations);
    }

    @Override
    public final void onConfigure(SupportSQLiteDatabase db) {
        // onConfigure runs before creation or migration, so all later statements use write-ahead
        // logging; under WAL, synchronous NORMAL syncs at checkpoints rather than on every commit.
        db.enableWriteAheadLogging();
        db.execSQL("PRAGMA synchronous = NORMAL");
    }
}
