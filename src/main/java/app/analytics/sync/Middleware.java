/*
 * An Action that can run itself: run takes the state function, BookApi, Extras, database, API
 * client, Koin and a continuation.
 */
package app.analytics.sync;

import app.action.Action;

import app.database.AppDatabase;

import kotlin.jvm.functions.Function2;

import app.http.ApiClient;

import kotlin.coroutines.Continuation;

import extras.Extras;

import org.koin.core.Koin;

public interface Middleware extends Action {
    Object run(Function2 state, BookApi api, Extras extras, AppDatabase database, ApiClient client, Koin koin, Continuation continuation);
}
