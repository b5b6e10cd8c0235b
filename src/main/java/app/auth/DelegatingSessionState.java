/*
 * SessionState that forwards both isValid and getToken to the wrapped delegate, adding no state or
 * behavior of its own.
 */
package app.auth;

import app.user.User;

public final class DelegatingSessionState implements SessionState {
    public final SessionState delegate;

    public DelegatingSessionState(SessionState delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean isValid() {
        return this.delegate.isValid();
    }

    @Override
    public final User getToken() {
        return this.delegate.getToken();
    }
}
