/*
 * Constructs an entity from nine arguments, with kind choosing the type and how the arguments are
 * read: kinds 0 and 1 build a PendingOrder, kind 2 a PlayDurationEvent, kind 3 an ErrorLogEntry,
 * and any other kind a UserBookReview. Each branch casts the arguments to its expected types,
 * checks the ones that must not be null, and turns klock time values into plain numbers where the
 * target needs them. ReviewRowMapper takes one of these as its factory and passes cursor values in
 * column order.
 */
package app.storage;

import kotlinx.datetime.Instant;
import app.database.PendingOrder;
import app.database.PlayDurationEvent;
import app.database.UserBookReview;
import com.soywiz.klock.DateTime;
import com.soywiz.klock.TimeSpan;
import kotlin.jvm.functions.Function9;
import kotlin.jvm.internal.Intrinsics;

public final class RowFactory implements Function9 {
   /**
    * Any value outside 0 to 3, negative ones included, selects the review branch, so the arguments
    * must then match its types.
    */
   public final int kind;

   public RowFactory(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, Object eighth, Object ninth) {
      switch(this.kind) {
      case 0: {
         // Unboxing first throws NullPointerException on null, so the id must be present; an
         // argument of the wrong type throws ClassCastException.
         long id = (Long)first;
         String userId = (String)second;
         String bookSku = (String)third;
         String orderId = (String)fourth;
         String bookTitle = (String)fifth;
         String price = (String)sixth;
         String purchaseToken = (String)seventh;
         // The date is the only argument left unchecked here and may be null.
         DateTime date = (DateTime)eighth;
         String iapSku = (String)ninth;
         Intrinsics.checkNotNullParameter(userId, "userId");
         Intrinsics.checkNotNullParameter(bookSku, "bookSku");
         Intrinsics.checkNotNullParameter(orderId, "orderId_");
         Intrinsics.checkNotNullParameter(bookTitle, "bookTitle");
         Intrinsics.checkNotNullParameter(price, "price");
         Intrinsics.checkNotNullParameter(purchaseToken, "purchaseToken");
         Intrinsics.checkNotNullParameter(iapSku, "iapSku");
         return new PendingOrder(id, userId, bookSku, orderId, bookTitle, price, purchaseToken, date, iapSku);
      }
      case 1: {
         long id = (Long)first;
         String userId = (String)second;
         String bookSku = (String)third;
         String orderId = (String)fourth;
         String bookTitle = (String)fifth;
         String price = (String)sixth;
         String purchaseToken = (String)seventh;
         DateTime date = (DateTime)eighth;
         String iapSku = (String)ninth;
         // Kinds 0 and 1 make the same casts and build the same object; they differ only in the
         // names reported when a null check fails.
         Intrinsics.checkNotNullParameter(userId, "userId_");
         Intrinsics.checkNotNullParameter(bookSku, "bookSku");
         Intrinsics.checkNotNullParameter(orderId, "orderId");
         Intrinsics.checkNotNullParameter(bookTitle, "bookTitle");
         Intrinsics.checkNotNullParameter(price, "price");
         Intrinsics.checkNotNullParameter(purchaseToken, "purchaseToken");
         Intrinsics.checkNotNullParameter(iapSku, "iapSku");
         return new PendingOrder(id, userId, bookSku, orderId, bookTitle, price, purchaseToken, date, iapSku);
      }
      case 2: {
         long id = (Long)first;
         TimeSpan duration = (TimeSpan)second;
         String bookId = (String)third;
         String bookSku = (String)fourth;
         String appPlatform = (String)fifth;
         String appVersion = (String)sixth;
         DateTime date = (DateTime)seventh;
         // text and otherDate may be null; unlike kind 3, the eighth argument is not checked.
         String text = (String)eighth;
         DateTime otherDate = (DateTime)ninth;
         Intrinsics.checkNotNullParameter(bookId, "bookId");
         Intrinsics.checkNotNullParameter(bookSku, "bookSku");
         Intrinsics.checkNotNullParameter(appPlatform, "appPlatform");
         Intrinsics.checkNotNullParameter(appVersion, "appVersion");
         // duration and date are converted to milliseconds, so a TimeSpan of 1.5 seconds passes
         // 1500.0; both are dereferenced, so a null in either throws NullPointerException here
         // even though neither is checked.
         return new PlayDurationEvent(id, duration.getMilliseconds(), bookId, bookSku, appPlatform, appVersion, date.getUnixMillis(), text, otherDate);
      }
      case 3: {
         long id = (Long)first;
         TimeSpan duration = (TimeSpan)second;
         String bookId = (String)third;
         String bookSku = (String)fourth;
         String appPlatform = (String)fifth;
         String appVersion = (String)sixth;
         DateTime date = (DateTime)seventh;
         String error = (String)eighth;
         DateTime otherDate = (DateTime)ninth;
         Intrinsics.checkNotNullParameter(bookId, "bookId");
         Intrinsics.checkNotNullParameter(bookSku, "bookSku");
         Intrinsics.checkNotNullParameter(appPlatform, "appPlatform");
         Intrinsics.checkNotNullParameter(appVersion, "appVersion");
         Intrinsics.checkNotNullParameter(error, "error");
         return new ErrorLogEntry(id, duration.getMilliseconds(), bookId, bookSku, appPlatform, appVersion, date.getUnixMillis(), error, otherDate);
      }
      default: {
         String userId = (String)first;
         String bookId = (String)second;
         String userNickname = (String)third;
         Instant createdAt = (Instant)fourth;
         String title = (String)fifth;
         String detail = (String)sixth;
         // The three scores are unboxed from Double, so a null score throws NullPointerException
         // before the checks below run.
         double overall = (Double)seventh;
         double narration = (Double)eighth;
         double story = (Double)ninth;
         // The scores are not range-checked; any double, NaN included, is passed through.
         Intrinsics.checkNotNullParameter(userId, "userId_");
         Intrinsics.checkNotNullParameter(bookId, "bookId_");
         Intrinsics.checkNotNullParameter(userNickname, "userNickname");
         Intrinsics.checkNotNullParameter(createdAt, "createdAt");
         Intrinsics.checkNotNullParameter(title, "title");
         Intrinsics.checkNotNullParameter(detail, "detail");
         return new UserBookReview(userId, bookId, userNickname, createdAt, title, detail, overall, narration, story);
      }
      }
   }
}
