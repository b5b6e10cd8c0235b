/*
 * Migration to schema version 22 that reads every Bookmark id, then runs one UPDATE per id, using
 * a StatementBinder built from that id and 5 as the binder for the statement's two parameters.
 */
package app.migration;

import app.cash.sqldelight.QueryKt;
import app.coroutine.Migration;
import app.storage.StatementBinder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.cash.sqldelight.db.SqlDriver;

public final class BookmarkIdMigration implements Migration {
    @Override
    public final long getVersion() {
        return 22L;
    }

    @Override
    public final void migrate(SqlDriver driver) {
        Intrinsics.checkNotNullParameter(driver, "driver");
        // executeAsList collects all ids before any UPDATE runs; a null id makes requireNonNull
        // throw.
        for (String str : (List<String>) QueryKt.Query(0, new String[0], driver, "", "", "SELECT id FROM Bookmark",
                cursor -> java.util.Objects.requireNonNull(cursor.getString(0))).executeAsList()) {
            StatementBinder binder = new StatementBinder(str, 5);
            driver.execute(null, "UPDATE Bookmark SET id = ? WHERE id = ?", 2, binder);
        }
    }
}
