/*
 * Immutable value pairing a validity flag with a list of messages. Equality, hashing and the text
 * form are all built from both fields, so two instances are equal only when both the flags and the
 * message lists match.
 */
package app.di;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordStrength {
   public final boolean valid;
   public final List messages;

   public PasswordStrength(ArrayList messages, boolean valid) {
     this.valid    = valid;
     this.messages = messages;
   }

   public final boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (!(object instanceof PasswordStrength)) {
         return false;
      } else {
         PasswordStrength that = (PasswordStrength) object;
         return this.valid == that.valid && Intrinsics.areEqual(this.messages, that.messages);
      }
   }

   public final int hashCode() {
      // 1231 and 1237 are the values Boolean.hashCode uses for true and false; valid true with an
      // empty list gives 1231 * 31 + 1 = 38162.
      int credential         = this.valid ? 1231 : 1237;
      return this.messages.hashCode() + (credential * 31);
   }

   public final String toString() {
      return "PasswordStrength(valid=" + this.valid + ", messages=" + this.messages + ")";
   }
}
