/*
 * Turns one cursor row into a User by reading columns 0 through 19 in order and passing the twenty
 * values, in that same order, to the creator function. Required text, boolean, long and double
 * columns are null-checked as they are read, so a SQL NULL in any of them throws before the User
 * is built. Columns 4, 9, 11, 15 and 16 go through NullableColumns.readNullable with adapters
 * taken from parent.database, column 5 is decoded by the play-speed adapter, and column 14 is
 * decoded only when present. The kind field picks a branch, and each branch performs the same
 * reads.
 */
package app.storage;

import app.converters.NullableColumns;
import app.cash.sqldelight.ColumnAdapter;
import app.cash.sqldelight.db.SqlCursor;
import app.database.User;
import kotlin.jvm.functions.Function20;
import kotlin.jvm.functions.Function1;
import filter.RuntimeFilter;
import kotlin.jvm.internal.Intrinsics;

public final class BookRowMapper implements Function1<SqlCursor, User> {
  /**
   * Checked against 0 and 1 in invoke; any other value falls to the last branch.
   */
  public final int kind;

  /**
   * Called with exactly twenty arguments whose positions match column indexes 0 to 19; reordering
   * a read without reordering this call would hand a value to the wrong parameter.
   */
  public final Function20 creator;

  /**
   * Only its database is used, as the source of every column adapter; the adapters are looked up
   * on each call to invoke rather than kept on this object.
   */
  public final UserDao parent;

  public BookRowMapper(SettingsFactory creator, UserDao parent, int kind) {
    this.kind = kind;
    this.creator = creator;
    this.parent = parent;
  }

  @Override
  public User invoke(SqlCursor object) {
    int kind = this.kind;
    Function20 creator = this.creator;
    UserDao parent = this.parent;
    if (kind == 0) {
      SqlCursor cursor = object;
      // Fails with an exception if the cursor is null, before any column is read.
      Intrinsics.checkNotNullParameter(cursor, "cursor");
      String firstText = cursor.getString(0);
      // Columns 0 to 3 must be non-null; checkNotNull throws if the cursor reports NULL for any of
      // them.
      Intrinsics.checkNotNull(firstText);
      String secondText = cursor.getString(1);
      Intrinsics.checkNotNull(secondText);
      Boolean firstFlag = cursor.getBoolean(2);
      Intrinsics.checkNotNull(firstFlag);
      Long firstNumber = cursor.getLong(3);
      Intrinsics.checkNotNull(firstNumber);
      // Column 4 has no null check here; it is handed to readNullable together with the credits
      // adapter.
      Object category = NullableColumns.readNullable(cursor, 4, (ColumnAdapter)parent.database.creditsAdapter);
      ColumnAdapter ratingAdapter = (ColumnAdapter)parent.database.playSpeedAdapter;
      Double ratingValue = cursor.getDouble(5);
      Intrinsics.checkNotNull(ratingValue);
      // The raw double is null-checked before decoding, so the adapter never receives null; the
      // decoded result is passed on as rating.
      Object rating = ratingAdapter.decode(ratingValue);
      Boolean secondFlag = cursor.getBoolean(6);
      Intrinsics.checkNotNull(secondFlag);
      Boolean thirdFlag = cursor.getBoolean(7);
      Intrinsics.checkNotNull(thirdFlag);
      Boolean fourthFlag = cursor.getBoolean(8);
      Intrinsics.checkNotNull(fourthFlag);
      Object provider = NullableColumns.readNullable(cursor, 9, (ColumnAdapter)parent.database.lockScreenControlAdapter);
      // Column 10 is the one plain column read without a null check, so a NULL reaches the creator
      // as a null Long.
      Long secondNumber = cursor.getLong(10);
      Object narrator = NullableColumns.readNullable(cursor, 11, (ColumnAdapter)parent.database.lastLibrarySortAdapter);
      Boolean fifthFlag = cursor.getBoolean(12);
      Intrinsics.checkNotNull(fifthFlag);
      Boolean sixthFlag = cursor.getBoolean(13);
      Intrinsics.checkNotNull(sixthFlag);
      String filterText = cursor.getString(14);
      RuntimeFilter filter = null;
      // Guarding here keeps a NULL column away from the runtime-filter adapter, and the filter
      // argument then stays null; non-null text is decoded and cast to RuntimeFilter, and a result
      // of another type throws ClassCastException.
      if (filterText != null) {
        filter = (RuntimeFilter)((ColumnAdapter)parent.database.runtimeFilterAdapter).decode(filterText);
      }
      Object author = NullableColumns.readNullable(cursor, 15, (ColumnAdapter)parent.database.progressFilterAdapter);
      Object series = NullableColumns.readNullable(cursor, 16, (ColumnAdapter)parent.database.storageFilterAdapter);
      Boolean seventhFlag = cursor.getBoolean(17);
      Intrinsics.checkNotNull(seventhFlag);
      Boolean eighthFlag = cursor.getBoolean(18);
      Intrinsics.checkNotNull(eighthFlag);
      Boolean ninthFlag = cursor.getBoolean(19);
      Intrinsics.checkNotNull(ninthFlag);

      // The cast requires the creator to return a User; the argument order is column order, with
      // decoded values in place of raw ones at 4, 5, 9, 11 and 14 to 16.
      return (User) creator.invoke(firstText, secondText, firstFlag, firstNumber, category, rating, secondFlag, thirdFlag, fourthFlag, provider, secondNumber, narrator, fifthFlag, sixthFlag, filter, author, series, seventhFlag, eighthFlag, ninthFlag);
    } else if (kind == 1) {
      SqlCursor cursor = object;
      // Kind 1 repeats the kind 0 reads, so a change to the column layout has to be made in all
      // three branches.
      Intrinsics.checkNotNullParameter(cursor, "cursor");
      String firstText = cursor.getString(0);
      Intrinsics.checkNotNull(firstText);
      String secondText = cursor.getString(1);
      Intrinsics.checkNotNull(secondText);
      Boolean firstFlag = cursor.getBoolean(2);
      Intrinsics.checkNotNull(firstFlag);
      Long firstNumber = cursor.getLong(3);
      Intrinsics.checkNotNull(firstNumber);
      Object category = NullableColumns.readNullable(cursor, 4, (ColumnAdapter)parent.database.creditsAdapter);
      ColumnAdapter ratingAdapter = (ColumnAdapter)parent.database.playSpeedAdapter;
      Double ratingValue = cursor.getDouble(5);
      Intrinsics.checkNotNull(ratingValue);
      Object rating = ratingAdapter.decode(ratingValue);
      Boolean secondFlag = cursor.getBoolean(6);
      Intrinsics.checkNotNull(secondFlag);
      Boolean thirdFlag = cursor.getBoolean(7);
      Intrinsics.checkNotNull(thirdFlag);
      Boolean fourthFlag = cursor.getBoolean(8);
      Intrinsics.checkNotNull(fourthFlag);
      Object provider = NullableColumns.readNullable(cursor, 9, (ColumnAdapter)parent.database.lockScreenControlAdapter);
      // As in kind 0, column 10 may be null.
      Long secondNumber = cursor.getLong(10);
      Object narrator = NullableColumns.readNullable(cursor, 11, (ColumnAdapter)parent.database.lastLibrarySortAdapter);
      Boolean fifthFlag = cursor.getBoolean(12);
      Intrinsics.checkNotNull(fifthFlag);
      Boolean sixthFlag = cursor.getBoolean(13);
      Intrinsics.checkNotNull(sixthFlag);
      String filterText = cursor.getString(14);
      RuntimeFilter filter = null;
      if (filterText != null) {
        // Decoded only for non-null text, as in kind 0.
        filter = (RuntimeFilter)((ColumnAdapter)parent.database.runtimeFilterAdapter).decode(filterText);
      }

      Object author = NullableColumns.readNullable(cursor, 15, (ColumnAdapter)parent.database.progressFilterAdapter);

      Object series = NullableColumns.readNullable(cursor, 16, (ColumnAdapter)parent.database.storageFilterAdapter);
      Boolean seventhFlag = cursor.getBoolean(17);
      Intrinsics.checkNotNull(seventhFlag);
      Boolean eighthFlag = cursor.getBoolean(18);
      Intrinsics.checkNotNull(eighthFlag);

      Boolean ninthFlag = cursor.getBoolean(19);
      Intrinsics.checkNotNull(ninthFlag);

      // Same twenty-argument call as kind 0.
      return (User) creator.invoke(firstText, secondText, firstFlag, firstNumber, category, rating, secondFlag, thirdFlag, fourthFlag, provider, secondNumber, narrator, fifthFlag, sixthFlag, filter, author, series, seventhFlag, eighthFlag, ninthFlag);
    } else {
      SqlCursor cursor = object;
      // Reached for any kind other than 0 and 1, including negative values.
      Intrinsics.checkNotNullParameter(cursor, "cursor");
      String firstText = cursor.getString(0);
      Intrinsics.checkNotNull(firstText);
      String secondText = cursor.getString(1);
      Intrinsics.checkNotNull(secondText);
      Boolean firstFlag = cursor.getBoolean(2);
      Intrinsics.checkNotNull(firstFlag);
      Long firstNumber = cursor.getLong(3);
      Intrinsics.checkNotNull(firstNumber);
      Object category = NullableColumns.readNullable(cursor, 4, (ColumnAdapter)parent.database.creditsAdapter);
      ColumnAdapter ratingAdapter = (ColumnAdapter)parent.database.playSpeedAdapter;
      Double ratingValue = cursor.getDouble(5);
      Intrinsics.checkNotNull(ratingValue);
      Object rating = ratingAdapter.decode(ratingValue);
      Boolean secondFlag = cursor.getBoolean(6);
      Intrinsics.checkNotNull(secondFlag);
      Boolean thirdFlag = cursor.getBoolean(7);
      Intrinsics.checkNotNull(thirdFlag);
      Boolean fourthFlag = cursor.getBoolean(8);
      Intrinsics.checkNotNull(fourthFlag);
      Object provider = NullableColumns.readNullable(cursor, 9, (ColumnAdapter)parent.database.lockScreenControlAdapter);
      Long secondNumber = cursor.getLong(10);
      Object narrator = NullableColumns.readNullable(cursor, 11, (ColumnAdapter)parent.database.lastLibrarySortAdapter);
      Boolean fifthFlag = cursor.getBoolean(12);
      Intrinsics.checkNotNull(fifthFlag);
      Boolean sixthFlag = cursor.getBoolean(13);
      Intrinsics.checkNotNull(sixthFlag);
      String filterText = cursor.getString(14);
      RuntimeFilter filter = null;
      if (filterText != null) {
        filter = (RuntimeFilter)((ColumnAdapter)parent.database.runtimeFilterAdapter).decode(filterText);
      }

      Object author = NullableColumns.readNullable(cursor, 15, (ColumnAdapter)parent.database.progressFilterAdapter);
      Object series = NullableColumns.readNullable(cursor, 16, (ColumnAdapter)parent.database.storageFilterAdapter);
      Boolean seventhFlag = cursor.getBoolean(17);
      Intrinsics.checkNotNull(seventhFlag);
      Boolean eighthFlag = cursor.getBoolean(18);
      Intrinsics.checkNotNull(eighthFlag);
      Boolean ninthFlag = cursor.getBoolean(19);
      Intrinsics.checkNotNull(ninthFlag);

      // Same call as the other branches; its result is returned as the mapped row.
      return (User) creator.invoke(firstText, secondText, firstFlag, firstNumber, category, rating, secondFlag, thirdFlag, fourthFlag, provider, secondNumber, narrator, fifthFlag, sixthFlag, filter, author, series, seventhFlag, eighthFlag, ninthFlag);
    }
  }
}
