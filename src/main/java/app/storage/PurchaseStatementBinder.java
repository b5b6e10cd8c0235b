package app.storage;

import app.data.query.DatabaseHandle;
import app.cash.sqldelight.db.SqlPreparedStatement;
import app.playback2.PlayTime;
import com.soywiz.klock.DateTime;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binds five values to a statement. kind decides how extra and index 3 are treated.
 */
public final class PurchaseStatementBinder implements Function1 {
   public final int kind;
   public final String id;
   public final RenderDispatcher dispatcher;
   public final PlayTime position;
   public final DateTime date;
   public final Object extra;
   public final long rowId;

   public PurchaseStatementBinder(String id, RenderDispatcher dispatcher, PlayTime position, DateTime date, Object extra, long rowId, int kind) {
      this.kind = kind;
      this.id = id;
      this.dispatcher = dispatcher;
      this.position = position;
      this.date = date;
      this.extra = extra;
      this.rowId = rowId;
   }

   @Override
   public final Object invoke(Object target) {
      Unit unit = Unit.INSTANCE;
      switch(this.kind) {
      case 0: {
         // For kind 0, extra must be a String; anything else throws ClassCastException.
         String text = (String)this.extra;
         SqlPreparedStatement statement = (SqlPreparedStatement)target;
         Intrinsics.checkNotNullParameter(statement, "$this$execute");
         statement.bindString(0, this.id);
         statement.bindLong(1, (Long)((DatabaseHandle)this.dispatcher.adapters.positionAdapter).encode(this.position));
         // A null date binds SQL NULL. Otherwise it is rewrapped and encoded as text.
         statement.bindString(2, this.date != null ? (String)((DatabaseHandle)this.dispatcher.adapters.dateAdapter).encode(dates.Date2.box(this.date.getUnixMillis())) : null);
         statement.bindString(3, text);
         // rowId always binds last, at index 4.
         statement.bindLong(4, this.rowId);
         return unit;
      }
      default: {
         // Any other kind needs extra to be a PlayTime, encoded as a long through the duration
         // adapter.
         PlayTime duration = (PlayTime)this.extra;
         SqlPreparedStatement statement = (SqlPreparedStatement)target;
         Intrinsics.checkNotNullParameter(statement, "$this$execute");
         statement.bindString(0, this.id);
         statement.bindLong(1, (Long)((DatabaseHandle)this.dispatcher.adapters.positionAdapter).encode(this.position));
         statement.bindString(2, this.date != null ? (String)((DatabaseHandle)this.dispatcher.adapters.dateAdapter).encode(dates.Date2.box(this.date.getUnixMillis())) : null);
         statement.bindLong(3, (Long)((DatabaseHandle)this.dispatcher.adapters.durationAdapter).encode(duration));
         statement.bindLong(4, this.rowId);
         return unit;
      }
      }
   }
}
