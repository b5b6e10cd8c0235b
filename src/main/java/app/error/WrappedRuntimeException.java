/*
 * Runtime exception wrapping another throwable that counts as terminal only when a cause exists
 * and ApiPurchaseRequest.isTerminal judges that cause terminal.
 */
package app.error;

import app.service.ApiPurchaseRequest;

import app.error5.TerminalError;

public final class WrappedRuntimeException extends RuntimeException implements TerminalError {
    public WrappedRuntimeException(Throwable t) {
        super(t);
    }

    @Override // app.error5.TerminalError
    public final boolean isTerminal() {
        Throwable cause = getCause();
        return cause != null && ApiPurchaseRequest.isTerminal(cause);
    }
}
