/*
 * Bridges a coroutine flow into the app store. emit casts each value according to type, wraps it
 * in an action and dispatches it, then returns Unit without suspending. Type 0 expects
 * ApiPurchaseRequest values and sends PurchaseRedeemer; any other type expects RunLoopContinuation
 * values and sends PlatformPayFlowResult.
 */
package app.di;

import app.sync5.StoreBase;
import billing.ApiPurchaseRequest;
import billing.PlatformPayFlowResult;
import billing.PurchaseRedeemer;
import billing.RunLoopContinuation;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Dispatches each emitted value into the store as an action.
 * */
public final class ActionEmitter implements FlowCollector {

    /**
     * Selects the branch in emit: 0 for purchase requests, any other value for pay-flow results.
     */
    public final int            type;
    public final SessionHandler store;

    public ActionEmitter(SessionHandler store, int type) {
        this.type  = type;
        this.store = store;
    }

    @Override
    public final Object emit(final Object t, final Continuation completion) {
        Unit        unit                     =  Unit.INSTANCE;
        // The SessionHandler is used through its StoreBase view, whose store field receives the
        // dispatch.
        StoreBase   storeBase                =  this.store;
        switch (type) {
            case 0:
                // A value of another class throws ClassCastException here, before anything is
                // dispatched.
                ApiPurchaseRequest           iapType         = (ApiPurchaseRequest) t;

                storeBase.store.dispatch(new PurchaseRedeemer(iapType, null));

                return unit;
            default:
                RunLoopContinuation          purchaseResult  = (RunLoopContinuation) t;

                storeBase.store.dispatch(new PlatformPayFlowResult(purchaseResult));

                return unit;
        }
    }
}
