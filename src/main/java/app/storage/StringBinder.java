/*
 * Binds first at position 0 and second at position 1 of an executing statement. Each call binds
 * the same two stored strings; the constructor takes them in the order first, variant, second.
 */
package app.storage;

import app.cash.sqldelight.db.SqlPreparedStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** Binds two strings to a statement. */
public final class StringBinder implements Function1<SqlPreparedStatement, Unit> {

    public final String first;
    public final String second;
    public final int variant;

    public StringBinder(String first, int variant, String second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public Unit invoke(SqlPreparedStatement object) {
        SqlPreparedStatement execute = (SqlPreparedStatement) object;
        Unit execute2 = Unit.INSTANCE;
        // Throws if the statement is null, before either value is bound.
        Intrinsics.checkNotNullParameter(execute, "$this$execute");
        execute.bindString(0, this.first);
        execute.bindString(1, this.second);
        return execute2;
    }
}
