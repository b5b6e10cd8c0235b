/*
 * Runs one of two SQL reads on the Book table, chosen by variant. Zero asks whether a non-ebook
 * row exists for the given sku and userId, and any other value fetches every matching row with all
 * 29 columns. createQuery hands the driver a SwitchFunction built from this query along with the
 * SQL and parameter count. Both listener methods register on the Book table alone, for either
 * variant, and toString reports the statement label of the chosen variant.
 */
package app.storage;

import app.core.SwitchFunction;
import app.data.db.Database;
import app.data.db.ExecResult;
import app.data.listener.QueryListener;
import app.data.query.CursorMapper;
import app.cash.sqldelight.Query;
import app.cash.sqldelight.db.SqlDriver;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Checks whether a non-ebook Book row exists for a SKU and user, or fetches the Book rows of that SKU and user.
 */
public final class BookSkuUserQuery extends Query {
    public final RenderDispatcher adapters;
    public final String sku;
    public final String userId;
    public final int variant;

    /**
     * variant is assigned before the null checks; sku and userId must be non-null or construction
     * throws.
     */
    public BookSkuUserQuery(RenderDispatcher adapters, String sku, String userId, Function1 factory, int variant) {
        super(factory);
        this.variant = variant;
        Intrinsics.checkNotNullParameter(sku, "sku");
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.adapters = adapters;
        this.sku = sku;
        this.userId = userId;
    }

    @Override
    public ExecResult createQuery(CursorMapper mapper) {
        if (variant != 0) {
            Database database = this.adapters.database;
            int queryId = 1020616099;
            // Selector 8 goes to SwitchFunction for the full fetch; the existence check below uses
            // 6.
            Function1 mapResult = new SwitchFunction(8, this);
            String sql = "SELECT Book.id, Book.sku, Book.bookId, Book.title, Book.subtitle, Book.runtime, Book.webUrl, Book.imageUrl, Book.series, Book.numberInSeries, Book.provider, Book.author, Book.narrator, Book.description, Book.category, Book.hasDrm, Book.purchaseDate, Book.sampleUrl, Book.releaseDate, Book.resumeTrackSystemName, Book.resumeTrackPosition, Book.totalDurationToTrackPosition, Book.resumeDate, Book.abridgement, Book.imprint, Book.userId, Book.resumeEbookPosition, Book.ebookProgress, Book.isEbook FROM Book WHERE sku = ? AND userId = ?";
            // Two parameters, matching the two placeholders for sku and userId.
            int paramCount = 2;
            return ((SqlDriver) database).query(queryId, sql, mapper, paramCount, mapResult);
        }
        Database database = this.adapters.database;
        int queryId = 617229811;
        Function1 mapResult = new SwitchFunction(6, this);
        // LIMIT 1 yields at most one row, so an empty result means no matching row with isEbook =
        // 0; ebook rows are ignored.
        String sql = "SELECT 1 FROM Book WHERE sku = ? AND userId = ? AND isEbook = 0 LIMIT 1";
        int paramCount = 2;
        return ((SqlDriver) database).query(queryId, sql, mapper, paramCount, mapResult);
    }

    @Override
    public void addListener(QueryListener listener) {
        if (variant != 0) {
            Database database = this.adapters.database;
            String[] tables = {"Book"};
            ((SqlDriver) database).addListener(tables, listener);
        } else {
            Database database = this.adapters.database;
            String[] tables = {"Book"};
            ((SqlDriver) database).addListener(tables, listener);
        }
    }

    @Override
    public void removeListener(QueryListener listener) {
        if (variant != 0) {
            // A null listener throws here before the driver is reached.
            Intrinsics.checkNotNullParameter(listener, "listener");
            Database database = this.adapters.database;
            String[] tables = {"Book"};
            ((SqlDriver) database).removeListener(tables, listener);
        } else {
            Intrinsics.checkNotNullParameter(listener, "listener");
            Database database = this.adapters.database;
            String[] tables = {"Book"};
            ((SqlDriver) database).removeListener(tables, listener);
        }
    }

    @Override
    public String toString() {
        if (variant != 0) {
            return "Book.sq:fetchByBookSKU";
        }
        return "Book.sq:existsBySkuAndUserId";
    }
}
