/*
 * Wraps a license string as a value compared and hashed by that string. value is not passed to
 * mm.h_2.w, and hashCode dereferences it, so a null value makes hashCode throw
 * NullPointerException.
 */
package app.track2;

public final class License {
   public final String value;

   public License(String value) {
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof License)) {
         return false;
      } else {
         return mm.h_2.d(this.value, ((License)other).value);
      }
   }

   @Override
   public final int hashCode() {
      return this.value.hashCode();
   }

   @Override
   public final String toString() {
      return android.support.v4.media.d_2.n(new StringBuilder("License(value="), this.value, ")");
   }
}
