/*
 * Binds five values into a prepared statement for a write on book data, with kind choosing the
 * fourth value: kind 0 binds extra as a string, and any other kind encodes extra as a PlayTime
 * duration. Positions, dates and durations go through column adapters held by the database of
 * dispatcher, so their stored form depends on those adapters.
 */
package app.storage;

import app.cash.sqldelight.ColumnAdapter;
import app.cash.sqldelight.db.SqlPreparedStatement;
import app.playback2.PlayTime;
import com.soywiz.klock.DateTime;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseStatementBinder implements Function1<SqlPreparedStatement, Unit> {
   public final int kind;
   public final String id;
   public final BookDao dispatcher;
   public final PlayTime position;
   /**
    * May be null; it is then bound as a null string instead of being encoded.
    */
   public final DateTime date;
   /**
    * Its type depends on kind: a String for kind 0 and a PlayTime otherwise; any other type throws
    * ClassCastException in invoke.
    */
   public final Object extra;
   public final long rowId;

   public PurchaseStatementBinder(String id, BookDao dispatcher, PlayTime position, DateTime date, Object extra, long rowId, int kind) {
      this.kind = kind;
      this.id = id;
      this.dispatcher = dispatcher;
      this.position = position;
      this.date = date;
      this.extra = extra;
      this.rowId = rowId;
   }

   @Override
   public final Unit invoke(SqlPreparedStatement target) {
      Unit unit = Unit.INSTANCE;
      switch(this.kind) {
      case 0: {
         String text = (String)this.extra;
         SqlPreparedStatement statement = (SqlPreparedStatement)target;
         Intrinsics.checkNotNullParameter(statement, "$this$execute");
         statement.bindString(0, this.id);
         // position is encoded without a null check, and the adapter result is cast to Long, so
         // the adapter must return a Long.
         statement.bindLong(1, (Long)((ColumnAdapter)this.dispatcher.database.resumeTrackPositionAdapter).encode(this.position));
         statement.bindString(2, this.date != null ? (String)((ColumnAdapter)this.dispatcher.database.resumeDateAdapter).encode(this.date) : null);
         statement.bindString(3, text);
         // Index 4 is the last placeholder, filled with rowId in both branches.
         statement.bindLong(4, this.rowId);
         return unit;
      }
      default: {
         PlayTime duration = (PlayTime)this.extra;
         SqlPreparedStatement statement = (SqlPreparedStatement)target;
         Intrinsics.checkNotNullParameter(statement, "$this$execute");
         statement.bindString(0, this.id);
         statement.bindLong(1, (Long)((ColumnAdapter)this.dispatcher.database.resumeTrackPositionAdapter).encode(this.position));
         statement.bindString(2, this.date != null ? (String)((ColumnAdapter)this.dispatcher.database.resumeDateAdapter).encode(this.date) : null);
         statement.bindLong(3, (Long)((ColumnAdapter)this.dispatcher.database.totalDurationToTrackPositionAdapter).encode(duration));
         statement.bindLong(4, this.rowId);
         return unit;
      }
      }
   }
}
