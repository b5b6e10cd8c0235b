/*
 * Captures an API client, a thread guard, a coroutine scope, a database, extras and a Koin
 * container, and exposes them through getters. Called with a dispatch function and a state
 * function, it null-checks both and returns the Function1 that StoreMiddlewareLinksKt.link builds
 * from this instance. The two constructors differ in their extras (a Map or a ProductSource), the
 * variant they record and the ScopeDelegate argument behind getDispatcher.
 */
package app.analytics.sync;

import app.database.AppDatabase;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import app.http.ApiClient;

import delegates.ScopeDelegate;

import products.ProductSource;

import org.koin.core.Koin;

import java.util.Map;

import runtime.KotlinArrays;

import kotlinx.coroutines.CoroutineScope;

import startup.StartAction;

public final class StoreMiddleware implements Function2 {
    public final AppDatabase $context;
    /**
     * Typed Object because it holds either the Map from the variant-1 constructor or the
     * ProductSource from the variant-0 one.
     */
    public final Object $extras;
    public final Koin $koin;
    public final CoroutineScope $scope;
    public final StartAction $startAction;
    public final ApiClient $storeController;
    /** Selects which of the two middleware variants this instance builds: 0 or 1. */
    public final int variant;
    public final ScopeDelegate coroutineScope$delegate;

    /**
     * Only koin is null-checked, and a null koin throws before the other fields are set. The
     * remaining arguments are stored as given.
     */
    public StoreMiddleware(ApiClient StoreMiddleware4, StartAction startAction, CoroutineScope coroutineScope, AppDatabase AppDatabase, Map map, Koin koin) {
        this.variant = 1;
        KotlinArrays.checkNotNullParameter(koin, "koin");
        this.$storeController = StoreMiddleware4;
        this.$startAction = startAction;
        this.$scope = coroutineScope;
        this.$context = AppDatabase;
        this.$extras = map;
        this.$koin = koin;
        this.coroutineScope$delegate = new ScopeDelegate(2);
    }

    /**
     * Takes the arguments in a different order, with a ProductSource in place of the Map.
     */
    public StoreMiddleware(ApiClient StoreMiddleware4, ProductSource extras, CoroutineScope coroutineScope, AppDatabase AppDatabase, StartAction startAction, Koin koin) {
        this.variant = 0;
        KotlinArrays.checkNotNullParameter(koin, "koin");
        this.$storeController = StoreMiddleware4;
        this.$extras = extras;
        this.$scope = coroutineScope;
        this.$context = AppDatabase;
        this.$startAction = startAction;
        this.$koin = koin;
        this.coroutineScope$delegate = new ScopeDelegate(1);
    }

    /** The store's thread: actions are taken only there (StoreMiddlewareLinks, ActionLambda). */
    public final StartAction getThreadGuard() {
        return this.$startAction;
    }

    public final CoroutineScope getScope() {
        return this.$scope;
    }

    /** Where this middleware's thunks run (IO threads, see ScopeDelegate). */
    public final CoroutineDispatcher getDispatcher() {
        // Reads the delegate on every call. The cast throws ClassCastException if the delegate
        // yields anything but a CoroutineDispatcher.
        return (CoroutineDispatcher) this.coroutineScope$delegate.getValue();
    }

    public final Koin getKoin() {
        return this.$koin;
    }

    public final Function1 invoke(Function1 dispatch, Function2 state) {
        // Variant 0 and every other value take identical paths, so the result does not depend on
        // which constructor built this instance.
        switch (this.variant) {
            case 0:
                KotlinArrays.checkNotNullParameter(dispatch, "dispatch");
                KotlinArrays.checkNotNullParameter(state, "state");
                return StoreMiddlewareLinksKt.link(this, dispatch, state);
            default:
                KotlinArrays.checkNotNullParameter(dispatch, "dispatch");
                KotlinArrays.checkNotNullParameter(state, "state");
                return StoreMiddlewareLinksKt.link(this, dispatch, state);
        }
    }

    /**
     * Untyped entry point: the first argument must be a Function1 and the second a Function2, or
     * the casts throw ClassCastException.
     */
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return invoke((Function1) obj, (Function2) obj2);
            default:
                return invoke((Function1) obj, (Function2) obj2);
        }
    }
}
