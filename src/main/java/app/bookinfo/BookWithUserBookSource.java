/*
 * Adds no members of its own to StateHolder; CombinedBookFlow implements it.
 */
package app.bookinfo;

import app.locking.StateHolder;

public interface BookWithUserBookSource extends StateHolder {
}
