/*
 * A second final IntKeyed type that only forwards size to IntKeyedBase.
 */
package app.indexed;

import base.IntKeyedBase;

public final class IntKeyedB extends IntKeyedBase implements keyed.IntKeyed {
   public IntKeyedB(int size) {
      super(size);
   }
}
