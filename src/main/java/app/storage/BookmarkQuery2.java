/*
 * Runs one of two reads on the Bookmark table, chosen by queryKind: kind 0 lists bookmark ids for
 * a user, and any other kind fetches one full bookmark row by id. run sends the SQL to the driver
 * held by bookmarkDao with one parameter bound through a QueryBinder built from this query, and
 * the cursor goes to the mapper passed in. For both kinds, observers watch the Bookmark table, and
 * toString names the statement.
 */
package app.storage;

import app.binding.QueryBinder;
import app.data.db.ExecResult;
import app.data.query.BaseQuery;
import app.data.query.CursorMapper;
import app.cash.sqldelight.db.SqlDriver;
import app.observer.TableObserver;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BookmarkQuery2 extends BaseQuery {
   public final BookmarkDao bookmarkDao;
   public final String id;
   /**
    * 0 selects the lookup by user; every other value, including negative and out-of-range ones,
    * selects the by-id row query.
    */
   public final int queryKind;

   public BookmarkQuery2(BookmarkDao bookmarkDao, String id, Function1 mapper, int queryKind) {
      super(mapper);
      this.queryKind = queryKind;
      this.bookmarkDao = bookmarkDao;
      this.id = id;
   }

   @Override
   public final ExecResult run(CursorMapper mapper) {
      ExecResult result;
      switch(this.queryKind) {
      case 0:
         // The leading integer identifies this statement to the driver, and the 1 is the number of
         // bound parameters.
         result = ((SqlDriver)this.bookmarkDao.database).query(1071325754, "SELECT id FROM Bookmark bookmark\nWHERE bookmark.userId = ?", mapper, 1, new QueryBinder(16, this));
         break;
      default:
         result = ((SqlDriver)this.bookmarkDao.database).query(-1695358568, "SELECT Bookmark.id, Bookmark.trackBookProductSku, Bookmark.trackSystemName, Bookmark.userId, Bookmark.positionFromStart, Bookmark.createdAt, Bookmark.note FROM Bookmark WHERE id = ?", mapper, 1, new QueryBinder(17, this));
      }

      return result;
   }

   @Override
   public final void addObserver(TableObserver observer) {
      switch(this.queryKind) {
      case 0:
         ((SqlDriver)this.bookmarkDao.database).addTableObserver(new String[]{"Bookmark"}, observer);
         break;
      default:
         ((SqlDriver)this.bookmarkDao.database).addTableObserver(new String[]{"Bookmark"}, observer);
      }

   }

   @Override
   public final void removeObserver(TableObserver observer) {
      switch(this.queryKind) {
      case 0:
         // A null observer fails this check and throws before the driver's observer list is
         // touched, whereas addObserver passes the observer on unchecked.
         Intrinsics.checkNotNullParameter(observer, "listener");
         ((SqlDriver)this.bookmarkDao.database).removeTableObserver(new String[]{"Bookmark"}, observer);
         break;
      default:
         Intrinsics.checkNotNullParameter(observer, "listener");
         ((SqlDriver)this.bookmarkDao.database).removeTableObserver(new String[]{"Bookmark"}, observer);
      }

   }

   @Override
   public final String toString() {
      String name;
      switch(this.queryKind) {
      case 0:
         name = "Bookmark.sq:findAllIdsByUserId";
         break;
      default:
         name = "Bookmark.sq:findById";
      }

      return name;
   }
}
