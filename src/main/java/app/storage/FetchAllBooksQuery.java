/*
 * Runs a filtered, sorted select of every Book column for one user, choosing an ascending or a
 * descending SQL text by the direction field. Execution hands the SQL, the caller's mapper and a
 * binder built from this query to the driver, which fills 19 placeholders. Listeners are attached
 * to and detached from the Book table, so observers of this query hear of changes to that table.
 * toString gives a label naming the query and its direction.
 */
package app.storage;

import app.data.driver.Database;
import app.data.driver.ExecResult;
import app.data.listener.Listener;
import app.cash.sqldelight.TransacterImpl;
import app.data.query.CursorMapper;
import app.cash.sqldelight.Query;
import app.di.DispatchLambda;
import app.cash.sqldelight.db.SqlDriver;
import app.playback2.PlayTime;
import results.CoroutineResults;
import kotlin.jvm.internal.Intrinsics;

public final class FetchAllBooksQuery extends Query {
  public final boolean onlyUnresumed;

  public final PlayTime runtimeAdapter;

  public final PlayTime purchaseDateAdapter;

  public final String titleFilter;

  public final long activeBookId;

  public final String sortOrder;

  // 0 selects the ascending query, any other value the descending one
  public final int direction;

  public final BookDao queries;

  public final String userId;

  public final String series;

  /**
   * Hands the mapper to Query and keeps the filter values; execute passes this instance to a
   * binder whose kind number, 3 or 4, follows direction.
   */
  public FetchAllBooksQuery(BookDao queries, String userId, String series, boolean onlyUnresumed, PlayTime runtimeAdapter, PlayTime purchaseDateAdapter, String titleFilter, long activeBookId, String sortOrder, BookListMapper mapper, int direction) {
    super(mapper);
    this.direction = direction;
    this.queries = queries;
    this.userId = userId;
    this.series = series;
    this.onlyUnresumed = onlyUnresumed;
    this.runtimeAdapter = runtimeAdapter;
    this.purchaseDateAdapter = purchaseDateAdapter;
    this.titleFilter = titleFilter;
    this.activeBookId = activeBookId;
    this.sortOrder = sortOrder;
  }

  @Override
  public ExecResult execute(CursorMapper mapper) {
    // Read once here because the SQL text itself depends on it.
    String series = this.series;
    TransacterImpl queries = this.queries;
    // Direction 0 builds the ascending text; in it 'recent' sorts by the earlier of resumeDate and
    // purchaseDate, so purchaseDate 100 with resumeDate 40 sorts by 40, and with resumeDate 200 by
    // 100.
    if (direction == 0) {
      Database driver = queries.driver;
      // The operator beside series is chosen in Java: a null series gives 'series IS ?', any other
      // value gives 'series = ?', since = never matches NULL in SQL. The placeholders total 19:
      // user, two for series, the unresumed flag, four for the runtime range, five for the text
      // search, the active id and five for the sort key.
      String sql = CoroutineResults.trimMargin("\n    |SELECT Book.id, Book.sku, Book.bookId, Book.title, Book.subtitle, Book.runtime, Book.webUrl, Book.imageUrl, Book.series, Book.numberInSeries, Book.provider, Book.author, Book.narrator, Book.description, Book.category, Book.hasDrm, Book.purchaseDate, Book.sampleUrl, Book.releaseDate, Book.resumeTrackSystemName, Book.resumeTrackPosition, Book.totalDurationToTrackPosition, Book.resumeDate, Book.abridgement, Book.imprint, Book.userId, Book.resumeEbookPosition, Book.ebookProgress, Book.isEbook FROM Book\n    |    WHERE\n    |        userId = ?\n    |        AND CASE WHEN ? IS NOT NULL THEN series " + (series == null ? "IS" : "=") + " ? ELSE 1 END\n    |        AND CASE WHEN ? THEN resumeDate ISNULL ELSE 1 END\n    |        AND CASE WHEN ? IS NOT NULL AND ? IS NOT NULL THEN runtime BETWEEN ? AND ? ELSE 1 END\n    |        AND CASE WHEN ? IS NOT NULL THEN (title LIKE ? OR author LIKE ? OR narrator LIKE ? OR subtitle LIKE ?) ELSE 1 END\n    |    ORDER BY\n    |        CASE WHEN id = ? THEN -1 END DESC, -- this allows us to bring our active book to the top of the list regardless of the sort order of the rest of the system\n    |        CASE\n    |           WHEN ? = 'recent' THEN\n    |            CASE\n    |                WHEN resumeDate IS NOT NULL AND resumeDate < purchaseDate THEN resumeDate\n    |                ELSE purchaseDate\n    |            END\n    |            WHEN ? = 'purchase_date' THEN purchaseDate\n    |            WHEN ? = 'title' THEN title\n    |            WHEN ? = 'author' THEN author\n    |            WHEN ? = 'runtime' THEN runtime\n    |            ELSE purchaseDate END\n    |            ASC\n    ");
      // Binder kind 3 serves the ascending text; it is built with this query and its queries
      // object.
      DispatchLambda binder = new DispatchLambda(this, 3, queries);
      // No statement identifier is passed, and the 19 here must equal the number of ? marks in
      // sql.
      return ((SqlDriver)driver).executeQuery(null, sql, mapper, 19, binder);
    } else {
      Database driver = queries.driver;
      // The descending text differs in the 'recent' key, which takes the later date: purchaseDate
      // 100 with resumeDate 200 sorts by 200, and with resumeDate 40 by 100; an unrecognised sort
      // value falls back to purchaseDate in both texts.
      String sql = CoroutineResults.trimMargin("\n    |SELECT Book.id, Book.sku, Book.bookId, Book.title, Book.subtitle, Book.runtime, Book.webUrl, Book.imageUrl, Book.series, Book.numberInSeries, Book.provider, Book.author, Book.narrator, Book.description, Book.category, Book.hasDrm, Book.purchaseDate, Book.sampleUrl, Book.releaseDate, Book.resumeTrackSystemName, Book.resumeTrackPosition, Book.totalDurationToTrackPosition, Book.resumeDate, Book.abridgement, Book.imprint, Book.userId, Book.resumeEbookPosition, Book.ebookProgress, Book.isEbook FROM Book\n    |    WHERE\n    |        userId = ?\n    |        AND CASE WHEN ? IS NOT NULL THEN series " + (series == null ? "IS" : "=") + " ? ELSE 1 END\n    |        AND CASE WHEN ? THEN resumeDate ISNULL ELSE 1 END\n    |        AND CASE WHEN ? IS NOT NULL AND ? IS NOT NULL THEN runtime BETWEEN ? AND ? ELSE 1 END\n    |        AND CASE WHEN ? IS NOT NULL THEN (title LIKE ? OR author LIKE ? OR narrator LIKE ? OR subtitle LIKE ?) ELSE 1 END\n    |    ORDER BY\n    |        CASE WHEN id = ? THEN -1 END DESC, -- this allows us to bring our active book to the top of the list regardless of the sort order of the rest of the system\n    |        CASE\n    |            WHEN ? = 'recent' THEN\n    |                CASE\n    |                    WHEN resumeDate IS NOT NULL AND resumeDate > purchaseDate THEN resumeDate\n    |                    ELSE purchaseDate\n    |                END\n    |            WHEN ? = 'purchase_date' THEN purchaseDate\n    |            WHEN ? = 'title' THEN title\n    |            WHEN ? = 'author' THEN author\n    |            WHEN ? = 'runtime' THEN runtime\n    |            ELSE purchaseDate\n    |        END DESC\n    ");
      // Binder kind 4 serves the descending text.
      DispatchLambda binder = new DispatchLambda(this, 4, queries);
      return ((SqlDriver)driver).executeQuery(null, sql, mapper, 19, binder);
    }
  }

  @Override
  public void addListener(Listener listener) {
    if (direction == 0) {
      Database driver = this.queries.driver;
      // Both directions watch only the Book table, the one table the query reads.
      String[] tables = new String[]{"Book"};
      ((SqlDriver)driver).addListener(tables, listener);
    } else {
      Database driver = this.queries.driver;
      String[] tables = new String[]{"Book"};
      ((SqlDriver)driver).addListener(tables, listener);
    }
  }

  @Override
  public void removeListener(Listener listener) {
    if (direction == 0) {
      // A null listener throws here before the driver is reached.
      Intrinsics.checkNotNullParameter(listener, "listener");
      Database driver = this.queries.driver;
      String[] tables = new String[]{"Book"};
      ((SqlDriver)driver).removeListener(tables, listener);
    } else {
      Intrinsics.checkNotNullParameter(listener, "listener");
      Database driver = this.queries.driver;
      String[] tables = new String[]{"Book"};
      ((SqlDriver)driver).removeListener(tables, listener);
    }
  }

  @Override
  public String toString() {
    // Labels follow the same split as execute: 0 is ascending, every other value descending.
    if (direction == 0) {
      return "Book.sq:fetchAllAscendingWithFilters";
    } else {
      return "Book.sq:fetchAllDescendingWithFilters";
    }
  }
}
