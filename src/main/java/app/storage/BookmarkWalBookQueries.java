/*
 * Runs one of two BookmarksWAL queries matched on a book product SKU and a user id. Variant 0
 * tests whether any such row exists, and any other value lists them all. The constructor fixes
 * both strings and the variant, and a sends the SQL with two parameters to the UserBookWalDao's d
 * field. e and f attach or detach listeners on BookmarksWAL only.
 */
package app.storage;

import app.core.SwitchFunction;

public final class BookmarkWalBookQueries extends w5.d_2 {
    public final UserBookWalDao adapters;
    /**
     * The bookProductSku value, compared in the first WHERE term.
     */
    public final String calledBy;
    /**
     * The userId value, compared in the second WHERE term.
     */
    public final String key;
    // selects which of the BookmarksWAL queries this instance runs
    public final int rejectedBlacklistedUA;

    /**
     * Both branches store the same fields. arg only matters later, where 0 means the existence
     * check and any other value means the full list.
     */
    public BookmarkWalBookQueries(UserBookWalDao adapters, String bookProductSku, String userId, kotlin.jvm.functions.Function1 mapper, int arg) {
        super(mapper);
        this.rejectedBlacklistedUA = arg;
        switch (arg) {
            case 0:
                this.adapters = adapters;
                this.calledBy = bookProductSku;
                this.key = userId;
                return;
            default:
                this.adapters = adapters;
                this.calledBy = bookProductSku;
                this.key = userId;
                return;
        }
    }

    @Override
    public final z5.d_2 a(w5.b_2 mapper) {
        switch (this.rejectedBlacklistedUA) {
            case 0:
                // The two parameters follow SQL order, SKU then user. LIMIT 1 keeps the answer to
                // at most one row holding 1, so an empty result means no WAL entry for that pair.
                return ((a6.i_2) this.adapters.d).l(Integer.valueOf(1125382923), "SELECT 1 FROM BookmarksWAL\nWHERE bookProductSku = ? AND userId = ?\nLIMIT 1", mapper, 2, new SwitchFunction(19, this));
            default:
                // With no LIMIT, every entry for the pair comes back with its bookmark id and
                // operation column.
                return ((a6.i_2) this.adapters.d).l(Integer.valueOf(141737375), "SELECT BookmarksWAL.bookmarkId, BookmarksWAL.bookProductSku, BookmarksWAL.userId, BookmarksWAL.operation FROM BookmarksWAL\nWHERE bookProductSku = ? AND userId = ?", mapper, 2, new SwitchFunction(22, this));
        }
    }

    @Override
    public final void e(y5.a_2 listener) {
        switch (this.rejectedBlacklistedUA) {
            case 0:
                ((a6.i_2) this.adapters.d).a(new String[]{"BookmarksWAL"}, listener);
                break;
            default:
                ((a6.i_2) this.adapters.d).a(new String[]{"BookmarksWAL"}, listener);
                break;
        }
    }

    @Override
    public final void f(y5.a_2 listener) {
        switch (this.rejectedBlacklistedUA) {
            case 0:
                mm.h_2.w(listener, "listener");
                ((a6.i_2) this.adapters.d).v(new String[]{"BookmarksWAL"}, listener);
                break;
            default:
                mm.h_2.w(listener, "listener");
                ((a6.i_2) this.adapters.d).v(new String[]{"BookmarksWAL"}, listener);
                break;
        }
    }

    @Override
    public final String toString() {
        switch (this.rejectedBlacklistedUA) {
            case 0:
                return "BookmarksWAL.sq:existsByBookProductIdAndUserId";
            default:
                return "BookmarksWAL.sq:findAllByBookProductIdAndUserId";
        }
    }
}
