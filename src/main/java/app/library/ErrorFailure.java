/*
 * A StateSource whose state is the required ErrorInfo it was built with. Equality holds only
 * against another ErrorFailure with an equal message, so another type with the same message is
 * never equal.
 */
package app.library;

import app.state2.ErrorInfo;

import app.state2.StateSource;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorFailure implements StateSource {
   public final ErrorInfo message;

   public ErrorFailure(ErrorInfo message) {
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
      } else if (!(other instanceof ErrorFailure)) {
         return false;
      } else {
         return Intrinsics.areEqual(this.message, ((ErrorFailure)other).message);
      }
   }

   @Override
   public int hashCode() {
      return this.message.hashCode();
   }

   @Override
   public String toString() {
      // The text starts with Failure, not the class name.
      return "Failure(message=" + this.message + ")";
   }
}
