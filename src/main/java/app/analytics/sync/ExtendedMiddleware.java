package app.analytics.sync;

import actions.Action;

import app.database.AppDatabase;

import app.functional.BinaryFunction;

import app.http.ApiClient;

import continuations.Continuation;

import injection.DependencyContainer;

import java.util.Map;

/**
 * Like Middleware, but it takes a Map in place of Extras. The Continuation makes it suspending.
 */
public interface ExtendedMiddleware extends Action {
    Object process(BinaryFunction state, ExtendedApi api, AppDatabase database, ApiClient client, Map map, DependencyContainer koin, Continuation continuation);
}
