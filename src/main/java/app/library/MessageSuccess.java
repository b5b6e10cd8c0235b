/*
 * A StateSource whose state is a SyncBookLocation, handed back through the ErrorInfo return type
 * of getState. Equality and hashing use that location.
 */
package app.library;

import app.state2.ErrorInfo;

import app.state2.StateSource;

import app.state2.SyncBookLocation;

import kotlin.jvm.internal.Intrinsics;

public final class MessageSuccess implements StateSource {
   public final SyncBookLocation message;

   /**
    * Unlike the constructors of the similar classes, this one does no null check on the message.
    */
   public MessageSuccess(SyncBookLocation message) {
      super();
      this.message = message;
   }

   @Override
   public ErrorInfo getState() {
      // This return compiles only because SyncBookLocation is an ErrorInfo.
      return this.message;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MessageSuccess)) {
         return false;
      } else {
         return Intrinsics.areEqual(this.message, ((MessageSuccess)other).message);
      }
   }

   @Override
   public int hashCode() {
      return this.message.hashCode();
   }

   @Override
   public String toString() {
      return "Success(message=" + this.message + ")";
   }
}
