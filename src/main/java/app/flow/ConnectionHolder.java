/*
 * A use case, built from shared use-case dependencies, that exposes the event bus it was given
 * through the dataStore field.
 */
package app.flow;

import app.booksource.EventBus;

import app.usecase.UseCase;

import app.usecase.UseCaseDependencies;

public final class ConnectionHolder
extends UseCase {
    public final EventBus dataStore;

    public ConnectionHolder(EventBus eventBus, UseCaseDependencies useCaseDependencies) {
        super(useCaseDependencies);
        this.dataStore = eventBus;
    }
}
