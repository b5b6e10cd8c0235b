/*
 * A StateSource whose state is the required ErrorInfo it was given. Equality and the hash code use
 * only that message, and only against another MessageFailure.
 */
package app.library;

import app.state2.ErrorInfo;

import app.state2.StateSource;

import kotlin.jvm.internal.Intrinsics;

public final class MessageFailure implements StateSource {
   public final ErrorInfo message;

   public MessageFailure(ErrorInfo message) {
      super();
      Intrinsics.checkNotNullParameter(message, "message");
      this.message = message;
   }

   @Override
   public ErrorInfo getState() {
      return this.message;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MessageFailure)) {
         return false;
      } else {
         return Intrinsics.areEqual(this.message, ((MessageFailure)other).message);
      }
   }

   @Override
   public int hashCode() {
      return this.message.hashCode();
   }

   @Override
   public String toString() {
      // This gives the same text as ErrorFailure for an equal message, even though the two objects
      // are never equal.
      return "Failure(message=" + this.message + ")";
   }
}
