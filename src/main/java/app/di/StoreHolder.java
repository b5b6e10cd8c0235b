package app.di;

import java.util.concurrent.atomic.AtomicReference;

import cl.Scope;
import app.booksource.EventBus;

/**
 * All fields are final; the session can change only through the contents of sessionRef.
 */
public final class StoreHolder {

    public final Scope scope;
    public final AtomicReference sessionRef;
    public final EventBus repository;

    public StoreHolder(Scope scope, AtomicReference sessionRef, EventBus repository) {
        this.scope      = scope;
        this.sessionRef = sessionRef;
        this.repository = repository;
    }

}
