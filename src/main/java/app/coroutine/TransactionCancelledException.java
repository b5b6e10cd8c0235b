/*
 * CancelableException subtype carrying a caller-given message for a cancelled transaction.
 */
package app.coroutine;

import app.error5.CancelableException;

public final class TransactionCancelledException extends CancelableException {
    public TransactionCancelledException(String str) {
        super(str);
    }
}
