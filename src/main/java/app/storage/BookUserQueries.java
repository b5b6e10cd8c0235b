/*
 * Runs five read queries against the Book table, each filtered by one string parameter, with
 * classId choosing which. The constructor stores the driver and the string, and execute sends the
 * chosen SQL to SqlDriver.executeQuery, binding that string at index 0. Every listener added or
 * removed is tied to the Book table, so any write to Book marks every variant stale. toString
 * reports the variant's name.
 */
package app.storage;

import app.cash.sqldelight.Query;
import app.cash.sqldelight.db.QueryResult;
import app.cash.sqldelight.db.SqlCursor;
import app.cash.sqldelight.db.SqlDriver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BookUserQueries extends Query<Object> {
    public final SqlDriver adapters;
    /**
     * Holds the user id for variants 0, 1, 3 and 4, but the book SKU for variant 2, as that case's
     * label and its SQL show.
     */
    public final String authors;
    // selects which of the Book queries this instance runs
    public final int classId;

    /**
     * Every branch stores the same two fields and differs only in the label handed to mm.h_2.w.
     * Any classId outside 0 to 3 takes the default branch and later runs the series query.
     */
    public BookUserQueries(SqlDriver adapterAdapter, String userId, kotlin.jvm.functions.Function1 mapper, int i) {
        super(mapper);
        this.classId = i;
        switch (i) {
            case 0:
                mm.h_2.w(userId, "userId");
                this.adapters = adapterAdapter;
                this.authors = userId;
                return;
            case 1:
                mm.h_2.w(userId, "userId");
                this.adapters = adapterAdapter;
                this.authors = userId;
                return;
            case 2:
                mm.h_2.w(userId, "sku");
                this.adapters = adapterAdapter;
                this.authors = userId;
                return;
            case 3:
                mm.h_2.w(userId, "userId");
                this.adapters = adapterAdapter;
                this.authors = userId;
                return;
            default:
                mm.h_2.w(userId, "userId");
                this.adapters = adapterAdapter;
                this.authors = userId;
                return;
        }
    }

    @Override
    public final <R> QueryResult<R> execute(Function1<? super SqlCursor, ? extends QueryResult<R>> mapper) {
        switch (this.classId) {
            case 0:
                return this.adapters.executeQuery(Integer.valueOf(1821940401), "SELECT sku FROM Book WHERE userId = ?", mapper, 1, statement -> { statement.bindString(0, this.authors); return Unit.INSTANCE; });
            case 1:
                // DISTINCT collapses duplicates. A user owning the same non-ebook SKU twice gets
                // it once here, while variant 0 returns it twice and also includes ebooks.
                return this.adapters.executeQuery(Integer.valueOf(-950822469), "SELECT DISTINCT sku FROM Book WHERE userId = ? AND isEbook = 0", mapper, 1, statement -> { statement.bindString(0, this.authors); return Unit.INSTANCE; });
            case 2:
                // LIMIT 1 caps the result at one row even if several non-ebook rows share the SKU.
                // An empty result means no such book.
                return this.adapters.executeQuery(Integer.valueOf(-1494377698), "SELECT sku, title, releaseDate FROM Book WHERE sku = ? AND isEbook = 0 LIMIT 1", mapper, 1, statement -> { statement.bindString(0, this.authors); return Unit.INSTANCE; });
            case 3:
                return this.adapters.executeQuery(Integer.valueOf(641634172), "SELECT Book.id, Book.sku, Book.bookId, Book.title, Book.subtitle, Book.runtime, Book.webUrl, Book.imageUrl, Book.series, Book.numberInSeries, Book.provider, Book.author, Book.narrator, Book.description, Book.category, Book.hasDrm, Book.purchaseDate, Book.sampleUrl, Book.releaseDate, Book.resumeTrackSystemName, Book.resumeTrackPosition, Book.totalDurationToTrackPosition, Book.resumeDate, Book.abridgement, Book.imprint, Book.userId, Book.resumeEbookPosition, Book.ebookProgress, Book.isEbook FROM Book WHERE userId = ?", mapper, 1, statement -> { statement.bindString(0, this.authors); return Unit.INSTANCE; });
            default:
                // Groups the user's books by non-null series. Three books in one series and one in
                // another yield two rows with counts 3 and 1, and books without a series are left
                // out.
                return this.adapters.executeQuery(Integer.valueOf(-217466639), "SELECT series, count(*) AS 'count' FROM Book WHERE userId = ? AND series IS NOT NULL GROUP BY series", mapper, 1, statement -> { statement.bindString(0, this.authors); return Unit.INSTANCE; });
        }
    }

    @Override
    public final void addListener(Query.Listener listener) {
        // All five branches register the same Book table, so the switch does not change which
        // table is watched.
        switch (this.classId) {
            case 0:
                this.adapters.addListener(new String[]{"Book"}, listener);
                break;
            case 1:
                this.adapters.addListener(new String[]{"Book"}, listener);
                break;
            case 2:
                this.adapters.addListener(new String[]{"Book"}, listener);
                break;
            case 3:
                this.adapters.addListener(new String[]{"Book"}, listener);
                break;
            default:
                this.adapters.addListener(new String[]{"Book"}, listener);
                break;
        }
    }

    @Override
    public final void removeListener(Query.Listener listener) {
        switch (this.classId) {
            case 0:
                mm.h_2.w(listener, "listener");
                this.adapters.removeListener(new String[]{"Book"}, listener);
                break;
            case 1:
                mm.h_2.w(listener, "listener");
                this.adapters.removeListener(new String[]{"Book"}, listener);
                break;
            case 2:
                mm.h_2.w(listener, "listener");
                this.adapters.removeListener(new String[]{"Book"}, listener);
                break;
            case 3:
                mm.h_2.w(listener, "listener");
                this.adapters.removeListener(new String[]{"Book"}, listener);
                break;
            default:
                mm.h_2.w(listener, "listener");
                this.adapters.removeListener(new String[]{"Book"}, listener);
                break;
        }
    }

    @Override
    public final String toString() {
        // Each label follows the Book.sq:name form and identifies the variant when this query is
        // printed.
        switch (this.classId) {
            case 0:
                return "Book.sq:fetchAllUserBookSKUs";
            case 1:
                return "Book.sq:findAllSkusByUserId";
            case 2:
                return "Book.sq:findProjectionBySku";
            case 3:
                return "Book.sq:getAllBooksByUserId";
            default:
                return "Book.sq:seriesNames";
        }
    }
}
