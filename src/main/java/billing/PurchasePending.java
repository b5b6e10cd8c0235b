/*
 * Singleton RunLoopContinuation for a purchase awaiting payment; PlatformPayFlowResult maps it to
 * a FailureResult with PurchasePendingPayment.
 */
package billing;

public final class PurchasePending extends RunLoopContinuation {
	public static final PurchasePending INSTANCE;

	static {
		INSTANCE = new PurchasePending();
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		// Any two PurchasePending objects are equal, which matches the fixed hashCode below.
		if (!(other instanceof PurchasePending)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return -1691241426;
	}

	@Override
	public final String toString() {
		return "PurchasePending";
	}
}
