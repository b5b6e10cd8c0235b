/*
 * Binds a key, a name and a timestamp to positions 0, 1 and 2 of an SqlPreparedStatement when it
 * is used as the statement's binder.
 */
package app.storage;

import app.cash.sqldelight.db.SqlPreparedStatement;
import kotlin.jvm.functions.Function1;
import mm.h_2;
import kotlin.Unit;

public final class KeyNameBinder implements Function1<SqlPreparedStatement, Unit> {
    /**
     * This field is a boxed Long, unlike the primitive timestamp, so it can carry null into
     * position 0.
     */
    public final Long key;
    public final String name;
    public final long timestamp;

    /**
     * The constructor arguments come in the same order as the bound parameter positions.
     */
    public KeyNameBinder(Long key, String name, long timestamp) {
        this.key = key;
        this.name = name;
        this.timestamp = timestamp;
    }

    @Override
    public final Unit invoke(SqlPreparedStatement obj) {
        SqlPreparedStatement binder = obj;
        h_2.w(binder, "$this$execute");
        binder.bindLong(0, this.key);
        binder.bindString(1, this.name);
        binder.bindLong(2, this.timestamp);
        return kotlin.Unit.INSTANCE;
    }
}
