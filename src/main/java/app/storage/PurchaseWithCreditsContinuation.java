/*
 * Maps one SqlCursor row to an entity. It reads seven columns, decodes the duration and the
 * creation time through adapters reached from the BookmarkDao, and passes all seven values to the
 * Function7 factory that builds the result. Columns 0 to 3, 5 and 6 must be non-null strings.
 * Column 4 is read with mapNullable. Both kind branches run the same code.
 */
package app.storage;

import app.data.converters.Converters;
import app.data.query.DatabaseHandle;
import app.cash.sqldelight.db.SqlCursor;
import kotlin.jvm.functions.Function7;
import kotlin.jvm.functions.Function1;
import runtime.KotlinArrays;

public final class PurchaseWithCreditsContinuation implements Function1 {

  /**
   * Selects the branch in invoke. 0 and every other value behave the same.
   */
  public final int kind;
  /**
   * Receives the decoded values in column order. The constructor only accepts an EntityFactory2
   * here.
   */
  public final Function7 factory;
  public final BookmarkDao bookmarkDao;

  public PurchaseWithCreditsContinuation(EntityFactory2 factory, BookmarkDao dao, int kind) {
    this.kind = kind;
    this.factory = factory;
    bookmarkDao = dao;
  }

  @Override
  public final Object invoke(Object input) {
    Object column;
    BookmarkDao dao = bookmarkDao;
    Function7 function;
    switch (kind) {
      case 0: {
        function = factory;
        SqlCursor cursor = (SqlCursor) input;
        // A null cursor throws here, before any column is read.
        KotlinArrays.checkNotNullParameter(cursor, "cursor");
        column = cursor.getString(0);
        // Each required column is null-checked right after it is read. A row with a null in column
        // 0, 1, 2, 3, 5 or 6 therefore throws instead of reaching the factory.
        KotlinArrays.checkNotNull(column);
        String id = (String) column;
        column = cursor.getString(1);
        KotlinArrays.checkNotNull(column);
        String trackBookProductSku = (String) column;
        column = cursor.getString(2);
        KotlinArrays.checkNotNull(column);
        String trackSystemName = (String) column;
        column = cursor.getString(3);
        KotlinArrays.checkNotNull(column);
        String userId = (String) column;
        // Unlike the other columns, column 4 gets no null check here. It is read through
        // mapNullable with the duration adapter, and whatever that returns is passed on.
        Object duration = Converters.mapNullable(cursor, 4, ((DatabaseHandle) dao.logger.durationAdapter));
        DatabaseHandle timestampAdapter = ((DatabaseHandle) dao.logger.timestampAdapter);
        column = cursor.getString(5);
        KotlinArrays.checkNotNull(column);
        // The creation time is stored as text and decoded by the same adapter that FullBinder
        // encodes with.
        Object createdAt = timestampAdapter.decode((String) column);
        column = cursor.getString(6);
        KotlinArrays.checkNotNull(column);
        String note = (String) column;
        // The arguments go in column order. EntityFactory2 casts them by position, so reordering
        // either side breaks its casts.
        return function.invoke(id, trackBookProductSku, trackSystemName, userId, duration, createdAt, note);
      }
      // Identical to case 0.
      default: {
        function = factory;
        SqlCursor cursor = (SqlCursor) input;
        KotlinArrays.checkNotNullParameter(cursor, "cursor");
        column = cursor.getString(0);
        KotlinArrays.checkNotNull(column);
        String id = (String) column;
        column = cursor.getString(1);
        KotlinArrays.checkNotNull(column);
        String trackBookProductSku = (String) column;
        column = cursor.getString(2);
        KotlinArrays.checkNotNull(column);
        String trackSystemName = (String) column;
        column = cursor.getString(3);
        KotlinArrays.checkNotNull(column);
        String userId = (String) column;
        Object duration = Converters.mapNullable(cursor, 4, ((DatabaseHandle) dao.logger.durationAdapter));
        DatabaseHandle timestampAdapter = ((DatabaseHandle) dao.logger.timestampAdapter);
        column = cursor.getString(5);
        KotlinArrays.checkNotNull(column);
        Object createdAt = timestampAdapter.decode((String) column);
        column = cursor.getString(6);
        KotlinArrays.checkNotNull(column);
        String note = (String) column;
        return function.invoke(id, trackBookProductSku, trackSystemName, userId, duration, createdAt, note);
      }
    }
  }
}
