/*
 * Serves five two-key lookups over a SQL driver, one for each value of type: bookmark ids by book
 * and user, message events by name and user, a track by book and system name, a user book by user
 * and sku, and a review by user and book. run, addObserver and removeObserver cast
 * preferencesRepository back to the DAO class that its constructor accepted and use that DAO's
 * database as the driver. Observers are attached to the one table the chosen statement reads.
 */
package app.storage;

import app.binding.QueryBinder;
import app.bookmark.BookmarkMapper;
import app.data.db.ExecResult;
import app.cash.sqldelight.TransacterImpl;
import app.data.query.BaseQuery;
import app.data.query.CursorMapper;
import app.cash.sqldelight.db.SqlDriver;
import app.mapping.UserDataMapper;
import app.observer.TableObserver;
import kotlin.jvm.internal.Intrinsics;

// One query class shared by several tables; type picks the table and statement.
public final class LibraryQuery extends BaseQuery {
   /**
    * Holds whichever DAO the constructor received; its class must match type, because every switch
    * arm casts it to one DAO class and a mismatch throws ClassCastException.
    */
   public final TransacterImpl preferencesRepository;
   /**
    * For type 1, the constructor stores the fixed text UPDATE_LIBRARY_VALUES here instead of a
    * caller value.
    */
   public final String userId;
   /**
    * For type 4 the constructor stores the book id here; for type 1, the value passed as sku.
    */
   public final String sku;
   /**
    * 0 Bookmark, 1 MessageEvent, 2 Track, 3 UserBook; 4 and any other value fall to the
    * UserBookReview arm.
    */
   public final int type;

   /**
    * Type 3 constructor for UserBook lookups; it rejects a null userId or sku with an exception
    * before the other fields are assigned.
    */
   public LibraryQuery(UserBookWalDao dao, String userId, String sku, LambdaDispatch mapper) {
      super(mapper);
      this.type = 3;
      Intrinsics.checkNotNullParameter(userId, "userId");
      Intrinsics.checkNotNullParameter(sku, "sku");
      this.preferencesRepository = dao;
      this.userId = userId;
      this.sku = sku;
   }

   @Override
   public final ExecResult run(CursorMapper mapper) {
      ExecResult result;
      switch(this.type) {
      case 0:
         result = ((SqlDriver)((BookmarkDao)this.preferencesRepository).database).query(1316483696, "SELECT id FROM Bookmark bookmark\nWHERE bookmark.trackBookProductSku = ? AND bookmark.userId = ?", mapper, 2, new QueryBinder(15, this));
         break;
      case 1:
         result = ((SqlDriver)((UserDataDao)this.preferencesRepository).database).query(948578694, "SELECT MessageEvent.`id`, MessageEvent.`messageName`, MessageEvent.`count`, MessageEvent.`userId`, MessageEvent.`eventDate` FROM MessageEvent WHERE messageName = ? AND userId = ?", mapper, 2, new QueryBinder(25, this));
         break;
      case 2:
         // Types 2 to 4 bind through LambdaDispatch rather than QueryBinder, each given this
         // query; the 2 is the number of bound parameters.
         result = ((SqlDriver)((PlaybackDao)this.preferencesRepository).database).query(193954747, "SELECT Track.bookProductSku, Track.systemName, Track.userFacingName, Track.playTime, Track.license, Track.sortOrderAsc, Track.downloadableFileId, Track.lastTimeSynced FROM Track WHERE bookProductSku = ? AND systemName = ?", mapper, 2, new LambdaDispatch(1, this));
         break;
      case 3:
         result = ((SqlDriver)((UserBookWalDao)this.preferencesRepository).database).query(-1962025081, "SELECT UserBook.`userId`, UserBook.`sku`, UserBook.`wasOpened`, UserBook.downloadForOffline, UserBook.isFinished FROM UserBook WHERE userId = ? AND sku = ?", mapper, 2, new LambdaDispatch(4, this));
         break;
      default:
         // Any type outside 0 to 3 reaches this arm, so an unknown type reads UserBookReview
         // through a UserDataDao cast.
         result = ((SqlDriver)((UserDataDao)this.preferencesRepository).database).query(-1475751314, "SELECT UserBookReview.userId, UserBookReview.bookId, UserBookReview.userNickname, UserBookReview.createdAt, UserBookReview.title, UserBookReview.detail, UserBookReview.overall, UserBookReview.narration, UserBookReview.story FROM UserBookReview WHERE userId = ? AND bookId = ?", mapper, 2, new LambdaDispatch(6, this));
      }

      return result;
   }

   @Override
   public final void addObserver(TableObserver observer) {
      switch(this.type) {
      case 0:
         ((SqlDriver)((BookmarkDao)this.preferencesRepository).database).addTableObserver(new String[]{"Bookmark"}, observer);
         break;
      case 1:
         ((SqlDriver)((UserDataDao)this.preferencesRepository).database).addTableObserver(new String[]{"MessageEvent"}, observer);
         break;
      case 2:
         ((SqlDriver)((PlaybackDao)this.preferencesRepository).database).addTableObserver(new String[]{"Track"}, observer);
         break;
      case 3:
         ((SqlDriver)((UserBookWalDao)this.preferencesRepository).database).addTableObserver(new String[]{"UserBook"}, observer);
         break;
      default:
         ((SqlDriver)((UserDataDao)this.preferencesRepository).database).addTableObserver(new String[]{"UserBookReview"}, observer);
      }

   }

   @Override
   public final void removeObserver(TableObserver observer) {
      switch(this.type) {
      case 0:
         // Each arm rejects a null observer before calling the driver, whereas addObserver passes
         // the observer on without a check.
         Intrinsics.checkNotNullParameter(observer, "listener");
         ((SqlDriver)((BookmarkDao)this.preferencesRepository).database).removeTableObserver(new String[]{"Bookmark"}, observer);
         break;
      case 1:
         Intrinsics.checkNotNullParameter(observer, "listener");
         ((SqlDriver)((UserDataDao)this.preferencesRepository).database).removeTableObserver(new String[]{"MessageEvent"}, observer);
         break;
      case 2:
         Intrinsics.checkNotNullParameter(observer, "listener");
         ((SqlDriver)((PlaybackDao)this.preferencesRepository).database).removeTableObserver(new String[]{"Track"}, observer);
         break;
      case 3:
         Intrinsics.checkNotNullParameter(observer, "listener");
         ((SqlDriver)((UserBookWalDao)this.preferencesRepository).database).removeTableObserver(new String[]{"UserBook"}, observer);
         break;
      default:
         Intrinsics.checkNotNullParameter(observer, "listener");
         ((SqlDriver)((UserDataDao)this.preferencesRepository).database).removeTableObserver(new String[]{"UserBookReview"}, observer);
      }

   }

   @Override
   public final String toString() {
      String name;
      switch(this.type) {
      case 0:
         name = "Bookmark.sq:findAllIdsByBookProductIdAndUserId";
         break;
      case 1:
         name = "MessageEvent.sq:select";
         break;
      case 2:
         name = "Track.sq:findById";
         break;
      case 3:
         name = "UserBook.sq:findByUserIdAndSku";
         break;
      default:
         name = "UserBookReview.sq:findById";
      }

      return name;
   }

   /**
    * Type 4 constructor; it checks both keys for null and keeps bookId in the sku field.
    */
   public LibraryQuery(UserDataDao dao, String userId, String bookId, UserDataMapper mapper) {
      super(mapper);
      this.type = 4;
      Intrinsics.checkNotNullParameter(userId, "userId");
      Intrinsics.checkNotNullParameter(bookId, "bookId");
      this.preferencesRepository = dao;
      this.userId = userId;
      this.sku = bookId;
   }

   /**
    * Type 0 constructor; unlike types 3 and 4, it does not check userId or sku for null.
    */
   public LibraryQuery(BookmarkDao dao, String userId, String sku, BookmarkMapper mapper) {
      super(mapper);
      this.type = 0;
      this.preferencesRepository = dao;
      this.userId = userId;
      this.sku = sku;
   }

   /**
    * Type 1 constructor takes no user id; userId is always set to UPDATE_LIBRARY_VALUES.
    */
   public LibraryQuery(UserDataDao dao, String sku, UserDataMapper mapper) {
      super(mapper);
      this.type = 1;
      this.preferencesRepository = dao;
      this.userId = "UPDATE_LIBRARY_VALUES";
      this.sku = sku;
   }

   /**
    * Type 2 constructor for the Track lookup; its two keys are stored unchecked in userId and sku.
    */
   public LibraryQuery(PlaybackDao dao, String userId, String sku, TrackCursorMapper mapper) {
      super(mapper);
      this.type = 2;
      this.preferencesRepository = dao;
      this.userId = userId;
      this.sku = sku;
   }
}
