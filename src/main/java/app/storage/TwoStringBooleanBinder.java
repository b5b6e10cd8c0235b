/*
 * Binds sku at position 0, userId at position 1 and isFinished at position 2 of an executing
 * statement, each exactly as stored.
 */
package app.storage;

import app.cash.sqldelight.db.SqlPreparedStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** Binds two strings and a boolean. */
public final class TwoStringBooleanBinder implements Function1<SqlPreparedStatement, Unit> {

    public final String sku;
    public final String userId;
    public final boolean isFinished;

    public TwoStringBooleanBinder(String sku, String userId, boolean isFinished) {
        this.sku = sku;
        this.userId = userId;
        this.isFinished = isFinished;
    }

    @Override
    public Unit invoke(SqlPreparedStatement object) {
        SqlPreparedStatement execute = (SqlPreparedStatement) object;
        Unit execute2 = Unit.INSTANCE;
        // Throws if the statement is null, before any position is bound.
        Intrinsics.checkNotNullParameter(execute, "$this$execute");
        execute.bindString(0, this.sku);
        execute.bindString(1, this.userId);
        // isFinished is a primitive, so position 2 always receives true or false, never NULL.
        execute.bindBoolean(2, this.isFinished);
        return execute2;
    }
}
