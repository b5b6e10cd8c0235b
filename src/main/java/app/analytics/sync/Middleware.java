package app.analytics.sync;

import actions.Action;

import app.database.AppDatabase;

import app.functional.BinaryFunction;

import app.http.ApiClient;

import continuations.Continuation;

import extras.Extras;

import injection.DependencyContainer;

/**
 * The trailing Continuation makes run a suspending call, as seen from Java.
 */
public interface Middleware extends Action {
    Object run(BinaryFunction state, BookApi api, Extras extras, AppDatabase database, ApiClient client, DependencyContainer koin, Continuation continuation);
}
