/*
 * Three fixed, field-less Action instances. None defines equals, so each is equal only to itself.
 */
package app.library;

import app.action.Action;

public final class Status implements Action {
   public static final Status first = new Status();
   public static final Status second = new Status();
   public static final Status third = new Status();
}
