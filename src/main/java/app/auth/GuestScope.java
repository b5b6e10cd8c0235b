/*
 * Stateless SessionScope; SessionRepository.execute passes a new one as the scope for its block.
 */
package app.auth;

public final class GuestScope implements SessionScope {
}
