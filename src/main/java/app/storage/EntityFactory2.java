/*
 * Builds a Bookmark from seven column values passed as plain Objects, cast by position.
 * PurchaseWithCreditsContinuation uses it as the row factory after decoding a cursor row. Both
 * kind branches do the same casts and null checks and build the same Bookmark. They differ only in
 * the parameter names reported when a null check fails.
 */
package app.storage;

import app.database.Bookmark;
import kotlin.jvm.functions.Function7;
import kotlinx.datetime.Instant;
import runtime.KotlinArrays;
import kotlin.time.Duration;
import time.DurationCalls;

public final class EntityFactory2 implements Function7 {

  /**
   * Selects the branch in invoke. 0 takes the first case, and every other value takes the default.
   */
  public final int kind;

  public EntityFactory2(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh) {
    switch (kind) {
      case 0: {
        String id = (String) first;
        String trackBookProductSku = (String) second;
        String trackSystemName = (String) third;
        String userId = (String) fourth;
        Duration duration = (Duration) fifth;
        Instant createdAt = (Instant) sixth;
        String note = (String) seventh;
        // Six arguments are checked here, and a null in any of them throws before a Bookmark is
        // built. The duration gets no check; it is only unboxed below.
        KotlinArrays.checkNotNullParameter(id, "id_");
        KotlinArrays.checkNotNullParameter(trackBookProductSku, "trackBookProductSku");
        KotlinArrays.checkNotNullParameter(trackSystemName, "trackSystemName");
        KotlinArrays.checkNotNullParameter(userId, "userId");
        KotlinArrays.checkNotNullParameter(createdAt, "createdAt");
        KotlinArrays.checkNotNullParameter(note, "note");
        // DurationCalls.unbox turns the boxed Duration into the raw form that the Bookmark
        // constructor takes.
        return new Bookmark(id, trackBookProductSku, trackSystemName, userId, DurationCalls.unbox(duration), createdAt, note);
      }
      // Same as case 0 except for the names passed to the null checks. Those names change only the
      // exception message.
      default: {
        String id = (String) first;
        String trackBookProductSku = (String) second;
        String trackSystemName = (String) third;
        String userId = (String) fourth;
        Duration duration = (Duration) fifth;
        Instant createdAt = (Instant) sixth;
        String note = (String) seventh;
        KotlinArrays.checkNotNullParameter(id, "id");
        KotlinArrays.checkNotNullParameter(trackBookProductSku, "trackBookProductSku");
        KotlinArrays.checkNotNullParameter(trackSystemName, "trackSystemName");
        KotlinArrays.checkNotNullParameter(userId, "userId_");
        KotlinArrays.checkNotNullParameter(createdAt, "createdAt");
        KotlinArrays.checkNotNullParameter(note, "note");
        return new Bookmark(id, trackBookProductSku, trackSystemName, userId, DurationCalls.unbox(duration), createdAt, note);
      }
    }
  }
}
