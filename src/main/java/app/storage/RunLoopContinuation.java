/*
 * Binds one stored id as the only parameter, at index 0, of a prepared SQL statement. It returns
 * Unit, so it can serve as an execute binder.
 */
package app.storage;

import app.cash.sqldelight.db.SqlPreparedStatement;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class RunLoopContinuation implements Function1 {
    public final long id;

    public RunLoopContinuation(long j) {
        this.id = j;
    }

    @Override
    public Object invoke(Object arg) {
        SqlPreparedStatement stmt = (SqlPreparedStatement) arg;
        Intrinsics.checkNotNullParameter(stmt, "$this$execute");
        // Index 0 is the first placeholder; the statement must therefore have exactly one
        // parameter for this binder to fill it.
        stmt.bindLong(0, this.id);
        return Unit.INSTANCE;
    }
}
