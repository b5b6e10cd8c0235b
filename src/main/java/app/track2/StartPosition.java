/*
 * Holds a position measured from the start as a kotlin Duration. equals and hashCode unbox the
 * duration and delegate to DurationCalls, so two positions agree exactly when DurationCalls.equal
 * accepts their unboxed values.
 */
package app.track2;

import kotlin.time.Duration;
import time.DurationCalls;

public final class StartPosition {
   public final Duration fromStart;

   public StartPosition(Duration fromStart) {
      this.fromStart = fromStart;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StartPosition)) {
         return false;
      } else {
         return DurationCalls.equal(DurationCalls.unbox(this.fromStart), DurationCalls.unbox(((StartPosition)other).fromStart));
      }
   }

   @Override
   public final int hashCode() {
      return DurationCalls.hash(DurationCalls.unbox(this.fromStart));
   }

   @Override
   public final String toString() {
      // The printed prefix is Position( rather than the class name.
      return android.support.v4.media.d_2.k("Position(fromStart=", DurationCalls.string(DurationCalls.unbox(this.fromStart)), ")");
   }
}
