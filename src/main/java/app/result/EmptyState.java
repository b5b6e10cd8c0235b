/*
 * A shared stateless Action; it has no equals, so compare it against instance by identity.
 */
package app.result;

import app.action.Action;

public final class EmptyState implements Action {
    public static final EmptyState instance = new EmptyState();
}
