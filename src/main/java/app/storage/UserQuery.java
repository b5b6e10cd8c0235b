package app.storage;

import mm.h_2;
import app.data.query.b_2;
import app.data.query.d_2;
import y5.a_2;

/**
 * The query selects one User row. index picks the WHERE column, and lookupValue fills its single
 * placeholder.
 */
public final class UserQuery extends d_2 {
    public final int index;
    public final UserDao database;
    public final String lookupValue;

    // index 1 looks a user up by user name, any other index by id
    public UserQuery(UserDao database, String lookupValue, BookRowMapper mapper, int index) {
        // Both branches store the same fields. Only the label passed to h_2.w differs.
        super(mapper);
        this.index = index;
        switch (index) {
            case 1:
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
    public final z5.d_2 a(b_2 mapper) {
        // Index 0 runs the query on id. Every other index runs the query on userName.
        int index = this.index;
        w5.i_2 repository = this.database;
        switch (index) {
            case 0:
                // The selected column order must match the mapper's expected order. Reordering
                // columns changes which value each position receives.
                return ((a6.i_2) repository.d).l(1072069144, "SELECT `User`.`id`, `User`.`userName`, `User`.`isLoggedIn`, `User`.`skipAmount`, `User`.`credits`, `User`.`playSpeed`, `User`.`cellDownloadsAllowed`, `User`.`askToSync`, `User`.`doubleTapPauseToBookmark`, `User`.`lockScreenControl`, `User`.`activeBookId`, `User`.`lastLibrarySort`, `User`.`isLibrarySortAsc`, `User`.`isBookmarkCreatedAtSortAsc`, `User`.`runtimeFilter`, `User`.`progressFilter`, `User`.`storageFilter`, `User`.`autoCompleteBook`, `User`.`autoDeleteBook`, `User`.`automaticallyStartDownload` FROM User WHERE id = ?", mapper, 1, new LambdaDispatch(9, this));
            default:
                // Same column list as the id query. Only the WHERE column, the number passed first
                // and the LambdaDispatch index differ.
                return ((a6.i_2) repository.d).l(-1811351501, "SELECT `User`.`id`, `User`.`userName`, `User`.`isLoggedIn`, `User`.`skipAmount`, `User`.`credits`, `User`.`playSpeed`, `User`.`cellDownloadsAllowed`, `User`.`askToSync`, `User`.`doubleTapPauseToBookmark`, `User`.`lockScreenControl`, `User`.`activeBookId`, `User`.`lastLibrarySort`, `User`.`isLibrarySortAsc`, `User`.`isBookmarkCreatedAtSortAsc`, `User`.`runtimeFilter`, `User`.`progressFilter`, `User`.`storageFilter`, `User`.`autoCompleteBook`, `User`.`autoDeleteBook`, `User`.`automaticallyStartDownload` FROM User WHERE userName = ?", mapper, 1, new LambdaDispatch(10, this));
        }
    }

    @Override
    public final void e(a_2 listener) {
        // Both branches pass the same table name "User", so the index does not change the result.
        int index = this.index;
        w5.i_2 repository = this.database;
        switch (index) {
            case 0:
                ((a6.i_2) repository.d).a(new String[]{"User"}, listener);
                return;
            default:
                ((a6.i_2) repository.d).a(new String[]{"User"}, listener);
                return;
        }
    }

    @Override
    public final void f(a_2 listener) {
        int index = this.index;
        w5.i_2 repository = this.database;
        switch (index) {
            case 0:
                // The listener is checked by name before it is handed over with the "User" table.
                h_2.w(listener, "listener");
                ((a6.i_2) repository.d).v(new String[]{"User"}, listener);
                return;
            default:
                h_2.w(listener, "listener");
                ((a6.i_2) repository.d).v(new String[]{"User"}, listener);
                return;
        }
    }

    @Override
    public final String toString() {
        // Index 0 reports findUserById. Every other index reports findUserByUserName, matching the
        // query chosen in a.
        switch (this.index) {
            case 0:
                return "User.sq:findUserById";
            default:
                return "User.sq:findUserByUserName";
        }
    }
}
