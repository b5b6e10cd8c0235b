/*
 * Concrete, final IntKeyed type whose state and behavior come entirely from IntKeyedBase.
 */
package app.indexed;

import base.IntKeyedBase;

public final class IntKeyedA extends IntKeyedBase implements keyed.IntKeyed {
   public IntKeyedA(int size) {
      super(size);
   }
}
