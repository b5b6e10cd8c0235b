/*
 * SessionState over a fixed user whose validity is computed once, in the constructor, against the
 * repository's configuration.
 */
package app.auth;

import app.user.User;

public final class SessionToken implements SessionState, SessionScope {
    public final User token;
    public final boolean valid;

    public SessionToken(SessionRepository repository, User user) {
        this.token = user;
        // A null user fails here with a NullPointerException.
        this.valid = user.matchesConfiguration(repository.config);
    }

    @Override
    public final boolean isValid() {
        return this.valid;
    }

    @Override
    public final User getToken() {
        return this.token;
    }
}
