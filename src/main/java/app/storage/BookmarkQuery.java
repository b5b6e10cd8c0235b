/*
 * Builds the bookmark list query for one book product SKU and one user, ordered by creation time.
 * The BookmarkDao supplies the database that runs and observes it. The constructor hands the row
 * mapper to the Query superclass. createQuery sends the SQL, the caller's cursor mapper and a
 * SwitchFunction built from this query with selector 14 to the database. observe and observeWeak
 * register listeners against the single table name Bookmark.
 */
package app.storage;

import app.exec.i_2;
import app.core.SwitchFunction;
import app.data.query.CursorMapper;
import app.cash.sqldelight.Query;
import app.track.Database;
import app.track.ExecResult;
import observer.Listener;
import runtime.KotlinArrays;

public final class BookmarkQuery extends Query {
    public final String bookProductId;
    public final String userId;
    public final long timestamp;
    public final BookmarkDao database;

    public BookmarkQuery(
            BookmarkDao database,
            String bookProductId,
            String userId,
            long timestamp,
            CursorMapper2 mapper) {
        super(mapper);
        this.database = database;
        this.bookProductId = bookProductId;
        this.userId = userId;
        this.timestamp = timestamp;
    }

    @Override
    public final ExecResult createQuery(CursorMapper cursorMapper) {
        Database database = this.database.database;
        SwitchFunction mapper = new SwitchFunction(14, this);
        // Four placeholders, matching the count 4: SKU, user id, then two sort flags. A flag of 1
        // sorts createdAt ascending and 0 sorts it descending. Any other value leaves both CASE
        // terms null, so no createdAt ordering applies.
        return ((i_2) database).l(
                1252060747,
                "SELECT bookmark.id, bookmark.trackBookProductSku, bookmark.trackSystemName, bookmark.userId, bookmark.positionFromStart, bookmark.createdAt, bookmark.note FROM Bookmark bookmark\nWHERE bookmark.trackBookProductSku = ? AND bookmark.userId = ?\nORDER BY\nCASE WHEN ? = 1 THEN createdAt END ASC,\nCASE WHEN ? = 0 THEN createdAt END DESC",
                cursorMapper,
                4,
                mapper);
    }

    @Override
    public final void observe(Listener listener) {
        Database database = this.database.database;
        String[] strings = {"Bookmark"};
        ((i_2) database).a(strings, listener);
    }

    @Override
    public final void observeWeak(Listener listener) {
        // Unlike observe, this rejects a null listener before anything is registered.
        KotlinArrays.checkNotNullParameter(listener, "listener");
        Database database = this.database.database;
        String[] strings = {"Bookmark"};
        ((i_2) database).v(strings, listener);
    }

    @Override
    public final String toString() {
        // Names the .sq file and the query, not the SQL or any bound value.
        return "Bookmark.sq:findAllByBookProductIdAndUserIdSorted";
    }
}
