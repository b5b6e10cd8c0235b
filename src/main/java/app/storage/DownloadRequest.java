package app.storage;

import app.exec.SqlStatement;
import app.functional.UnaryFunction;
import app.time.Date2;
import app.util.KotlinArrays;
import kotlin.Unit;

/**
 * Binds four parameters in a fixed order: name, number, user id, then the encoded date.
 */
public final class DownloadRequest implements UnaryFunction {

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
    SqlStatement statement = (SqlStatement) input;
    KotlinArrays.checkNotNullParameter(statement, "$this$execute");
    statement.bindString(0, messageName);
    statement.bindLong(1, number);
    statement.bindString(2, userId);
    // The double is wrapped in Date2 before encoding. The cast below throws ClassCastException if
    // the adapter returns anything but a String.
    Object encoded = converter.scope.dateAdapter
        .encode(new Date2(value));
    statement.bindString(3, (String) encoded);
    return Unit.INSTANCE;
  }
}
