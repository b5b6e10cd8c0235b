/*
 * Stateless Action singleton; PlatformPayFlowResult sends it after a RetryScope outcome.
 */
package billing;

import app.action.Action;

public final class PurchaseIdle implements Action {
	public static final PurchaseIdle INSTANCE;

	static {
		INSTANCE = new PurchaseIdle();
	}

}
