/*
 * Unchecked exception for a timed-out transaction, with a fixed technical message. getName returns
 * a separate sentence phrased for the user.
 */
package app.coroutine;

import app.error5.Named;

public final class TransactionTimeoutException extends RuntimeException implements Named {
    public TransactionTimeoutException() {
        super("Transaction timed out.");
    }

    @Override
    public final String getName() {
        return "The action took too long to complete and was canceled.";
    }
}
