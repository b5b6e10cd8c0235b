/*
 * Runs one of two reads on UserBookWAL for the userId held in key: variant 0 reports whether any
 * row exists, and any other variant lists each row's userId, sku and isFinished. Both take a
 * single parameter and bind through a LambdaDispatch built from this query. Listeners attach to
 * and detach from the UserBookWAL table alone, for either variant.
 */
package app.storage;

import app.data.db.Database;
import app.data.db.ExecResult;
import app.data.listener.QueryListener;
import app.data.query.CursorMapper;
import app.cash.sqldelight.Query;
import app.cash.sqldelight.db.SqlDriver;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Checks whether any UserBookWAL row exists for a user, or lists the rows of a user.
 */
public final class UserBookExistsQuery extends Query {

    public final UserBookWalDao owner;
    public final String key;
    public final int variant;

    /**
     * userId is stored as key without a null check.
     */
    public UserBookExistsQuery(UserBookWalDao owner, String userId, Function1 factory, int variant) {
        super(factory);
        this.variant = variant;
        this.owner = owner;
        this.key = userId;
    }

    @Override
    public ExecResult createQuery(CursorMapper mapper) {
        if (variant != 0) {
            Database database = this.owner.database;
            int queryId = 1131809522;
            // LambdaDispatch selector 8 serves the listing; the existence check below uses 7.
            Function1 mapResult = new LambdaDispatch(8, this);
            // The newlines in the SQL text are plain whitespace to SQLite.
            String sql = "SELECT UserBookWAL.userId, UserBookWAL.sku, UserBookWAL.isFinished FROM UserBookWAL\nWHERE userId = ?";
            int paramCount = 1;
            return ((SqlDriver) database).query(queryId, sql, mapper, paramCount, mapResult);
        }
        Database database = this.owner.database;
        int queryId = -1519563732;
        Function1 mapResult = new LambdaDispatch(7, this);
        // LIMIT 1 returns at most one row, so an empty result means the user has no rows.
        String sql = "SELECT 1 FROM UserBookWAL\nWHERE userId = ?\nLIMIT 1";
        int paramCount = 1;
        return ((SqlDriver) database).query(queryId, sql, mapper, paramCount, mapResult);
    }

    @Override
    public void addListener(QueryListener listener) {
        if (variant != 0) {
            Database database = this.owner.database;
            String[] tables = {"UserBookWAL"};
            ((SqlDriver) database).addListener(tables, listener);
        } else {
            Database database = this.owner.database;
            String[] tables = {"UserBookWAL"};
            ((SqlDriver) database).addListener(tables, listener);
        }
    }

    @Override
    public void removeListener(QueryListener listener) {
        if (variant != 0) {
            // Removal checks the listener for null; adding does not.
            Intrinsics.checkNotNullParameter(listener, "listener");
            Database database = this.owner.database;
            String[] tables = {"UserBookWAL"};
            ((SqlDriver) database).removeListener(tables, listener);
        } else {
            Intrinsics.checkNotNullParameter(listener, "listener");
            Database database = this.owner.database;
            String[] tables = {"UserBookWAL"};
            ((SqlDriver) database).removeListener(tables, listener);
        }
    }

    @Override
    public String toString() {
        if (variant != 0) {
            return "UserBookWAL.sq:findAllByUserId";
        }
        return "UserBookWAL.sq:existsByUserId";
    }
}
