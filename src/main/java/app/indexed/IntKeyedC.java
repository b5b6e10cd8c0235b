/*
 * A third final IntKeyed type; everything besides construction is inherited from IntKeyedBase.
 */
package app.indexed;

import base.IntKeyedBase;

public final class IntKeyedC extends IntKeyedBase implements keyed.IntKeyed {
   public IntKeyedC(int size) {
      super(size);
   }
}
