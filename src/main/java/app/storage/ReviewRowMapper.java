/*
 * Turns one SqlCursor row into an object by reading nine columns in order and passing them to a
 * nine-argument factory. Column 7 is the only nullable one: when present, its text is decoded by
 * the date adapter on dao and rebuilt as a DateTime from unix milliseconds. Both kind branches run
 * the same steps, so kind changes only which branch executes.
 */
package app.storage;

import app.cash.sqldelight.db.SqlCursor;
import com.soywiz.klock.DateTime;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function9;
import kotlin.jvm.internal.Intrinsics;

public final class ReviewRowMapper implements Function1 {
   public final int kind;
   /**
    * Receives the nine column values in cursor order; its result is what invoke returns.
    */
   public final Function9 factory;
   public final UserDataDao dao;

   public ReviewRowMapper(RowFactory factory, UserDataDao dao, int kind) {
      this.kind = kind;
      this.factory = factory;
      this.dao = dao;
   }

   @Override
   public final Object invoke(Object row) {
      switch(this.kind) {
      case 0: {
         SqlCursor cursor = (SqlCursor)row;
         Intrinsics.checkNotNullParameter(cursor, "cursor");
         Long id = cursor.getLong(0);
         // Every column except 7 must be non-null; checkNotNull throws on a null value, so a row
         // missing any required column stops the mapping.
         Intrinsics.checkNotNull(id);
         String userId = cursor.getString(1);
         Intrinsics.checkNotNull(userId);
         String bookSku = cursor.getString(2);
         Intrinsics.checkNotNull(bookSku);
         String orderId = cursor.getString(3);
         Intrinsics.checkNotNull(orderId);
         String bookTitle = cursor.getString(4);
         Intrinsics.checkNotNull(bookTitle);
         String price = cursor.getString(5);
         Intrinsics.checkNotNull(price);
         String purchaseToken = cursor.getString(6);
         Intrinsics.checkNotNull(purchaseToken);
         String dateText = cursor.getString(7);
         DateTime purchaseDate;
         if (dateText != null) {
            // The decoded DateTime is reduced to unix milliseconds, and Date2.box wraps that
            // number again as the DateTime passed on.
            double value = ((DateTime)this.dao.adapters.dateAdapter.decode(dateText)).getUnixMillis();
            purchaseDate = dates.Date2.box(value);
         } else {
            // A null date column stays null and skips the adapter.
            purchaseDate = null;
         }

         String iapSku = cursor.getString(8);
         Intrinsics.checkNotNull(iapSku);
         return this.factory.invoke(id, userId, bookSku, orderId, bookTitle, price, purchaseToken, purchaseDate, iapSku);
      }
      // Reads the same columns as kind 0, in the same order.
      default: {
         SqlCursor cursor = (SqlCursor)row;
         Intrinsics.checkNotNullParameter(cursor, "cursor");
         Long id = cursor.getLong(0);
         Intrinsics.checkNotNull(id);
         String userId = cursor.getString(1);
         Intrinsics.checkNotNull(userId);
         String bookSku = cursor.getString(2);
         Intrinsics.checkNotNull(bookSku);
         String orderId = cursor.getString(3);
         Intrinsics.checkNotNull(orderId);
         String bookTitle = cursor.getString(4);
         Intrinsics.checkNotNull(bookTitle);
         String price = cursor.getString(5);
         Intrinsics.checkNotNull(price);
         String purchaseToken = cursor.getString(6);
         Intrinsics.checkNotNull(purchaseToken);
         String dateText = cursor.getString(7);
         DateTime purchaseDate;
         if (dateText != null) {
            double value = ((DateTime)this.dao.adapters.dateAdapter.decode(dateText)).getUnixMillis();
            purchaseDate = dates.Date2.box(value);
         } else {
            purchaseDate = null;
         }

         String iapSku = cursor.getString(8);
         Intrinsics.checkNotNull(iapSku);
         return this.factory.invoke(id, userId, bookSku, orderId, bookTitle, price, purchaseToken, purchaseDate, iapSku);
      }
      }
   }
}
