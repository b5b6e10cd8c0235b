/*
 * One shared Action with no fields, made once at class initialization.
 */
package app.library;

import app.action.Action;

public final class EmptyState implements Action {
   public static final EmptyState INSTANCE;

   static {
      EmptyState instance = new EmptyState();
      INSTANCE = instance;
   }
}
