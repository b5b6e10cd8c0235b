/*
 * Wraps a display name string as a value: the constructor passes value to mm.h_2.w, and equality,
 * hashing and printing all use that string. Track.hashCode reads value directly through r_2.l.
 */
package app.track2;

public final class UserFacingName {
   public final String value;

   public UserFacingName(String value) {
      mm.h_2.w(value, "value");
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UserFacingName)) {
         return false;
      } else {
         return mm.h_2.d(this.value, ((UserFacingName)other).value);
      }
   }

   @Override
   public final int hashCode() {
      return this.value.hashCode();
   }

   @Override
   public final String toString() {
      return android.support.v4.media.d_2.n(new StringBuilder("UserFacingName(value="), this.value, ")");
   }
}
