/*
 * A SQLDelight Query that returns User rows looked up either by id or by userName, using one class
 * for both lookups. The index set at construction picks the lookup in execute and the name
 * returned by toString. execute runs a SELECT of the same twenty User columns with a single string
 * parameter, and the base Query applies the constructor's mapper to the rows. Listeners are
 * registered and removed on the "User" table whatever the index.
 */
package app.storage;

import mm.h_2;
import app.cash.sqldelight.Query;
import app.cash.sqldelight.db.QueryResult;
import app.cash.sqldelight.db.SqlCursor;
import app.cash.sqldelight.db.SqlDriver;
import app.database.User;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UserQuery extends Query<User> {
    /**
     * Index 0 selects the lookup by id, and index 1 selects the lookup by userName, in execute and
     * toString.
     */
    public final int index;
    public final SqlDriver database;
    /**
     * The single value bound to the WHERE placeholder. It is bound as a string in both lookups.
     */
    public final String lookupValue;

    // index 1 looks a user up by user name, any other index by id
    public UserQuery(SqlDriver database, String lookupValue, BookRowMapper mapper, int index) {
        // The base Query keeps this mapper and applies it to each cursor row when results are
        // requested.
        super(mapper);
        this.index = index;
        switch (index) {
            case 1:
                // Both branches pass the value to h_2.w and store the same fields; only the label
                // differs, "userName" here and "id" below.
                h_2.w(lookupValue, "userName");
                this.database = database;
                this.lookupValue = lookupValue;
                return;
            default:
                h_2.w(lookupValue, "id");
                this.database = database;
                this.lookupValue = lookupValue;
                return;
        }
    }

    @Override
    public final <R> QueryResult<R> execute(Function1<? super SqlCursor, ? extends QueryResult<R>> mapper) {
        int index = this.index;
        SqlDriver repository = this.database;
        switch (index) {
            case 0:
                // The integer literal is executeQuery's statement identifier, and the 1 is the
                // parameter count, which matches the single ? placeholder. The lambda binds
                // lookupValue to position 0.
                return repository.executeQuery(1072069144, "SELECT `User`.`id`, `User`.`userName`, `User`.`isLoggedIn`, `User`.`skipAmount`, `User`.`credits`, `User`.`playSpeed`, `User`.`cellDownloadsAllowed`, `User`.`askToSync`, `User`.`doubleTapPauseToBookmark`, `User`.`lockScreenControl`, `User`.`activeBookId`, `User`.`lastLibrarySort`, `User`.`isLibrarySortAsc`, `User`.`isBookmarkCreatedAtSortAsc`, `User`.`runtimeFilter`, `User`.`progressFilter`, `User`.`storageFilter`, `User`.`autoCompleteBook`, `User`.`autoDeleteBook`, `User`.`automaticallyStartDownload` FROM User WHERE id = ?", mapper, 1, statement -> { statement.bindString(0, lookupValue); return Unit.INSTANCE; });
            default:
                // This branch runs the same column list with WHERE userName = ?, and uses its own
                // identifier.
                return repository.executeQuery(-1811351501, "SELECT `User`.`id`, `User`.`userName`, `User`.`isLoggedIn`, `User`.`skipAmount`, `User`.`credits`, `User`.`playSpeed`, `User`.`cellDownloadsAllowed`, `User`.`askToSync`, `User`.`doubleTapPauseToBookmark`, `User`.`lockScreenControl`, `User`.`activeBookId`, `User`.`lastLibrarySort`, `User`.`isLibrarySortAsc`, `User`.`isBookmarkCreatedAtSortAsc`, `User`.`runtimeFilter`, `User`.`progressFilter`, `User`.`storageFilter`, `User`.`autoCompleteBook`, `User`.`autoDeleteBook`, `User`.`automaticallyStartDownload` FROM User WHERE userName = ?", mapper, 1, statement -> { statement.bindString(0, lookupValue); return Unit.INSTANCE; });
        }
    }

    @Override
    public final void addListener(Query.Listener listener) {
        int index = this.index;
        SqlDriver repository = this.database;
        switch (index) {
            case 0:
                // Both branches watch the "User" table, so any change to that table notifies the
                // listener for either lookup.
                repository.addListener(new String[]{"User"}, listener);
                return;
            default:
                repository.addListener(new String[]{"User"}, listener);
                return;
        }
    }

    @Override
    public final void removeListener(Query.Listener listener) {
        int index = this.index;
        SqlDriver repository = this.database;
        switch (index) {
            case 0:
                h_2.w(listener, "listener");
                // Removal uses the same table list as addListener, so the listener that was
                // registered is the one detached.
                repository.removeListener(new String[]{"User"}, listener);
                return;
            default:
                h_2.w(listener, "listener");
                repository.removeListener(new String[]{"User"}, listener);
                return;
        }
    }

    @Override
    public final String toString() {
        switch (this.index) {
            case 0:
                // These strings name the lookup in the form file:query, which makes logs and
                // debugging output identify it.
                return "User.sq:findUserById";
            default:
                return "User.sq:findUserByUserName";
        }
    }
}
