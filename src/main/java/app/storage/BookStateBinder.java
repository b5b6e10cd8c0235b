/*
 * Binds three parameters of a prepared statement: bookId at index 0, the userId DateTime encoded
 * to text through the dispatcher's adapter at index 1, and timestamp at index 2.
 */
package app.storage;

import app.cash.sqldelight.db.SqlPreparedStatement;
import app.functional.UnaryFunction;
import com.soywiz.klock.DateTime;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class BookStateBinder implements UnaryFunction {
  public final String bookId;

  public final DateTime userId;

  public final long timestamp;

  public final PlaybackDao database;

  public BookStateBinder(String bookId, DateTime userId, long timestamp, PlaybackDao database) {
    this.bookId = bookId;
    this.userId = userId;
    this.timestamp = timestamp;
    this.database = database;
  }

  @Override
  public Object invoke(Object statement) {
    // Bridges the untyped UnaryFunction call to the typed overload and returns Unit.
    this.invoke((SqlPreparedStatement)statement);
    return Unit.INSTANCE;
  }

  public void invoke(SqlPreparedStatement statement) {
    Intrinsics.checkNotNullParameter(statement, "$this$execute");
    statement.bindString(0, this.bookId);
    DateTime userId = this.userId;
    // A null userId binds SQL NULL; otherwise its Unix milliseconds are boxed, encoded, and the
    // result is cast to String.
    statement.bindString(1, userId != null ? (String)this.database.dispatcher.adapter.encode(dates.Date2.box(userId.getUnixMillis())) : null);
    statement.bindLong(2, this.timestamp);
  }
}
