package app.presenter;

import app.locking.StateHolder;

/**
 * Adds no members to StateHolder. BookActionsViewModel implements it.
 */
public interface BookActions extends StateHolder {
}
