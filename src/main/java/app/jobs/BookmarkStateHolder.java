package app.jobs;

import app.locking.StateHolder;

/**
 * StateHolder scoped to the bookmark-related UI.
 */
public interface BookmarkStateHolder extends StateHolder {
}
