/*
 * Session scope that reports whether it is valid and exposes its user.
 */
package app.auth;

import app.user.User;

public interface SessionState extends SessionScope {
    boolean isValid();

    User getToken();
}
