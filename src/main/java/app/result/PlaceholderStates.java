/*
 * Two distinct shared Action markers, loading and idle; with no equals, they differ only by
 * identity.
 */
package app.result;

import app.action.Action;

public final class PlaceholderStates implements Action {
    public static final PlaceholderStates loading = new PlaceholderStates();
    public static final PlaceholderStates idle = new PlaceholderStates();
}
