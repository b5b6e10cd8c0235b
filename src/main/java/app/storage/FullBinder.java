/*
 * Binds a full bookmark row to seven statement parameters. It binds four strings, then the
 * duration and the creation time encoded by the adapters reached through the BookmarkDao, then the
 * note. The duration is kept as a raw long and boxed again before encoding. Positions 0 to 6 must
 * follow the placeholder order of the statement.
 */
package app.storage;

import app.data.query.DatabaseHandle;
import app.cash.sqldelight.db.SqlPreparedStatement;
import kotlin.jvm.functions.Function1;
import kotlinx.datetime.Instant;
import runtime.KotlinArrays;
import kotlin.Unit;
import kotlin.time.Duration;
import time.DurationCalls;

public final class FullBinder implements Function1 {

  public final String id;
  public final String trackBookProductSku;
  public final String trackSystemName;
  public final String userId;
  public final BookmarkDao adapters;
  /**
   * Raw unboxed form of a Duration. invoke boxes it again because the adapter is given the boxed
   * value.
   */
  public final long duration;
  public final Instant createdAt;
  public final String note;

  public FullBinder(String id, String trackBookProductSku, String trackSystemName, String userId, BookmarkDao adapters, long duration, Instant timestamp, String note) {
    this.id = id;
    this.trackBookProductSku = trackBookProductSku;
    this.trackSystemName = trackSystemName;
    this.userId = userId;
    this.adapters = adapters;
    this.duration = duration;
    createdAt = timestamp;
    this.note = note;
  }

  @Override
  public final Object invoke(Object input) {
    SqlPreparedStatement statement = (SqlPreparedStatement) input;
    KotlinArrays.checkNotNullParameter(statement, "$this$execute");
    statement.bindString(0, id);
    statement.bindString(1, trackBookProductSku);
    statement.bindString(2, trackSystemName);
    statement.bindString(3, userId);
    DatabaseHandle event =
        (DatabaseHandle) adapters.logger.durationAdapter;
    Object encoded = event.encode(DurationCalls.box(duration));
    // The duration adapter must return a Long, or this cast throws a ClassCastException.
    statement.bindLong(4, (Long) encoded);
    event =
        (DatabaseHandle) adapters.logger.timestampAdapter;
    // Uses the same timestamp adapter that PurchaseWithCreditsContinuation decodes with, so stored
    // and read text share one format.
    encoded = event.encode(createdAt);
    // The timestamp adapter must produce a String for this cast to succeed.
    statement.bindString(5, (String) encoded);
    statement.bindString(6, note);
    return Unit.INSTANCE;
  }
}
