/*
 * Middleware that turns a finished purchase outcome into the next state sent through the handler.
 * A pause yields a PurchaseRedeemer, and a PurchaseFailure or PurchasePending yields a
 * FailureResult with the matching error. RetryScope yields PurchaseIdle. Of the run parameters,
 * only handler and the stored purchaseResult are read. Equality and hashing depend on
 * purchaseResult alone.
 */
package billing;

import kotlin.jvm.functions.Function1;
import app.analytics.sync.Middleware;
import products.ProductSource;
import org.koin.core.Koin;
import app.database.AppDatabase;
import kotlin.jvm.functions.Function2;
import app.http.ApiClient;
import app.state2.GeneralPurchaseFailedBecauseOfOutstandingBook;
import app.state2.PurchasePendingPayment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

public final class PlatformPayFlowResult implements Middleware {
	public final RunLoopContinuation purchaseResult;

	public PlatformPayFlowResult(RunLoopContinuation purchaseResult) {
		Intrinsics.checkNotNullParameter(purchaseResult, "purchaseResult");
		this.purchaseResult = purchaseResult;
	}

	@Override
	public final Object run(
			Function2 scope,
			Function1 handler,
			ProductSource catalog,
			AppDatabase appDatabase,
			ApiClient api_client,
			Koin appContext,
			Continuation completion) {
		// The checks run in order. The PauseContinuation test is by type, so it matches every
		// subclass, while the later tests compare against singleton instances.
		RunLoopContinuation result = purchaseResult;
		if (result instanceof PauseContinuation) {
			Object obj = handler.invoke(new PurchaseRedeemer(null, null));
			// If the handler suspends, its marker is returned unchanged so the caller suspends
			// too; otherwise run completes with Unit.
			if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
				return obj;
			}
			return Unit.INSTANCE;
		}
		if (Intrinsics.areEqual(result, PurchaseFailure.INSTANCE)) {
			Object obj = handler.invoke(new FailureResult(GeneralPurchaseFailedBecauseOfOutstandingBook.INSTANCE));
			if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
				return obj;
			}
			return Unit.INSTANCE;
		}
		if (Intrinsics.areEqual(result, PurchasePending.INSTANCE)) {
			Object obj = handler.invoke(new FailureResult(PurchasePendingPayment.INSTANCE));
			if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
				return obj;
			}
			return Unit.INSTANCE;
		}
		// Any RunLoopContinuation other than the four handled kinds ends here with
		// NoWhenBranchMatchedException.
		if (!Intrinsics.areEqual(result, RetryScope.INSTANCE)) {
			throw new kotlin.NoWhenBranchMatchedException();
		}
		Object obj = handler.invoke(PurchaseIdle.INSTANCE);
		if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
			return obj;
		}
		return Unit.INSTANCE;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof PlatformPayFlowResult)) {
			return false;
		}
		if (!Intrinsics.areEqual(purchaseResult, ((PlatformPayFlowResult) other).purchaseResult)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return purchaseResult.hashCode();
	}

	@Override
	public final String toString() {
		return "PlatformPayFlowResult(purchaseResult=" + purchaseResult + ")";
	}
}
