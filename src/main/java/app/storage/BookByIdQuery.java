/*
 * Wraps one of two single-row lookups by id, and the constructor used decides which one: the
 * BookDao constructor sets _id to 0 and picks the Book query, while the UserBookWalDao constructor
 * sets 1 and picks the DownloadableFile query. Each overridden method switches on _id, casts
 * adapters back to the matching DAO type and works on that DAO's d field. As a result, the SQL,
 * the table watched for listeners and the toString label always agree.
 */
package app.storage;

import app.core.SwitchFunction;

public final class BookByIdQuery extends w5.d_2 {
    // selects the Book query (0) or the DownloadableFile query (1)
    public final int _id;
    public final w5.i_2 adapters;
    /**
     * Row id given to either constructor. The shown methods never read it themselves and only hand
     * this instance to SwitchFunction.
     */
    public final long activeCredits;

    public BookByIdQuery(BookDao dao, long id, BookmarkRowMapper mapper) {
        super(mapper);
        this._id = 0;
        this.adapters = dao;
        this.activeCredits = id;
    }

    @Override
    public final z5.d_2 a(w5.b_2 cursor) {
        // The cast in each branch succeeds because _id and the type stored in adapters are set
        // together in the same constructor.
        switch (this._id) {
            case 0:
                // The 1 matches the single ? in the SQL, which compares against Book.id.
                return ((a6.i_2) ((BookDao) this.adapters).d).l(Integer.valueOf(-1826078836), "SELECT Book.id, Book.sku, Book.bookId, Book.title, Book.subtitle, Book.runtime, Book.webUrl, Book.imageUrl, Book.series, Book.numberInSeries, Book.provider, Book.author, Book.narrator, Book.description, Book.category, Book.hasDrm, Book.purchaseDate, Book.sampleUrl, Book.releaseDate, Book.resumeTrackSystemName, Book.resumeTrackPosition, Book.totalDurationToTrackPosition, Book.resumeDate, Book.abridgement, Book.imprint, Book.userId, Book.resumeEbookPosition, Book.ebookProgress, Book.isEbook FROM Book WHERE id = ?", cursor, 1, new SwitchFunction(9, this));
            default:
                return ((a6.i_2) ((UserBookWalDao) this.adapters).d).l(Integer.valueOf(-1016301088), "SELECT DownloadableFile.id, DownloadableFile.md5, DownloadableFile.sizeInBytes FROM DownloadableFile WHERE id = ?", cursor, 1, new SwitchFunction(24, this));
        }
    }

    @Override
    public final void e(y5.a_2 listener) {
        switch (this._id) {
            case 0:
                ((a6.i_2) ((BookDao) this.adapters).d).a(new String[]{"Book"}, listener);
                break;
            default:
                ((a6.i_2) ((UserBookWalDao) this.adapters).d).a(new String[]{"DownloadableFile"}, listener);
                break;
        }
    }

    @Override
    public final void f(y5.a_2 listener) {
        // Removal targets the same single table that e registers on: Book for 0 and
        // DownloadableFile for anything else.
        switch (this._id) {
            case 0:
                mm.h_2.w(listener, "listener");
                ((a6.i_2) ((BookDao) this.adapters).d).v(new String[]{"Book"}, listener);
                break;
            default:
                mm.h_2.w(listener, "listener");
                ((a6.i_2) ((UserBookWalDao) this.adapters).d).v(new String[]{"DownloadableFile"}, listener);
                break;
        }
    }

    public BookByIdQuery(UserBookWalDao asJsonNodeFunction, long id, app.storage.CursorMapper mapper) {
        super(mapper);
        this._id = 1;
        this.adapters = asJsonNodeFunction;
        this.activeCredits = id;
    }

    @Override
    public final String toString() {
        switch (this._id) {
            case 0:
                return "Book.sq:fetchById";
            default:
                return "DownloadableFile.sq:findById";
        }
    }
}
