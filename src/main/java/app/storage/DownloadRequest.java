/*
 * Binds one message-event row to a prepared statement. The name, number and user id go into
 * parameters 0 to 2. The double value is boxed as a Date2 and encoded by the DAO's date adapter
 * into parameter 3 as text.
 */
package app.storage;

import app.cash.sqldelight.db.SqlPreparedStatement;
import kotlin.jvm.functions.Function1;
import com.soywiz.klock.DateTime;
import runtime.KotlinArrays;
import kotlin.Unit;

public final class DownloadRequest implements Function1 {

  public final String messageName;
  public final long number;
  public final String userId;
  public final UserDataDao converter;
  public final double value;

  public DownloadRequest(String messageName, long number, String userId, UserDataDao converter, double value) {
    this.messageName = messageName;
    this.number = number;
    this.userId = userId;
    this.converter = converter;
    this.value = value;
  }

  @Override
  public final Object invoke(Object input) {
    SqlPreparedStatement statement = (SqlPreparedStatement) input;
    KotlinArrays.checkNotNullParameter(statement, "$this$execute");
    statement.bindString(0, messageName);
    statement.bindLong(1, number);
    statement.bindString(2, userId);
    // The adapter returns an Object, and the cast on the next line needs it to be a String. Any
    // other type throws a ClassCastException before parameter 3 is bound.
    Object encoded = converter.scope.dateAdapter
        .encode(dates.Date2.box(value));
    statement.bindString(3, (String) encoded);
    return Unit.INSTANCE;
  }
}
