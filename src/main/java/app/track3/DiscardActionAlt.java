/*
 * Another stateless one-argument function that discards its receiver and returns Unit. Callers
 * reuse the shared INSTANCE.
 */
package app.track3;

import kotlin.Unit;

public final class DiscardActionAlt implements kotlin.jvm.functions.Function1 {
   public static final DiscardActionAlt INSTANCE = new DiscardActionAlt();

   @Override
   public final Object invoke(Object receiver) {
      return kotlin.Unit.INSTANCE;
   }
}
