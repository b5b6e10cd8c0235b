/*
 * Builds a row object from three column values, with kind choosing the type: kind 0 makes a
 * ProjectionKey, kinds 1 and 2 a DownloadableFile, and any other kind a UserBookWAL.
 */
package app.storage;

import app.database.DownloadableFile;
import app.database.UserBookWAL;
import com.soywiz.klock.DateTime;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class EntityFactory implements Function3 {
   public final int kind;

   public EntityFactory(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      switch(this.kind) {
      case 0: {
         String sku = (String)first;
         String title = (String)second;
         // date is cast without a check and may be null; only sku and title are required.
         DateTime date = (DateTime)third;
         Intrinsics.checkNotNullParameter(sku, "sku_");
         Intrinsics.checkNotNullParameter(title, "title");
         return new ProjectionKey(sku, title, date);
      }
      case 1: {
         long id = (Long)first;
         String md5 = (String)second;
         long other = (Long)third;
         Intrinsics.checkNotNullParameter(md5, "md5");
         // The third argument is passed second, so DownloadableFile receives (id, other, md5)
         // rather than the argument order (id, md5, other).
         return new DownloadableFile(id, other, md5);
      }
      case 2: {
         long id = (Long)first;
         String md5 = (String)second;
         long other = (Long)third;
         Intrinsics.checkNotNullParameter(md5, "md5");
         return new DownloadableFile(id, other, md5);
      }
      default: {
         String userId = (String)first;
         String sku = (String)second;
         // Unboxing third throws NullPointerException when it is null, before the checks below
         // run.
         boolean flag = (Boolean)third;
         Intrinsics.checkNotNullParameter(userId, "userId_");
         Intrinsics.checkNotNullParameter(sku, "sku");
         return new UserBookWAL(userId, sku, flag);
      }
      }
   }
}
