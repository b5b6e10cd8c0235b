/*
 * Binds one string to a prepared statement in a layout chosen by kind. Kinds 0 to 3 bind the value
 * to parameter 0. Kind 4 binds it to both parameter 0 and parameter 1. Any other kind binds a
 * fresh random UUID to parameter 0 and the value to parameter 1.
 */
package app.storage;

import app.cash.sqldelight.db.SqlPreparedStatement;
import kotlin.jvm.functions.Function1;
import java.util.UUID;
import runtime.KotlinArrays;
import kotlin.Unit;

public final class StatementBinder implements Function1 {

  /**
   * Any value other than 0 to 4, including negatives, falls to the default branch, which generates
   * a new id.
   */
  public final int kind;
  public final String value;

  public StatementBinder(String value, int kind) {
    this.kind = kind;
    this.value = value;
  }

  @Override
  public final Object invoke(Object input) {
    // Every branch returns this one shared Unit instance after binding.
    Unit unit = Unit.INSTANCE;
    int kind = this.kind;
    String value = this.value;
    switch (kind) {
      case 0: {
        SqlPreparedStatement statement = (SqlPreparedStatement) input;
        // A null statement throws here, before the value is bound.
        KotlinArrays.checkNotNullParameter(statement, "$this$execute");
        statement.bindString(0, value);
        return unit;
      }
      case 1: {
        SqlPreparedStatement statement = (SqlPreparedStatement) input;
        KotlinArrays.checkNotNullParameter(statement, "$this$execute");
        statement.bindString(0, value);
        return unit;
      }
      case 2: {
        SqlPreparedStatement statement = (SqlPreparedStatement) input;
        KotlinArrays.checkNotNullParameter(statement, "$this$execute");
        statement.bindString(0, value);
        return unit;
      }
      case 3: {
        SqlPreparedStatement statement = (SqlPreparedStatement) input;
        KotlinArrays.checkNotNullParameter(statement, "$this$execute");
        statement.bindString(0, value);
        return unit;
      }
      // The statement for this kind has two placeholders, and both take the same value.
      case 4: {
        SqlPreparedStatement statement = (SqlPreparedStatement) input;
        KotlinArrays.checkNotNullParameter(statement, "$this$execute");
        statement.bindString(0, value);
        statement.bindString(1, value);
        return unit;
      }
      default: {
        SqlPreparedStatement statement = (SqlPreparedStatement) input;
        KotlinArrays.checkNotNullParameter(statement, "$this$execute");
        // A new UUID is generated on every call, so invoking the same binder twice binds two
        // different ids. Its text form is 36 characters, including four hyphens.
        statement.bindString(0, UUID.randomUUID().toString());
        statement.bindString(1, value);
        return unit;
      }
    }
  }
}
