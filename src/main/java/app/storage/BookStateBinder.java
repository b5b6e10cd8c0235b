package app.storage;

import app.exec.SqlStatement;
import app.functional.UnaryFunction;
import app.time.Date2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class BookStateBinder implements UnaryFunction {
  public final String bookId;

  public final Date2 userId;

  public final long timestamp;

  public final PlaybackDao database;

  public BookStateBinder(String bookId, Date2 userId, long timestamp, PlaybackDao database) {
    this.bookId = bookId;
    this.userId = userId;
    this.timestamp = timestamp;
    this.database = database;
  }

  @Override
  public Object invoke(Object statement) {
    this.invoke((SqlStatement)statement);
    return Unit.INSTANCE;
  }

  /**
   * Binds the three parameters at indexes 0, 1 and 2.
   */
  public void invoke(SqlStatement statement) {
    Intrinsics.checkNotNullParameter(statement, "$this$execute");
    statement.bindString(0, this.bookId);
    Date2 userId = this.userId;
    // A null userId binds SQL NULL. Otherwise its value is wrapped in a new Date2 and encoded
    // through the adapter before binding.
    statement.bindString(1, userId != null ? (String)this.database.dispatcher.adapter.encode(new Date2(userId.value)) : null);
    statement.bindLong(2, this.timestamp);
  }
}
