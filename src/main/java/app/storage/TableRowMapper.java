/*
 * Packs many small callbacks into one Function1, with kind picking the behaviour. Kinds 0, 3, 8,
 * 14, 16, 20 and 28 read a non-null long from column 0 of a Cursor, kind 22 a boolean and kind 23
 * a string; the rest call the given emit function with a table name and return Unit. The argument
 * type therefore depends on kind: cursor kinds cast the argument to Cursor and emit kinds to
 * Function1, so a mismatched argument fails with ClassCastException.
 */
package app.storage;

import app.exec.Cursor;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class TableRowMapper implements Function1 {
  // Selects which cursor read or table notification this instance performs
  public final int kind;

  /**
   * kind is fixed at construction; values 0 to 28 have their own branch and every other value
   * emits "User".
   */
  public TableRowMapper(int kind) {
    this.kind = kind;
  }

  @Override
  public Object invoke(Object object) {
    int kind = this.kind;
    if (kind == 0) {
      Cursor cursor = (Cursor)object;
      Intrinsics.checkNotNullParameter(cursor, "cursor");
      // getLong returns a boxed value, which replaces the argument in object and is null-checked
      // before being returned.
      object = cursor.getLong(0);
      // A NULL in column 0 throws here instead of returning null.
      Intrinsics.checkNotNull(object);
      return object;
    } else if (kind == 1) {
      Function1 emit = (Function1)object;
      Intrinsics.checkNotNullParameter(emit, "emit");
      // Kinds 1 and 2 emit the same table name; each emit kind makes exactly one call.
      emit.invoke("DownloadableFile");
      return Unit.INSTANCE;
    } else if (kind == 2) {
      Function1 emit = (Function1)object;
      Intrinsics.checkNotNullParameter(emit, "emit");
      emit.invoke("DownloadableFile");
      return Unit.INSTANCE;
    } else if (kind == 3) {
      Cursor cursor = (Cursor)object;
      Intrinsics.checkNotNullParameter(cursor, "cursor");
      object = cursor.getLong(0);
      Intrinsics.checkNotNull(object);
      return object;
    } else if (kind == 4) {
      Function1 emit = (Function1)object;
      Intrinsics.checkNotNullParameter(emit, "emit");
      // Kinds 4 and 5 both report the MessageEvent table.
      emit.invoke("MessageEvent");
      return Unit.INSTANCE;
    } else if (kind == 5) {
      Function1 emit = (Function1)object;
      Intrinsics.checkNotNullParameter(emit, "emit");
      emit.invoke("MessageEvent");
      return Unit.INSTANCE;
    } else if (kind == 6) {
      Function1 emit = (Function1)object;
      Intrinsics.checkNotNullParameter(emit, "emit");
      // PendingOrder is emitted by kinds 6, 7 and 9, with the cursor read of kind 8 between them.
      emit.invoke("PendingOrder");
      return Unit.INSTANCE;
    } else if (kind == 7) {
      Function1 emit = (Function1)object;
      Intrinsics.checkNotNullParameter(emit, "emit");
      emit.invoke("PendingOrder");
      return Unit.INSTANCE;
    } else if (kind == 8) {
      Cursor cursor = (Cursor)object;
      Intrinsics.checkNotNullParameter(cursor, "cursor");
      object = cursor.getLong(0);
      Intrinsics.checkNotNull(object);
      return object;
    } else if (kind == 9) {
      Function1 emit = (Function1)object;
      Intrinsics.checkNotNullParameter(emit, "emit");
      emit.invoke("PendingOrder");
      return Unit.INSTANCE;
    } else if (kind == 10) {
      Function1 emit = (Function1)object;
      Intrinsics.checkNotNullParameter(emit, "emit");
      // Kinds 10 through 13 all emit PlayDurationEvent.
      emit.invoke("PlayDurationEvent");
      return Unit.INSTANCE;
    } else if (kind == 11) {
      Function1 emit = (Function1)object;
      Intrinsics.checkNotNullParameter(emit, "emit");
      emit.invoke("PlayDurationEvent");
      return Unit.INSTANCE;
    } else if (kind == 12) {
      Function1 emit = (Function1)object;
      Intrinsics.checkNotNullParameter(emit, "emit");
      emit.invoke("PlayDurationEvent");
      return Unit.INSTANCE;
    } else if (kind == 13) {
      Function1 emit = (Function1)object;
      Intrinsics.checkNotNullParameter(emit, "emit");
      emit.invoke("PlayDurationEvent");
      return Unit.INSTANCE;
    } else if (kind == 14) {
      Cursor cursor = (Cursor)object;
      Intrinsics.checkNotNullParameter(cursor, "cursor");
      object = cursor.getLong(0);
      Intrinsics.checkNotNull(object);
      return object;
    } else if (kind == 15) {
      Function1 emit = (Function1)object;
      Intrinsics.checkNotNullParameter(emit, "emit");
      // Kind 15 is the only one emitting RateApp.
      emit.invoke("RateApp");
      return Unit.INSTANCE;
    } else if (kind == 16) {
      Cursor cursor = (Cursor)object;
      Intrinsics.checkNotNullParameter(cursor, "cursor");
      object = cursor.getLong(0);
      Intrinsics.checkNotNull(object);
      return object;
    } else if (kind == 17) {
      Function1 emit = (Function1)object;
      Intrinsics.checkNotNullParameter(emit, "emit");
      // Track is emitted by kinds 17, 18 and 19.
      emit.invoke("Track");
      return Unit.INSTANCE;
    } else if (kind == 18) {
      Function1 emit = (Function1)object;
      Intrinsics.checkNotNullParameter(emit, "emit");
      emit.invoke("Track");
      return Unit.INSTANCE;
    } else if (kind == 19) {
      Function1 emit = (Function1)object;
      Intrinsics.checkNotNullParameter(emit, "emit");
      emit.invoke("Track");
      return Unit.INSTANCE;
    } else if (kind == 20) {
      Cursor cursor = (Cursor)object;
      Intrinsics.checkNotNullParameter(cursor, "cursor");
      object = cursor.getLong(0);
      Intrinsics.checkNotNull(object);
      return object;
    } else if (kind == 21) {
      Function1 emit = (Function1)object;
      Intrinsics.checkNotNullParameter(emit, "emit");
      // UserBook is emitted by kind 21 only.
      emit.invoke("UserBook");
      return Unit.INSTANCE;
    } else if (kind == 22) {
      Cursor cursor = (Cursor)object;
      Intrinsics.checkNotNullParameter(cursor, "cursor");
      // Kind 22 is the single boolean read; like the long reads, it throws on a NULL column.
      object = cursor.getBoolean(0);
      Intrinsics.checkNotNull(object);
      return object;
    } else if (kind == 23) {
      Cursor cursor = (Cursor)object;
      Intrinsics.checkNotNullParameter(cursor, "cursor");
      // Kind 23 returns column 0 as a non-null String.
      object = cursor.getString(0);
      Intrinsics.checkNotNull(object);
      return object;
    } else if (kind == 24) {
      Function1 emit = (Function1)object;
      Intrinsics.checkNotNullParameter(emit, "emit");
      // Kind 24 emits UserBookReview.
      emit.invoke("UserBookReview");
      return Unit.INSTANCE;
    } else if (kind == 25) {
      Function1 emit = (Function1)object;
      Intrinsics.checkNotNullParameter(emit, "emit");
      // Kinds 25 to 27 emit UserBookWAL.
      emit.invoke("UserBookWAL");
      return Unit.INSTANCE;
    } else if (kind == 26) {
      Function1 emit = (Function1)object;
      Intrinsics.checkNotNullParameter(emit, "emit");
      emit.invoke("UserBookWAL");
      return Unit.INSTANCE;
    } else if (kind == 27) {
      Function1 emit = (Function1)object;
      Intrinsics.checkNotNullParameter(emit, "emit");
      emit.invoke("UserBookWAL");
      return Unit.INSTANCE;
    } else if (kind == 28) {
      Cursor cursor = (Cursor)object;
      Intrinsics.checkNotNullParameter(cursor, "cursor");
      // Kind 28 is the last long read from column 0.
      object = cursor.getLong(0);
      Intrinsics.checkNotNull(object);
      return object;
    } else {
      // Any kind above 28 or below 0 ends here and emits User.
      Function1 emit = (Function1)object;
      Intrinsics.checkNotNullParameter(emit, "emit");
      emit.invoke("User");
      return Unit.INSTANCE;
    }
  }
}
