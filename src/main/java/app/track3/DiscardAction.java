/*
 * A one-argument function that ignores its argument and returns Kotlin's Unit singleton. Callers
 * share the INSTANCE.
 */
package app.track3;

import kotlin.Unit;

public final class DiscardAction implements kotlin.jvm.functions.Function1 {
   public static final DiscardAction INSTANCE = new DiscardAction();

   @Override
   public final Object invoke(Object receiver) {
      return kotlin.Unit.INSTANCE;
   }
}
