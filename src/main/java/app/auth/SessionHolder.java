/*
 * Holds a reference to a SessionRepository and nothing else.
 */
package app.auth;

public final class SessionHolder {
    public final SessionRepository repository;

    public SessionHolder(SessionRepository sessionRepository) {
        this.repository = sessionRepository;
    }
}
