/*
 * Binds five query parameters to an SqlPreparedStatement when invoked as the statement's binder.
 * Four stored booleans fill positions 0 to 3 in field order, and libraryId fills position 4.
 */
package app.storage;

import app.cash.sqldelight.db.SqlPreparedStatement;
import kotlin.jvm.functions.Function1;
import mm.h_2;
import kotlin.Unit;

public final class FlagsBinder implements Function1<SqlPreparedStatement, Unit> {
    public final boolean isAscending;
    public final boolean isDownloadedOnly;
    public final boolean hasBookmarks;
    public final boolean isRecent;
    /**
     * Although libraryId is the constructor's first argument, it is bound last, at position 4.
     */
    public final String libraryId;

    public FlagsBinder(String libraryId, boolean isAscending, boolean isDownloadedOnly, boolean hasBookmarks, boolean isRecent) {
        this.isAscending = isAscending;
        this.isDownloadedOnly = isDownloadedOnly;
        this.hasBookmarks = hasBookmarks;
        this.isRecent = isRecent;
        this.libraryId = libraryId;
    }

    @Override
    public final Unit invoke(SqlPreparedStatement obj) {
        SqlPreparedStatement execute = obj;
        h_2.w(execute, "$this$execute");
        execute.bindBoolean(0, this.isAscending);
        execute.bindBoolean(1, this.isDownloadedOnly);
        execute.bindBoolean(2, this.hasBookmarks);
        execute.bindBoolean(3, this.isRecent);
        execute.bindString(4, this.libraryId);
        // The binder returns Unit because only its side effect on the statement is used.
        return kotlin.Unit.INSTANCE;
    }
}
