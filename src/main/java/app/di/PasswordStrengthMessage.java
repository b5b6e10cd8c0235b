/*
 * Immutable value pairing one validity flag with one message string. Equality, hashing and the
 * text form all use both fields, and the equality check on message also accepts two null messages
 * as equal.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordStrengthMessage{

   public final boolean isValid;

   public final String message;

   public PasswordStrengthMessage(boolean isValid, String message) {
     this.isValid = isValid;

     this.message = message;
   }

   public final boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (!(object instanceof PasswordStrengthMessage)) {
         return false;
      } else {
         PasswordStrengthMessage that = (PasswordStrengthMessage) object;
         return this.isValid == that.isValid && Intrinsics.areEqual(this.message, that.message);
      }
   }

   public final int hashCode() {
      // With isValid false and message "ab", the hash is 1237 * 31 + 3105 = 38347 + 3105 = 41452.
      int credential         = this.isValid ? 1231 : 1237;
      return this.message.hashCode() + (credential * 31);
   }

   public final String toString() {
      return "PasswordStrengthMessage(isValid=" + this.isValid + ", message=" + this.message + ")";
   }
}
