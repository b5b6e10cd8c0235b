/*
 * Groups a PreferenceStore, an AtomicReference and an EventBus in final fields. sessionRef is the
 * very object the caller passed, so updates made through it are visible to every holder of that
 * reference.
 */
package app.di;

import java.util.concurrent.atomic.AtomicReference;

import app.preferences.PreferenceStore;
import app.booksource.EventBus;

public final class StoreHolder {

    public final PreferenceStore scope;
    public final AtomicReference sessionRef;
    public final EventBus repository;

    public StoreHolder(PreferenceStore scope, AtomicReference sessionRef, EventBus repository) {
        this.scope      = scope;
        this.sessionRef = sessionRef;
        this.repository = repository;
    }

}
