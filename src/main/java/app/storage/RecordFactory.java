/*
 * Builds one of two row objects from five Object arguments, chosen by kind. 0 makes a
 * MessageEvent, and any other value makes a UserBook. The arguments are cast by position, so the
 * caller must pass them in the order the chosen branch expects.
 */
package app.storage;

import app.database.MessageEvent;
import app.database.UserBook;
import kotlin.jvm.functions.Function5;
import com.soywiz.klock.DateTime;
import runtime.KotlinArrays;

public final class RecordFactory implements Function5 {

  public final int kind;

  public RecordFactory(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object first, Object second, Object third, Object fourth, Object fifth) {
    switch (kind) {
      case 0: {
        // Casting an Object to long unboxes a Long, so a null here throws a NullPointerException.
        long id = (long) first;
        String messageName = (String) second;
        long number = (long) third;
        String userId = (String) fourth;
        DateTime date = (DateTime) fifth;
        KotlinArrays.checkNotNullParameter(messageName, "messageName_");
        KotlinArrays.checkNotNullParameter(userId, "userId_");
        // The DateTime is stored in the MessageEvent as its Unix epoch milliseconds.
        return new MessageEvent(id, messageName, number, userId, date.getUnixMillis());
      }
      default: {
        String userId = (String) first;
        String sku = (String) second;
        // The flags are unboxed the same way, so each must be a non-null Boolean.
        boolean firstFlag = (boolean) third;
        boolean secondFlag = (boolean) fourth;
        boolean thirdFlag = (boolean) fifth;
        KotlinArrays.checkNotNullParameter(userId, "userId_");
        KotlinArrays.checkNotNullParameter(sku, "sku_");
        return new UserBook(userId, sku, firstFlag, secondFlag, thirdFlag);
      }
    }
  }
}
