package app.storage;

import app.exec.SqlStatement;
import app.functional.UnaryFunction;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binds the captured id as the statement's single parameter at index 0, then returns Unit.
 */
public final class RunLoopContinuation implements UnaryFunction {
    public final long id;

    public RunLoopContinuation(long j) {
        this.id = j;
    }

    @Override
    public Object invoke(Object arg) {
        SqlStatement stmt = (SqlStatement) arg;
        Intrinsics.checkNotNullParameter(stmt, "$this$execute");
        stmt.bindLong(0, this.id);
        return Unit.INSTANCE;
    }
}
