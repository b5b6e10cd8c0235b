/*
 * An Action that can run itself: process takes the state function, ExtendedApi, database, API
 * client, a map, Koin and a continuation.
 */
package app.analytics.sync;

import app.action.Action;

import app.database.AppDatabase;

import kotlin.jvm.functions.Function2;

import app.http.ApiClient;

import kotlin.coroutines.Continuation;

import org.koin.core.Koin;

import java.util.Map;

public interface ExtendedMiddleware extends Action {
    Object process(Function2 state, ExtendedApi api, AppDatabase database, ApiClient client, Map map, Koin koin, Continuation continuation);
}
