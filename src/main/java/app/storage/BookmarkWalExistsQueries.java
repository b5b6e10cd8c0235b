/*
 * Checks BookmarksWAL for a row with a given key: eventCount 0 matches on bookmarkId, and any
 * other value matches on userId. The stored key is the single bound parameter in both cases. The
 * listener methods watch BookmarksWAL for both variants, and toString names the variant.
 */
package app.storage;

import app.core.SwitchFunction;
import ui.support.ResultMapper;

public final class BookmarkWalExistsQueries extends w5.d_2 {
    public final UserBookWalDao adapters;
    // selects which of the BookmarksWAL existence queries this instance runs
    public final int eventCount;
    /**
     * Despite the constructor's bookmarkId parameter name, variant 1 compares this string against
     * userId.
     */
    public final String key;

    public BookmarkWalExistsQueries(UserBookWalDao adapters, String bookmarkId, ResultMapper mapper, int arg) {
        super(mapper);
        this.eventCount = arg;
        switch (arg) {
            case 0:
                this.adapters = adapters;
                this.key = bookmarkId;
                return;
            default:
                this.adapters = adapters;
                this.key = bookmarkId;
                return;
        }
    }

    @Override
    public final z5.d_2 a(w5.b_2 mapper) {
        switch (this.eventCount) {
            case 0:
                // There is no LIMIT here, so several rows of 1 come back if the same bookmark id
                // has more than one WAL entry. A non-empty result means at least one entry exists.
                return ((a6.i_2) this.adapters.d).l(Integer.valueOf(-756552704), "SELECT 1 FROM BookmarksWAL\nWHERE bookmarkId = ?", mapper, 1, new SwitchFunction(20, this));
            default:
                // LIMIT 1 stops at the first entry for the user, giving one row or none.
                return ((a6.i_2) this.adapters.d).l(Integer.valueOf(-1030111019), "SELECT 1 FROM BookmarksWAL\nWHERE userId = ?\nLIMIT 1", mapper, 1, new SwitchFunction(21, this));
        }
    }

    @Override
    public final void e(y5.a_2 listener) {
        switch (this.eventCount) {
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
        switch (this.eventCount) {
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
        switch (this.eventCount) {
            case 0:
                return "BookmarksWAL.sq:existsByBookmarkId";
            default:
                return "BookmarksWAL.sq:existsByUserId";
        }
    }
}
