/*
 * Binds a user id, a SKU and three booleans to parameters 0 to 4 of a prepared statement, in that
 * order, and returns Unit. Each position must match the order of the placeholders in the statement
 * this binder is passed to.
 */
package app.storage;

import app.cash.sqldelight.db.SqlPreparedStatement;
import kotlin.jvm.functions.Function1;
import runtime.KotlinArrays;
import kotlin.Unit;

public final class FlagsBinder2 implements Function1<SqlPreparedStatement, Unit> {

  public final String userId;
  public final String sku;
  public final boolean firstFlag;
  public final boolean secondFlag;
  public final boolean thirdFlag;

  public FlagsBinder2(String userId, String sku, boolean firstFlag, boolean secondFlag, boolean thirdFlag) {
    this.userId = userId;
    this.sku = sku;
    this.firstFlag = firstFlag;
    this.secondFlag = secondFlag;
    this.thirdFlag = thirdFlag;
  }

  @Override
  public final Unit invoke(SqlPreparedStatement input) {
    SqlPreparedStatement $this$execute = (SqlPreparedStatement) input;
    // A null statement throws here, before any parameter is bound.
    KotlinArrays.checkNotNullParameter($this$execute, "$this$execute");
    $this$execute.bindString(0, userId);
    $this$execute.bindString(1, sku);
    $this$execute.bindBoolean(2, firstFlag);
    $this$execute.bindBoolean(3, secondFlag);
    $this$execute.bindBoolean(4, thirdFlag);
    return Unit.INSTANCE;
  }
}
